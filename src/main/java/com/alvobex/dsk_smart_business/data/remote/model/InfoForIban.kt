/*
 * Gson-mapped response that pairs the error object required by IResponse with a data object of
 * flags, numeric codes and bank details.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and fields absent from
 * the JSON keep Error() and Data() instead of null.
 */
data class InfoForIban(
    @SerializedName("error")
    override var error: Error = Error(),

    @SerializedName("data")
    var data: Data = Data()

) : IResponse {

    /**
     * JSON keys differ from property names, for example "BLINK" fills isBlink; booleans missing
     * from the JSON stay false.
     */
    data class Data(
        @SerializedName("IsInEIP")
        var isInEIP: Boolean = false,
        @SerializedName("IsExEIP")
        var isExEIP: Boolean = false,
        @SerializedName("CCYISOCode")
        var cCYISOCode: Int = 0,
        @SerializedName("IsHighRisk")
        var isHighRisk: Boolean = false,
        @SerializedName("CountryCode")
        var countryCode: Int = 0,
        @SerializedName("BLINK")
        var isBlink: Boolean = false,
        @SerializedName("SEPA")
        var isSEPA: Boolean = false,
        @SerializedName("SEPAInstant")
        var isSEPAInstant: Boolean = false,
        @SerializedName("BankBIC")
        var bankBIC: String = "",
        @SerializedName("BankName")
        var bankName: String = ""
    )
}
