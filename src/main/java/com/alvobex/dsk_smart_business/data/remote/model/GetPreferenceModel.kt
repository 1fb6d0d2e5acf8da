/*
 * Holds the parsed body of a response that carries an error plus up to five account slots,
 * numbered 1 to 5, with each slot's fields spread across separate properties. Gson maps each JSON
 * key named in @SerializedName onto the matching property. Callers reach the error through the
 * IResponse interface and read the slot fields from data. Every property is a var, so a parsed
 * instance can be changed after parsing.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The error property overrides the one declared by IResponse, which lets shared response handling
 * check the error without knowing this type. Because error has no default, this class has no
 * no-arg constructor. Gson therefore creates it without running this constructor, so the Data()
 * default for data applies only when Kotlin code builds the object.
 */
data class GetPreferenceModel(
    @SerializedName("error")
    override var error: Error,
    @SerializedName("data")
    var data: Data = Data()
) : IResponse {
    /**
     * Properties with the same numeric suffix describe one slot: name, number, IBAN, balance,
     * currency, application, error code, error description and owner client number. For example,
     * slot 3 is accountName3 through accountOwnerClientNumber3. Every parameter has a default, so
     * Kotlin generates a no-arg constructor, and Gson leaves any key missing from the JSON at its
     * default. Missing text stays empty and a missing error code stays -1, which keeps absent
     * values apart from a code the server actually sent. Balances stay as text and are not parsed
     * into numbers here.
     */
    data class Data(
        @SerializedName("accountBalance1")
        var accountBalance1: String = "",
        @SerializedName("accountBalance2")
        var accountBalance2: String = "",
        @SerializedName("accountBalance3")
        var accountBalance3: String = "",
        @SerializedName("accountBalance4")
        var accountBalance4: String = "",
        @SerializedName("accountBalance5")
        var accountBalance5: String = "",
        @SerializedName("accountCurrency1")
        var accountCurrency1: String = "",
        @SerializedName("accountCurrency2")
        var accountCurrency2: String = "",
        @SerializedName("accountCurrency3")
        var accountCurrency3: String = "",
        @SerializedName("accountCurrency4")
        var accountCurrency4: String = "",
        @SerializedName("accountCurrency5")
        var accountCurrency5: String = "",
        @SerializedName("accountIBAN1")
        var accountIBAN1: String = "",
        @SerializedName("accountIBAN2")
        var accountIBAN2: String = "",
        @SerializedName("accountIBAN3")
        var accountIBAN3: String = "",
        @SerializedName("accountIBAN4")
        var accountIBAN4: String = "",
        @SerializedName("accountIBAN5")
        var accountIBAN5: String = "",
        @SerializedName("accountName1")
        var accountName1: String = "",
        @SerializedName("accountName2")
        var accountName2: String = "",
        @SerializedName("accountName3")
        var accountName3: String = "",
        @SerializedName("accountName4")
        var accountName4: String = "",
        @SerializedName("accountName5")
        var accountName5: String = "",
        @SerializedName("accountNumber1")
        var accountNumber1: String = "",
        @SerializedName("accountNumber2")
        var accountNumber2: String = "",
        @SerializedName("accountNumber3")
        var accountNumber3: String = "",
        @SerializedName("accountNumber4")
        var accountNumber4: String = "",
        @SerializedName("accountNumber5")
        var accountNumber5: String = "",
        @SerializedName("application1")
        var application1: String = "",
        @SerializedName("application2")
        var application2: String = "",
        @SerializedName("application3")
        var application3: String = "",
        @SerializedName("application4")
        var application4: String = "",
        @SerializedName("application5")
        var application5: String = "",
        @SerializedName("errorCode1")
        var errorCode1: Int = -1,
        @SerializedName("errorCode2")
        var errorCode2: Int = -1,
        @SerializedName("errorCode3")
        var errorCode3: Int = -1,
        @SerializedName("errorCode4")
        var errorCode4: Int = -1,
        @SerializedName("errorCode5")
        var errorCode5: Int = -1,
        @SerializedName("errorDescription1")
        var errorDescription1: String = "",
        @SerializedName("errorDescription2")
        var errorDescription2: String = "",
        @SerializedName("errorDescription3")
        var errorDescription3: String = "",
        @SerializedName("errorDescription4")
        var errorDescription4: String = "",
        @SerializedName("errorDescription5")
        var errorDescription5: String = "",
        @SerializedName("\u0430ccountOwnerClientNumber1")
        var accountOwnerClientNumber1: String = "",
        @SerializedName("\u0430ccountOwnerClientNumber2")
        var accountOwnerClientNumber2: String = "",
        @SerializedName("\u0430ccountOwnerClientNumber3")
        var accountOwnerClientNumber3: String = "",
        @SerializedName("\u0430ccountOwnerClientNumber4")
        var accountOwnerClientNumber4: String = "",
        @SerializedName("\u0430ccountOwnerClientNumber5")
        var accountOwnerClientNumber5: String = ""
    )
}
