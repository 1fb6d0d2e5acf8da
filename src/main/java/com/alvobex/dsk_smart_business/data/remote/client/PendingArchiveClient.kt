/*
 * Forwards pending, archive and delete requests to PendingArchiveApi and returns its Response
 * unchanged, holding no state besides the injected API.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.ArchivePaymentsModel
import com.alvobex.dsk_smart_business.data.remote.model.DeletePaymentModel
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel

import retrofit2.Response

class PendingArchiveClient(private val mApi: PendingArchiveApi) {

    suspend fun postGetPaymentOrdersPending(deviceType: String): Response<PendingPaymentsModel> =
        mApi.postGetPaymentOrdersPending(deviceType)

    /**
     * startDate and endDate are the API's dateStart and dateEnd under new names, passed in that
     * order.
     */
    suspend fun postGetPaymentOrdersArchive(
        deviceType: String,
        startDate: String,
        endDate: String
    ): Response<ArchivePaymentsModel> =
        mApi.postGetPaymentOrdersArchive(deviceType, startDate, endDate)

    suspend fun postDeletePayment(paymentId: String): Response<DeletePaymentModel> =
        mApi.postDeletePayment(paymentId)

}
