/*
 * Gson-mapped response that pairs an "error" object with a "data" block holding "expireDate" and
 * "authorizationID", both kept as unparsed strings.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class SignPaymentOrderBetweenOwnAccountsModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var data: Data = Data()
) : IResponse {

    data class Data(
        @SerializedName("expireDate")
        var expireDate: String = "",
        @SerializedName("authorizationID")
        var authorizationID: String = ""
    )
}
