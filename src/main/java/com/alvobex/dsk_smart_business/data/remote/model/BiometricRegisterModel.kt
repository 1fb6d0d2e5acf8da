/*
 * Gson maps a reply holding an error object and a data object with one string field.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BiometricRegisterModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var `data`: Data = Data()
) : IResponse {
    /**
     * If the key "encrypt_me" is absent, the field keeps its declared default.
     */
    @Keep
    data class Data(
        @SerializedName("encrypt_me")
        var encrypt_me: String = ""
    )
}
