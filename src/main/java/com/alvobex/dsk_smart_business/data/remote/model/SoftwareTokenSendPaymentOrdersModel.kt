/*
 * Maps a payment-order sending response that carries only the IResponse error.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class SoftwareTokenSendPaymentOrdersModel(
    @SerializedName("error") override var error: Error = Error()
) : IResponse
