/*
 * Gson maps a reply holding an error object and a data object with two boolean flags. All fields
 * have defaults, so a key missing from the JSON leaves its default in place.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountRenameModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var `data`: Data = Data()
) : IResponse {
    @Keep
    data class Data(
        @field:SerializedName("success2500")
        var success2500: Boolean = false,
        @field:SerializedName("success2510")
        var success2510: Boolean = false
    )
}
