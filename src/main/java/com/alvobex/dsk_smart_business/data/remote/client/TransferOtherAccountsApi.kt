/*
 * Declares form-encoded POST endpoints for authorizing and sending payment orders to other
 * accounts, by SMS or by software token. The authorization calls submit a whole payments array at
 * once, while the send calls take a single identifier string.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.RequestAuthorizationSmsModel
import com.alvobex.dsk_smart_business.data.remote.model.RequestAuthorizationTokenModel
import com.alvobex.dsk_smart_business.data.remote.model.SendPaymentOrdersSmsModel
import com.alvobex.dsk_smart_business.data.remote.model.SoftwareTokenSendPaymentOrdersModel
import org.json.JSONArray
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TransferOtherAccountsApi {
    /**
     * With Retrofit's built-in string conversion, the JSONArray is sent through toString, that is,
     * as JSON text inside the form body.
     */
    @FormUrlEncoded
    @POST("RequestAuthorizationSMS")
    suspend fun postRequestAuthorizationSMS(
        @Field("DeviceType") deviceType: String,
        @Field("payments") payments: JSONArray
    ): Response<RequestAuthorizationSmsModel>

    /**
     * Sends the same payments array as the SMS request, plus a requestTarget string.
     */
    @FormUrlEncoded
    @POST("softwareTokenRequestAuthorization")
    suspend fun postSoftwareTokenRequestAuthorization(
        @Field("DeviceType") deviceType: String,
        @Field("payments") payments: JSONArray,
        @Field("requestTarget") requestTarget: String
    ): Response<RequestAuthorizationTokenModel>

    /**
     * The value passed as paymentId is posted under the key requestAuthorizationUUID.
     */
    @FormUrlEncoded
    @POST("SendPaymentOrdersSMS")
    suspend fun postSendPaymentOrdersSMS(
        @Field("DeviceType") deviceType: String,
        @Field("requestAuthorizationUUID") paymentId: String
    ): Response<SendPaymentOrdersSmsModel>

    /**
     * The identifier goes under the key ID, and the reply is parsed into
     * SoftwareTokenSendPaymentOrdersModel.
     */
    @FormUrlEncoded
    @POST("SendPaymentOrders")
    suspend fun postSendPaymentOrders(
        @Field("DeviceType") deviceType: String,
        @Field("ID") id: String
    ): Response<SoftwareTokenSendPaymentOrdersModel>
}
