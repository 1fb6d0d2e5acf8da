/*
 * Holds a deadline-list response read from JSON through Gson's SerializedName mappings: an Error,
 * a record count and thirteen Deadline entries. Defaults give every property an empty or zero
 * starting value.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Overrides error to satisfy IResponse.
 */
data class DeadlinesPaymentOperationsModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("recordsNum")
    var recordsNum: Int = 0,
    @SerializedName("data")
    var data: Data = Data()
) : IResponse {
    /**
     * Entries arrive under the string keys "1" through "13" and map one-to-one to d1 to d13, so a
     * key such as "14" has no matching property.
     */
    data class Data(
        @SerializedName("1")
        var d1: Deadline = Deadline(),
        @SerializedName("2")
        var d2: Deadline = Deadline(),
        @SerializedName("3")
        var d3: Deadline = Deadline(),
        @SerializedName("4")
        var d4: Deadline = Deadline(),
        @SerializedName("5")
        var d5: Deadline = Deadline(),
        @SerializedName("6")
        var d6: Deadline = Deadline(),
        @SerializedName("7")
        var d7: Deadline = Deadline(),
        @SerializedName("8")
        var d8: Deadline = Deadline(),
        @SerializedName("9")
        var d9: Deadline = Deadline(),
        @SerializedName("10")
        var d10: Deadline = Deadline(),
        @SerializedName("11")
        var d11: Deadline = Deadline(),
        @SerializedName("12")
        var d12: Deadline = Deadline(),
        @SerializedName("13")
        var d13: Deadline = Deadline()
    ) {
        /**
         * Every text field defaults to an empty string.
         */
        data class Deadline(
            @SerializedName("bg")
            var bg: String = "",
            @SerializedName("en")
            var en: String = "",
            @SerializedName("note")
            var note: String = "",
        )
    }
}
