/*
 * Gson-mapped response whose data carries an authorizationID and an expireDate, both as raw
 * strings, beside the shared error.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class RequestAuthorizationBetweenOwnAccountsModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var `data`: Data = Data()
) : IResponse{
    /**
     * expireDate is not parsed here; any date format handling falls to whoever reads it.
     */
    data class Data(
        @SerializedName("expireDate")
        var expireDate: String = "",
        @SerializedName("authorizationID")
        var authorizationID: String = ""
    )
}
