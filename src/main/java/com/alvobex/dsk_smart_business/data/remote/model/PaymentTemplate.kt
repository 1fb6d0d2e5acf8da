/*
 * Models a saved payment template that Gson builds from JSON using the SerializedName keys;
 * companyName and companyNumber carry no annotation, so Gson matches them by their own property
 * names. The is…Type predicates classify a template by its templateType and templateSubtype code
 * pair. Parcelable support lets a template travel between Android components. It depends on
 * writeToParcel and createFromParcel handling the sixteen strings in exactly the same order.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentTemplate(
    @SerializedName("customer_id_template_creator") var customerIdTemplateCreator: String = "",
    @SerializedName("template_type") var templateType: String = "",
    @SerializedName("template_subtype") var templateSubtype: String = "",
    @SerializedName("template_number") var templateNumber: String = "",
    @SerializedName("template_name") var templateName: String = "",
    @SerializedName("template_statut") var templateStatut: String = "",

    @SerializedName("ApplicationFrom") var applicationFrom: String = "",
    @SerializedName("AccountFrom") var accountFrom: String = "",
    @SerializedName("TransferCurrency") var transferCurrency: String = "",
    @SerializedName("AmountTo") var amountTo: String = "",
    @SerializedName("IBANAccountTo") var iBANAccountTo: String = "",
    @SerializedName("BeneficentName") var beneficentName: String = "",

    @SerializedName("customer_id_template_last_update") var customerIdTemplateLastUpdate: String = "",
    @SerializedName("date_last_update") var dateLastUpdate: String = "",
    var companyName: String = "",
    var companyNumber: String = "") : Parcelable {

    /**
     * Because && binds tighter than ||, this is true for either pair: type "009" or "104", each
     * with subtype "000". For example, "104"/"000" gives true while "009"/"001" gives false.
     */
    fun isMyAccountsType() = templateType == "009" && templateSubtype == "000" || templateType == "104" && templateSubtype == "000"
    fun isInDskType() = templateType == "100" && templateSubtype == "008"
    fun isOtherAccountsType() = templateType == "100" && templateSubtype == "000"
    fun isBisera7Type() = templateType == "107" && templateSubtype == "000"
    fun isSepaType() = templateType == "108" && templateSubtype == "000"
    fun isSwiftType() = templateType == "105" && templateSubtype == "000"
    fun isBudgetType() = templateType == "102" && templateSubtype == "000"
    fun isTargetType() = templateType == "106" && templateSubtype == "000"

    companion object CREATOR : Parcelable.Creator<PaymentTemplate> {
        override fun createFromParcel(parcel: Parcel): PaymentTemplate {
            // Fields are read back purely by position, in constructor parameter order, which
            // matches the write order in writeToParcel; the !! makes a null string from the parcel
            // throw a NullPointerException instead of building a template.
            return PaymentTemplate(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentTemplate?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the template holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here needs the same change in createFromParcel,
     * otherwise every later string lands in the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(customerIdTemplateCreator)
        dest.writeString(templateType)
        dest.writeString(templateSubtype)
        dest.writeString(templateNumber)
        dest.writeString(templateName)
        dest.writeString(templateStatut)
        dest.writeString(applicationFrom)
        dest.writeString(accountFrom)
        dest.writeString(transferCurrency)
        dest.writeString(amountTo)
        dest.writeString(iBANAccountTo)
        dest.writeString(beneficentName)
        dest.writeString(customerIdTemplateLastUpdate)
        dest.writeString(dateLastUpdate)
        dest.writeString(companyName)
        dest.writeString(companyNumber)
    }
}
