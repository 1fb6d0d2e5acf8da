/*
 * Wraps an injected TransferOtherAccountsApi: each of the four suspend methods forwards its
 * arguments unchanged to the api method of the same name and returns that Response untouched. Two
 * methods pass a JSONArray of payments, one of them with an extra requestTarget, and two pass a
 * single id string. Nothing here checks status, retries or maps data, so callers must inspect each
 * Response themselves.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.RequestAuthorizationSmsModel
import com.alvobex.dsk_smart_business.data.remote.model.RequestAuthorizationTokenModel
import com.alvobex.dsk_smart_business.data.remote.model.SendPaymentOrdersSmsModel
import com.alvobex.dsk_smart_business.data.remote.model.SoftwareTokenSendPaymentOrdersModel
import org.json.JSONArray
import retrofit2.Response

class TransferOtherAccountsClient(private val api: TransferOtherAccountsApi) {
    suspend fun postRequestAuthorizationSMS(
        deviceType: String,
        payments: JSONArray
    ): Response<RequestAuthorizationSmsModel> =
        api.postRequestAuthorizationSMS(deviceType, payments)

    suspend fun postSoftwareTokenRequestAuthorization(
        deviceType: String,
        payments: JSONArray,
        requestTarget: String
    ): Response<RequestAuthorizationTokenModel> =
        api.postSoftwareTokenRequestAuthorization(deviceType, payments, requestTarget)

    suspend fun postSendPaymentOrdersSMS(
        deviceType: String,
        paymentId: String
    ): Response<SendPaymentOrdersSmsModel> =
        api.postSendPaymentOrdersSMS(deviceType, paymentId)

    suspend fun postSendPaymentOrders(
        deviceType: String,
        id: String
    ): Response<SoftwareTokenSendPaymentOrdersModel> =
        api.postSendPaymentOrders(deviceType, id)
}
