/*
 * Gson maps a card limit change response onto this nested model: an error block plus a data block
 * that holds two parallel sets of daily limits. Each set carries total, ATM and POS amounts, each
 * paired with its own currency string. Because every constructor parameter has a default, keys
 * missing from the JSON keep empty values instead of null.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * error overrides the IResponse member, so callers can check for failure through that interface
 * before reading data.
 */
data class CardChangeLimitModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var data: Data = Data()
) : IResponse {
    /**
     * old and new use identical JSON keys, so both sets can be compared field by field.
     */
    data class Data(
        @SerializedName("old")
        var old: Old = Old(),
        @SerializedName("new")
        var new: New = New()
    ) {
        /**
         * Amounts stay as strings exactly as received; each amount key has a matching Currency
         * key, such as ATMLimitDay with ATMLimitDayCurrency.
         */
        data class Old(
            @SerializedName("TotalLimitDay")
            var totalLimitDay: String = "",
            @SerializedName("TotalLimitDayCurrency")
            var totalLimitDayCurrency: String = "",
            @SerializedName("ATMLimitDay")
            var ATMLimitDay: String = "",
            @SerializedName("ATMLimitDayCurrency")
            var ATMLimitDayCurrency: String = "",
            @SerializedName("POSLimitDay")
            var POSLimitDay: String = "",
            @SerializedName("POSLimitDayCurrency")
            var POSLimitDayCurrency: String = "",
        )

        /**
         * Mirrors Old field for field, so a renamed JSON key has to be changed in both classes.
         */
        data class New(
            @SerializedName("TotalLimitDay")
            var totalLimitDay: String = "",
            @SerializedName("TotalLimitDayCurrency")
            var totalLimitDayCurrency: String = "",
            @SerializedName("ATMLimitDay")
            var ATMLimitDay: String = "",
            @SerializedName("ATMLimitDayCurrency")
            var ATMLimitDayCurrency: String = "",
            @SerializedName("POSLimitDay")
            var POSLimitDay: String = "",
            @SerializedName("POSLimitDayCurrency")
            var POSLimitDayCurrency: String = "",
        )
    }
}
