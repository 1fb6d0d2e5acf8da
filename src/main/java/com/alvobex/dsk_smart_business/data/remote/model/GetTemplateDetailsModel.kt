/*
 * Gson maps a template details response by the @SerializedName keys: a list of blanks, each with a
 * list of field sets. Every Fields property is a nullable String defaulting to null, so a key
 * absent from the JSON reads as null and callers must check each one.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class GetTemplateDetailsModel(
    @SerializedName("error")
    override var error: Error = Error(),

    @SerializedName("data")
    var listBlankDetails: List<BlankDetails> = listOf()
) : IResponse {

    /**
     * An absent fields key leaves the list empty, not null.
     */
    data class BlankDetails(
        @SerializedName("fields")
        var listFields: List<Fields> = listOf()
    ) {

        /**
         * The JSON keys, BeneficentAddress among them, must match the server's exactly. Renaming
         * one breaks the mapping silently and leaves the property null.
         */
        data class Fields(
            @SerializedName("Description1") var description1: String? = null,
            @SerializedName("Description2") var description2: String? = null,
            @SerializedName("TypeOfPayment") var typeOfPayment: String? = null,
            @SerializedName("PaymentSystem") var paymentSystem: String? = null,
            @SerializedName("BiseraRings") var biseraRings: String? = null,
            @SerializedName("PaymentPriority") var paymentPriority: String? = null,
            @SerializedName("SwiftAccountTo") var swiftAccountTo: String? = null,
            @SerializedName("BeneficiaryBankName") var beneficiaryBankName: String? = null,
            @SerializedName("BeneficentAddress") var beneficentAddress: String? = null,
            @SerializedName("BeneficiaryBankCountry") var beneficiaryBankCountry: String? = null,
            @SerializedName("BankCharges") var bankCharges: String? = null,
            @SerializedName("ObligatedPersonBulstat") var obligatedPersonBulstat: String? = null,
            @SerializedName("ObligatedPersonPersonalNumber") var obligatedPersonPersonalNumber: String? = null,
            @SerializedName("ObligatedPersonForeignerPersonalNumber") var obligatedPersonForeignerPersonalNumber: String? = null
        )
    }
}
