/*
 * Declares the Retrofit form-encoded POST endpoints for the software-token signing flow: checking
 * an authorization request's status, processing it, signing payment orders and sending them. Each
 * method returns the raw Response. Every field is nullable, and Retrofit leaves a @Field whose
 * value is null out of the form body.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.SoftwareTokenCheckStatusModel
import com.alvobex.dsk_smart_business.data.remote.model.SoftwareTokenProcessAuthorizationModel
import com.alvobex.dsk_smart_business.data.remote.model.SoftwareTokenSendPaymentOrdersModel
import com.alvobex.dsk_smart_business.data.remote.model.SoftwareTokenSignPaymentOrdersModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SignSoftwareTokenApi {
    @FormUrlEncoded
    @POST("softwareTokenRequestAuthorization_checkStatus")
    suspend fun postSoftwareTokenCheckStatus(
        @Field("DeviceType") deviceType: String?,
        @Field("requestAuthorizationUUID") uuid: String?
    ): Response<SoftwareTokenCheckStatusModel>

    /**
     * Unlike the other calls, this one also sends the authorization expiry date alongside the
     * request UUID.
     */
    @FormUrlEncoded
    @POST("softwareTokenProcessAuthorization")
    suspend fun postSoftwareProcessAuthorization(
        @Field("DeviceType") deviceType: String?,
        @Field("requestAuthorizationUUID") uuid: String?,
        @Field("requestAuthorizationExpireDate") expDate: String?
    ): Response<SoftwareTokenProcessAuthorizationModel>

    @FormUrlEncoded
    @POST("softwareTokenSignPaymentOrders")
    suspend fun postSoftwareSignPaymentOrders(
        @Field("DeviceType") deviceType: String?,
        @Field("requestAuthorizationUUID") uuid: String?
    ): Response<SoftwareTokenSignPaymentOrdersModel>

    /**
     * Identifies the orders by an ID field instead of the requestAuthorizationUUID that the other
     * three endpoints use.
     */
    @FormUrlEncoded
    @POST("SendPaymentOrders")
    suspend fun postSendPaymentOrders(
        @Field("DeviceType") deviceType: String?,
        @Field("ID") id: String?
    ): Response<SoftwareTokenSendPaymentOrdersModel>
}
