/*
 * Declares the Retrofit form POSTs for SMS-based authorization of payment orders. All three send
 * DeviceType together with a requestAuthorizationUUID field. The last call also sends the
 * authorization expiry date, a Response value and a PINCodePlain value, and returns
 * SmsProcessAuthorizationModel.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.SmsProcessAuthorizationModel
import com.alvobex.dsk_smart_business.data.remote.model.SmsSendPaymentOrdersModel
import com.alvobex.dsk_smart_business.data.remote.model.SmsSignPaymentOrdersModel

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SignSmsApi {

    @FormUrlEncoded
    @POST("SignPaymentOrdersSMS")
    suspend fun postSignPaymentOrdersSMS(
        @Field(value = "DeviceType") deviceType: String,
        @Field(value = "requestAuthorizationUUID") uuid: String
    ): Response<SmsSignPaymentOrdersModel>

    /**
     * The Kotlin parameter is named paymentId, but its value is sent in the
     * requestAuthorizationUUID field.
     */
    @FormUrlEncoded
    @POST("SendPaymentOrdersSMS")
    suspend fun postSendPaymentOrdersSMS(
        @Field(value = "DeviceType") deviceType: String,
        @Field(value = "requestAuthorizationUUID") paymentId: String
    ): Response<SmsSendPaymentOrdersModel>

    /**
     * The Field named Response is a form field in the request body and has nothing to do with the
     * Retrofit Response wrapper that this method returns.
     */
    @FormUrlEncoded
    @POST("ProcessAuthorizationSMS")
    suspend fun postProcessAuthorizationSMS(
        @Field(value = "DeviceType") deviceType: String,
        @Field(value = "requestAuthorizationUUID") uuid: String,
        @Field(value = "requestAuthorizationExpireDate") expDate: String,
        @Field(value = "Response") response: String,
        @Field(value = "PINCodePlain") pinCodePlain: String
    ): Response<SmsProcessAuthorizationModel>

}
