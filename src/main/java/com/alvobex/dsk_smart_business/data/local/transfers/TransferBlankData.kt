/*
 * Carries template data for a transfer blank between Android components as a hand-written
 * Parcelable. writeToParcel and CREATOR must handle the seven fields in exactly the same order, so
 * adding or reordering a property means changing both.
 */
package com.alvobex.dsk_smart_business.data.local.transfers

import android.os.Parcel
import android.os.Parcelable

data class TransferBlankData(
    val representedCompanyClientNumber: String = "",
    val customerIdTemplateCreator: String = "",
    val templateType: String = "",
    val templateSubtype: String = "",
    val templateNumber: String = "",
    val budgetBulstat: Pair<Int, String> = Pair(0, ""),
    val budgetCode: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferBlankData> {
            // Reads back in write order. The non-null string fields are always written as non-null
            // values, so the not-null assertions hold for parcels this class produced.
            override fun createFromParcel(parcel: Parcel) = TransferBlankData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Pair<Int, String>,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<TransferBlankData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(representedCompanyClientNumber)
        parcel.writeString(customerIdTemplateCreator)
        parcel.writeString(templateType)
        parcel.writeString(templateSubtype)
        parcel.writeString(templateNumber)
        // Kotlin Pair is Serializable, so the Int and String pair travels as a single serialized
        // object instead of two separate values.
        parcel.writeSerializable(budgetBulstat)
        parcel.writeString(budgetCode)
    }
}
