/*
 * Holds a server response listing cards, read by Gson through the SerializedName keys, and lets
 * each card travel between Android components as a Parcelable. CardsListModel overrides the error
 * property of IResponse and adds a record count and the card list. Each Card holds a nested EPIN
 * that is written into the same parcel as the card. Each Parcel constructor reads values in
 * exactly the order its writeToParcel writes them, so the two must always change together.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * recordsNum is stored as received and is never checked against data.size.
 */
class CardsListModel(
    @SerializedName("error") override var error: Error = Error(),
    @SerializedName("recordsNum") var recordsNum: Int = 0,
    @SerializedName("data") var data: List<Card> = listOf()
) : IResponse {
    /**
     * The server sends cardCanBeBlocked, cardCanBeActivated, isVirtual and errorCode as Ints but
     * isCardHolder as a String, and each keeps its own type through parceling.
     */
    data class Card(
        @SerializedName("Application") var application: String = "",
        @SerializedName("AccountNumber") var accountNumber: String = "",
        @SerializedName("AccountName") var accountName: String = "",
        @SerializedName("AccountOwnerClientNumber") var accountOwnerClientNumber: String = "",
        @SerializedName("CardName") var cardName: String = "",
        @SerializedName("CardNumber") var cardNumber: String = "",
        @SerializedName("CurrencyISO") var currencyISO: String = "",
        @SerializedName("CardRecordNumber") var cardRecordNumber: String = "",
        @SerializedName("BlankTypeID") var blankTypeID: String = "",
        @SerializedName("CardID") var cardID: String = "",
        @SerializedName("CardInstanceID") var cardInstanceID: String = "",
        @SerializedName("DateExpiration") var dateExpiration: String = "",
        @SerializedName("CardCanBeBlocked") var cardCanBeBlocked: Int = 0,
        @SerializedName("CardCanBeActivated") var cardCanBeActivated: Int = 0,
        @SerializedName("IsVirtual") var isVirtual: Int = 0,
        @SerializedName("CardStatus") var cardStatus: String = "",
        @SerializedName("EPIN") var ePIN: EPIN = EPIN(),
        @SerializedName("CardStatusText") var cardStatusText: String = "",
        @SerializedName("isCardHolder") var isCardHolder: String = "",
        @SerializedName("ErrorCode") var errorCode: Int = 0,
        @SerializedName("ErrorDescription") var errorDescription: String = ""
    ) : Parcelable {
        // EPIN is written inline by its own writeToParcel rather than through writeParcelable, so
        // no class name goes into the parcel and the reader must call EPIN's CREATOR at the same
        // position.
        data class EPIN(
            @SerializedName("errors") var errors: String = "",
            @SerializedName("retrieves") var retrieves: String = ""
        ) : Parcelable {
            /**
             * readString()!! throws NullPointerException if the parcel holds a null string;
             * parcels written by writeToParcel come from non-null properties, so this only fails
             * on parcels from elsewhere.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(errors)
                dest.writeString(retrieves)
            }

            companion object CREATOR : Parcelable.Creator<EPIN> {
                override fun createFromParcel(parcel: Parcel): EPIN {
                    return EPIN(parcel)
                }

                override fun newArray(size: Int): Array<EPIN?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Reads twelve strings, three ints, cardStatus, EPIN's two strings, two more strings,
        // errorCode and errorDescription, mirroring writeToParcel. Adding a field to one side only
        // shifts every later read.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            EPIN.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(application)
            dest.writeString(accountNumber)
            dest.writeString(accountName)
            dest.writeString(accountOwnerClientNumber)
            dest.writeString(cardName)
            dest.writeString(cardNumber)
            dest.writeString(currencyISO)
            dest.writeString(cardRecordNumber)
            dest.writeString(blankTypeID)
            dest.writeString(cardID)
            dest.writeString(cardInstanceID)
            dest.writeString(dateExpiration)
            dest.writeInt(cardCanBeBlocked)
            dest.writeInt(cardCanBeActivated)
            dest.writeInt(isVirtual)
            dest.writeString(cardStatus)
            // Passes the same flags down, so EPIN's errors and retrieves sit between cardStatus
            // and cardStatusText in the parcel.
            ePIN.writeToParcel(dest, flags)
            dest.writeString(cardStatusText)
            dest.writeString(isCardHolder)
            dest.writeInt(errorCode)
            dest.writeString(errorDescription)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR produces the static CREATOR field that Android's Parcelable
        // lookup expects on Card.
        companion object CREATOR : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                return Card(parcel)
            }

            /**
             * Returns an array of the requested size filled with nulls, which the caller then
             * fills.
             */
            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }
}
