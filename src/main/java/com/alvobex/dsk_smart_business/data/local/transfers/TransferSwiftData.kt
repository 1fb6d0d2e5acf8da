/*
 * Parcelable holder for SWIFT transfer details such as the beneficiary account, bank, charges and
 * priority. Fields are written and read in declaration order, so any change must keep
 * writeToParcel and createFromParcel in step.
 */
package com.alvobex.dsk_smart_business.data.local.transfers

import android.os.Parcel
import android.os.Parcelable

data class TransferSwiftData(
    val accountTo: String = "",
    val bankName: String = "",
    val bankAddress: String = "",
    val bankCountry: String = "",
    val charges: String = "",
    val priority: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferSwiftData> {
            override fun createFromParcel(parcel: Parcel) = TransferSwiftData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<TransferSwiftData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountTo)
        parcel.writeString(bankName)
        parcel.writeString(bankAddress)
        parcel.writeString(bankCountry)
        parcel.writeString(charges)
        parcel.writeString(priority)
    }
}
