/*
 * Wraps TransferDetailsApi, forwarding its three calls and returning the raw Response. Only the
 * taxes request is wrapped in withContext(Dispatchers.IO). The two GETs run directly in the
 * caller's coroutine context.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.CurrencyRatesForTransferModel
import com.alvobex.dsk_smart_business.data.remote.model.DeadlinesPaymentOperationsModel
import com.alvobex.dsk_smart_business.data.remote.model.TaxesForPaymentOperationsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class TransferDetailsClient(private val api: TransferDetailsApi) {

    suspend fun getDeadlinesForPaymentOperations(): Response<DeadlinesPaymentOperationsModel> {
        return api.getDeadlinesForPaymentOperations()
    }

    suspend fun getCurrencyRatesForTransfer(): Response<CurrencyRatesForTransferModel> {
        return api.getCurrencyRatesForTransfer()
    }

    /**
     * priority and toBIC default to null so callers can omit them, and a null reaches the API as
     * an absent form field. The other ten parameters have no defaults and must be passed, even
     * when the value is null. All arguments are forwarded in declared order, which matches the
     * API's field order.
     */
    suspend fun postTaxesForPaymentOperation(
        paymentSystem: String?,
        accountTypeFrom: String?,
        accountNumber: String?,
        applicationFrom: String?,
        currencyFrom: String?,
        accountNumberTo: String?,
        applicationTo: String?,
        toIban: String?,
        currencyTo: String?,
        amount: String?,
        priority: String? = null,
        toBIC: String? = null
    ): Response<TaxesForPaymentOperationsModel> = withContext(Dispatchers.IO) {
        api.postTaxesForPaymentOperation(
            paymentSystem,
            accountTypeFrom,
            accountNumber,
            applicationFrom,
            currencyFrom,
            accountNumberTo,
            applicationTo,
            toIban,
            currencyTo,
            amount,
            priority,
            toBIC
        )
    }
}
