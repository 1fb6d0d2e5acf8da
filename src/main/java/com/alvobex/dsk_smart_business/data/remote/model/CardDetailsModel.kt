/*
 * Maps a card-details response through Gson into an error plus a Data holding thirteen string
 * fields, each defaulting to an empty string. Data implements Parcelable by hand, so it can be
 * passed between Android components. writeToParcel, the Parcel constructor and CREATOR must agree
 * on field order, since values are stored by position and not by name.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CardDetailsModel(

    @SerializedName("error") override var error: Error = Error(),
    @SerializedName("data") var data: Data = Data()

): IResponse {

    data class Data(
        @SerializedName("cardName") var cardName: String = "",
        @SerializedName("cardNumber") var cardNumber: String = "",
        @SerializedName("validity") var validity: String = "",
        @SerializedName("cardHolderName") var cardHolderName: String = "",
        @SerializedName("firmName") var firmName: String = "",
        @SerializedName("cardStatus") var cardStatus: String = "",
        @SerializedName("cardStatusText") var cardStatusText: String = "",
        @SerializedName("ATMLimit") var ATMLimit: String = "",
        @SerializedName("POSLimit") var POSLimit: String = "",
        @SerializedName("totalLimit") var totalLimit: String = "",
        @SerializedName("DateLastChange") var dateLastChange: String = "",
        @SerializedName("CardInstanceID") var CardInstanceID: String = "",
        @SerializedName("validityExt") var validityExt: String = ""
    ): Parcelable {
        /**
         * Reads the thirteen strings in exactly the order writeToParcel writes them. Each `!!`
         * throws a NullPointerException if a read returns null.
         */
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
            parcel.readString()!!
        )

        /**
         * Any field added, removed or reordered here must change the Parcel constructor in the
         * same way, or values shift into the wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardName)
            parcel.writeString(cardNumber)
            parcel.writeString(validity)
            parcel.writeString(cardHolderName)
            parcel.writeString(firmName)
            parcel.writeString(cardStatus)
            parcel.writeString(cardStatusText)
            parcel.writeString(ATMLimit)
            parcel.writeString(POSLimit)
            parcel.writeString(totalLimit)
            parcel.writeString(dateLastChange)
            parcel.writeString(CardInstanceID)
            parcel.writeString(validityExt)
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a static field named CREATOR to rebuild Data, which is why this
         * companion object has that name.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            /**
             * Returns an array of `size` null slots for the framework to fill.
             */
            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }


    }
}
