/*
 * Forwards SMS authorization and payment-order signing calls to the injected SignSmsApi. It passes
 * every argument through unchanged and returns the raw retrofit2 Response, so callers check the
 * status and body themselves.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.SmsProcessAuthorizationModel
import com.alvobex.dsk_smart_business.data.remote.model.SmsSendPaymentOrdersModel
import com.alvobex.dsk_smart_business.data.remote.model.SmsSignPaymentOrdersModel
import retrofit2.Response

class SignSmsClient(
    private val mApi: SignSmsApi
) {
    /**
     * Accepts only non-null strings, so the caller must supply every value, including
     * pinCodePlain, before the request is made. Arguments reach mApi in the order they are
     * declared.
     */
    suspend fun postProcessAuthorizationSMS(
        deviceType: String,
        uuid: String,
        expDate: String,
        response: String,
        pinCodePlain: String
    ): Response<SmsProcessAuthorizationModel> {
        return mApi.postProcessAuthorizationSMS(deviceType, uuid, expDate, response, pinCodePlain)
    }

    suspend fun postSignPaymentOrdersSMS(
        deviceType: String,
        uuid: String
    ): Response<SmsSignPaymentOrdersModel> {
        return mApi.postSignPaymentOrdersSMS(deviceType, uuid)
    }

    suspend fun postSendPaymentOrdersSMS(
        deviceType: String,
        uuid: String
    ): Response<SmsSendPaymentOrdersModel> {
        return mApi.postSendPaymentOrdersSMS(deviceType, uuid)
    }
}
