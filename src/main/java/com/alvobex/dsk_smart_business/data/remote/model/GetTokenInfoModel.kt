/*
 * Gson turns a token-info response into this model, with the error part read through IResponse and
 * the token and certificate details kept in the nested Data. Every field has a default, so Kotlin
 * creates a no-argument constructor, and a key missing from the JSON keeps its empty default.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Both "PopUpWindowFlag" and "popUpWindowFlag" are mapped, and so are "TokenAvailableFlag" and
 * "tokenAvailableFlag", each to its own field, so a caller has to check both spellings to find the
 * value that was sent.
 */
data class GetTokenInfoModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var data: Data = Data()
) : IResponse {
    // The capitalized flags are plain fields so their accessors don't clash with the camel-case ones
    data class Data(
        @SerializedName("TokenSerialNumber")
        var tokenSerialNumber: String = "",
        @JvmField
        @SerializedName("TokenAvailableFlag")
        var TokenAvailableFlag: String = "",
        @JvmField
        @SerializedName("TokenStatusDescription")
        var TokenStatusDescription: String = "",
        @JvmField
        @SerializedName("PopUpWindowFlag")
        var PopUpWindowFlag: String = "",
        @JvmField
        @SerializedName("softwareTokenAvailable")
        var softwareTokenAvailable: String = "",
        @SerializedName("signatureMethod")
        var signatureMethod: String = "",
        @SerializedName("popUpWindowFlag")
        var popUpWindowFlag: String = "",
        @SerializedName("tokenAvailableFlag")
        var tokenAvailableFlag: String = "",
        @SerializedName("certificateAvailableFlag")
        var certificateAvailableFlag: String = "",
        @SerializedName("certificateStatusDescription")
        var certificateStatusDescription: String = "",
    )
}
