/*
 * Gson-mapped reply to an authorization token request: the shared error block plus data holding
 * the expiry date and authorization UUID as raw strings.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class RequestAuthorizationTokenModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var data: Data = Data()
) : IResponse {

    data class Data(
        @SerializedName("expireDate")
        var expireDate: String = "",
        @SerializedName("authorizationUUID")
        var authorizationUUID: String = ""
    )
}
