/*
 * Gson-mapped response whose only field is the "error" object, exposed through IResponse.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class SmsProcessAuthorizationModel(
    @SerializedName("error")
    override var error: Error = Error()

) : IResponse
