/*
 * Adapts MyAccountsApi for callers by forwarding each call with unchanged arguments and returning
 * the raw Retrofit Response. It holds only the injected api and adds no retries, mapping or
 * caching. Every method is a suspend function and must run inside a coroutine. HTTP status checks
 * and body null checks are left to the caller.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.AccountTypesModel
import com.alvobex.dsk_smart_business.data.remote.model.CurrencyRatesForTransferModel
import com.alvobex.dsk_smart_business.data.remote.model.DeadlinesPaymentOperationsModel
import com.alvobex.dsk_smart_business.data.remote.model.DeletePaymentModel
import com.alvobex.dsk_smart_business.data.remote.model.FilteredAccountsModel
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.SaveNewPaymentModel
import com.alvobex.dsk_smart_business.data.remote.model.TaxesForPaymentOperationsModel

import retrofit2.Response

class MyAccountsClient(
    private val api: MyAccountsApi
) {
    /**
     * Calls the same GET path that the card and asset clients also use.
     */
    suspend fun getBankAccountsWithDetails(): Response<GetBankAccountsWithDetailsModel> =
        api.getBankAccountsWithDetails()

    suspend fun getFilteredAccounts(): Response<FilteredAccountsModel> =
        api.getFilteredAccounts()

    suspend fun getAccountTypesLists(): Response<AccountTypesModel> =
        api.getAccountTypesLists()

    suspend fun getDeadlinesForPaymentOperations(): Response<DeadlinesPaymentOperationsModel> =
        api.getDeadlinesForPaymentOperations()

    suspend fun getCurrencyRatesForTransfer(): Response<CurrencyRatesForTransferModel> =
        api.getCurrencyRatesForTransfer()

    /**
     * Ten strings are forwarded by position in the API's Field order. Because all of them are
     * String, the compiler cannot catch a swapped pair, so this list and the API signature must
     * stay aligned.
     */
    suspend fun postTaxesForPaymentOperation(
        paymentSystem: String,
        accountTypeFrom: String,
        accountNumber: String,
        applicationFrom: String,
        currencyFrom: String,
        accountNumberTo: String,
        applicationTo: String,
        toIban: String,
        currencyTo: String,
        amount: String,
    ): Response<TaxesForPaymentOperationsModel> = api.postTaxesForPaymentOperation(
        paymentSystem,
        accountTypeFrom,
        accountNumber,
        applicationFrom,
        currencyFrom,
        accountNumberTo,
        applicationTo,
        toIban,
        currencyTo,
        amount
    )

    /**
     * Takes the same source, target, amount, description and executeDate fields as the update call
     * below, without paymentId. Both calls return a SaveNewPaymentModel.
     */
    suspend fun postSaveNewPaymentBetweenOwnAccounts(
        accountNumber: String,
        applicationFrom: String,
        accountNumberTo: String,
        applicationTo: String,
        amount: String,
        description: String,
        executeDate: String,
    ): Response<SaveNewPaymentModel> = api.postSaveNewPaymentBetweenOwnAccounts(
        accountNumber,
        applicationFrom,
        accountNumberTo,
        applicationTo,
        amount,
        description,
        executeDate
    )

    /**
     * paymentId comes first and picks the existing payment to change. The other seven arguments
     * are passed through in the same order as for a new payment.
     */
    suspend fun postUpdatePaymentBetweenOwnAccounts(
        paymentId: String,
        accountNumber: String,
        applicationFrom: String,
        accountNumberTo: String,
        applicationTo: String,
        amount: String,
        description: String,
        executeDate: String,
    ): Response<SaveNewPaymentModel> = api.postUpdatePaymentBetweenOwnAccounts(
        paymentId,
        accountNumber,
        applicationFrom,
        accountNumberTo,
        applicationTo,
        amount,
        description,
        executeDate
    )

    /**
     * Posts to the same DeletePayment path as PendingArchiveClient.postDeletePayment, sending the
     * ID in the paymentID field.
     */
    suspend fun postDeletePayment(paymentId: String): Response<DeletePaymentModel> =
        api.postDeletePayment(paymentId)

}
