/*
 * Gson-mapped response carrying just an "error" object, exposed through IResponse.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class SmsSendPaymentOrdersModel(
    @SerializedName("error")
    override var error: Error = Error()

) : IResponse
