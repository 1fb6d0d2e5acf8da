/*
 * Models a Gson-read response whose "data" object maps each key to a Rate, with buy, sell and
 * fixing values all kept as strings, beside an error and a record count.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class CurrencyRatesForTransferModel(
    @SerializedName("error")
    override var error: Error = Error(),

    @SerializedName("recordsNum")
    var recordsNum: Int = 0,

    @SerializedName("data")
    var data: HashMap<String, Rate> = hashMapOf(),

    ) : IResponse {
    data class Rate(

        @SerializedName("buyRate")
        var buyRate: String = "",

        @SerializedName("sellRate")
        var sellRate: String = "",

        @SerializedName("fixing")
        var fixing: String = "",
    )
}
