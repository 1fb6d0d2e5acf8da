/*
 * Gson-mapped response with only an "error" object, exposed through IResponse.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class SmsSignPaymentOrdersModel(
    @SerializedName("error")
    override var error: Error = Error()

) : IResponse
