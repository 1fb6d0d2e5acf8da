/*
 * Maps a JSON response of daily card limits through Gson: an error object beside a data object
 * holding three identically shaped limit sets under the keys "current", "default" and "max". Each
 * set carries total, ATM and POS day limits, each with its own currency, all kept as strings as
 * received.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and keys
 * absent from the JSON keep these empty defaults.
 */
class CardLimitsModel(
    @SerializedName("error")
    override var error: Error = Error(),

    @SerializedName("data")
    var data: Data = Data()
) : IResponse {

    data class Data(
        @SerializedName("current")
        var current: Current = Current(),

        @SerializedName("default")
        var default: Default = Default(),

        @SerializedName("max")
        var max: Max = Max()
    ){

        data class Current(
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
            var POSLimitDayCurrency: String = ""
        ) {
            /**
             * Read-only shorthands that return the backing amounts unchanged; an absent key yields
             * an empty string, not null.
             */
            val total: String get() = totalLimitDay
            val atm: String get() = ATMLimitDay
            val pos: String get() = POSLimitDay
        }

        /**
         * Same keys as Current but without the shorthand getters, so callers use the full property
         * names.
         */
        data class Default(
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
            var POSLimitDayCurrency: String = ""
        )

        /**
         * Shaped like Default, filled from the "max" key.
         */
        data class Max(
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
            var POSLimitDayCurrency: String = ""
        )
    }
}
