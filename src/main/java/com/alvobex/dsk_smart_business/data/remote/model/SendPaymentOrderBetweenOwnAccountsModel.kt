/*
 * Gson-mapped reply to a payment order between own accounts: the error block and data holding the
 * authorization ID and expiry date as strings.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class SendPaymentOrderBetweenOwnAccountsModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var data: Data = Data(),
) : IResponse {

    data class Data(
        @SerializedName("expireDate")
        var expireDate: String = "",
        @SerializedName("authorizationID")
        var authorizationID: String = "",
    )
}
