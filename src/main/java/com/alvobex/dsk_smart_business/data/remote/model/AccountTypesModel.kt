/*
 * Gson maps a reply holding an error object and a data object with three string lists. Each list
 * defaults to empty, so a missing key gives an empty list rather than null.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountTypesModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var `data`: Data = Data()
) : IResponse {

    @Keep
    data class Data(
        @SerializedName("allowedFrom")
        var allowedFrom: List<String> = emptyList(),
        @SerializedName("allowedTo")
        var allowedTo: List<String> = emptyList(),
        @SerializedName("ifInToSkipInFrom")
        var ifInToSkipInFrom: List<String> = emptyList()
    )
}
