/*
 * Declares the Retrofit form POSTs for pending payment orders, archived payment orders within a
 * creation-date range, and deleting a payment by ID. PendingArchiveClient forwards to these one to
 * one.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.ArchivePaymentsModel
import com.alvobex.dsk_smart_business.data.remote.model.DeletePaymentModel
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PendingArchiveApi {

    @FormUrlEncoded
    @POST("GetPaymentOrdersPending")
    suspend fun postGetPaymentOrdersPending(@Field(value = "DeviceType") deviceType: String): Response<PendingPaymentsModel>

    /**
     * Both dates are sent as plain strings in createDateStart and createDateEnd, and nothing here
     * enforces a date format.
     */
    @FormUrlEncoded
    @POST("GetPaymentOrdersArchive")
    suspend fun postGetPaymentOrdersArchive(
        @Field(value = "DeviceType") deviceType: String,
        @Field(value = "createDateStart") dateStart: String,
        @Field(value = "createDateEnd") dateEnd: String,
    ): Response<ArchivePaymentsModel>

    @FormUrlEncoded
    @POST("DeletePayment")
    suspend fun postDeletePayment(@Field(value = "paymentID") paymentId: String): Response<DeletePaymentModel>

}
