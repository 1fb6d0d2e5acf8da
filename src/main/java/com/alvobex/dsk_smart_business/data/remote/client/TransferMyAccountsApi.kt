/*
 * Declares four form-encoded POST endpoints for payments between own accounts, each sending
 * DeviceType and paymentID. The request and process calls also carry a paymentDigest, and the
 * process call adds authorizationID and expireDate. Nothing here enforces an order between the
 * calls.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.ProcessAuthorizationBetweenOwnAccountsModel
import com.alvobex.dsk_smart_business.data.remote.model.RequestAuthorizationBetweenOwnAccountsModel
import com.alvobex.dsk_smart_business.data.remote.model.SendPaymentOrderBetweenOwnAccountsModel
import com.alvobex.dsk_smart_business.data.remote.model.SignPaymentOrderBetweenOwnAccountsModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The interface body opens on this line; these annotations belong to
 * postProcessAuthorizationBetweenOwnAccounts.
 */
interface TransferMyAccountsApi { @FormUrlEncoded
@POST("ProcessAuthorizationBetweenOwnAccounts")
suspend fun postProcessAuthorizationBetweenOwnAccounts(
    @Field("DeviceType") deviceType: String,
    @Field("paymentID") paymentId: String,
    @Field("paymentDigest") paymentDigest: String,
    @Field("authorizationID") authorizationID: String,
    @Field("expireDate") expireDate: String
): Response<ProcessAuthorizationBetweenOwnAccountsModel>

    /**
     * Sends paymentDigest with the paymentID; the process call posts the same trio plus two more
     * fields.
     */
    @FormUrlEncoded
    @POST("RequestAuthorizationBetweenOwnAccounts")
    suspend fun postRequestAuthorizationBetweenOwnAccounts(
        @Field("DeviceType") deviceType: String,
        @Field("paymentID") paymentId: String,
        @Field("paymentDigest") paymentDigest: String
    ): Response<RequestAuthorizationBetweenOwnAccountsModel>

    /**
     * Sign and send post identical fields and differ only in path and response model.
     */
    @FormUrlEncoded
    @POST("SendPaymentOrderBetweenOwnAccounts")
    suspend fun postSendPaymentOrderBetweenOwnAccounts(
        @Field("DeviceType") deviceType: String,
        @Field("paymentID") paymentId: String
    ): Response<SendPaymentOrderBetweenOwnAccountsModel>

    @FormUrlEncoded
    @POST("SignPaymentOrderBetweenOwnAccounts")
    suspend fun postSignPaymentOrderBetweenOwnAccounts(
        @Field("DeviceType") deviceType: String,
        @Field("paymentID") paymentId: String
    ): Response<SignPaymentOrderBetweenOwnAccountsModel>
}
