/*
 * Gson response model that pairs the IResponse error with tax entries read from the JSON "data"
 * key.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class TaxesForPaymentOperationsModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var taxes: List<Tax> = emptyList()
) : IResponse {
    /**
     * One tax entry, with amount, currency code and type all kept as raw strings.
     */
    data class Tax(
        @SerializedName("amount")
        var amount: String = "",
        @SerializedName("currencyCode")
        var currencyCode: String = "",
        @SerializedName("type")
        var type: String = ""
    )
}
