/*
 * Gson-filled response model whose only content is the error object that IResponse requires.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class SoftwareTokenSignPaymentOrdersModel(
    @SerializedName("error")
    override var error: Error = Error(),
) : IResponse {
}
