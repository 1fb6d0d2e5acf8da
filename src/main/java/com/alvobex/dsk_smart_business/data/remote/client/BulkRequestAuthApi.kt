/*
 * Declares four form-encoded POST endpoints for bulk payment authorization request, processing,
 * sending and signing. Each one takes a DeviceType and a JSONArray of payments. The process and
 * sign calls also carry a requestAuthorizationUUID.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.BulkAuthProcessModel
import com.alvobex.dsk_smart_business.data.remote.model.BulkModelSignSend
import com.alvobex.dsk_smart_business.data.remote.model.BulkRequestAuthModel
import org.json.JSONArray
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BulkRequestAuthApi {
    /**
     * requestTarget travels as a plain form field beside the payments array.
     */
    @FormUrlEncoded
    @POST("bulkAuthorizationRequest")
    suspend fun postBulkRequestAuth(
        @Field("DeviceType") cardID: String,
        @Field("payments") payments: JSONArray,
        @Field("requestTarget") requestTarget: String
    ): Response<BulkRequestAuthModel>

    /**
     * Carries the authorization UUID and expiry date together with a response value and the plain
     * PIN, all as form fields.
     */
    @FormUrlEncoded
    @POST("bulkAuthorizationProcess")
    suspend fun postBulkAuthorizationProcess(
        @Field("DeviceType") deviceType: String,
        @Field("payments") payments: JSONArray,
        @Field("requestAuthorizationUUID") requstAuthUUID: String,
        @Field("requestAuthorizationExpireDate") requestExpDate: String,
        @Field("Response") response: String,
        @Field("PINCodePlain") pinCode: String
    ): Response<BulkAuthProcessModel>

    /**
     * Send takes no authorization UUID, unlike sign, which does.
     */
    @FormUrlEncoded
    @POST("bulkPaymentOrdersSend")
    suspend fun postBulkOrderSend(
        @Field("DeviceType") deviceType: String,
        @Field("payments") payments: JSONArray
    ): Response<BulkModelSignSend>

    @FormUrlEncoded
    @POST("bulkPaymentOrdersSign")
    suspend fun postBulkOrderSign(
        @Field("DeviceType") deviceType: String,
        @Field("payments") payments: JSONArray,
        @Field("requestAuthorizationUUID") requstAuthUUID: String
    ): Response<BulkModelSignSend>
}
