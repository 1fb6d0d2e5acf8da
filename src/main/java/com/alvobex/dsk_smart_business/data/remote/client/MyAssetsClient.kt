/*
 * Forwards account listing, transaction queries and renames to MyAssetsApi unchanged and returns
 * Retrofit's Response. Its only added behaviour is the set of default values on postTransactions,
 * which lets callers name just the filters they need.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.AccountRenameModel
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.TransactionsModelNew

import retrofit2.Response

class MyAssetsClient(
    private val api: MyAssetsApi
) {
    suspend fun getBankAccountsWithDetails(): Response<GetBankAccountsWithDetailsModel> =
        api.getBankAccountsWithDetails()

    /**
     * limit defaults to "50" and every other filter to null. So postTransactions(app, acc) sends
     * only application, accountNumber and Limit=50, and passing limit = null drops the Limit field
     * as well.
     */
    suspend fun postTransactions(
        application: String,
        accountNumber: String,
        limit: String? = "50",
        dateFrom: String? = null,
        dateTo: String? = null,
        searchText: String? = null,
        beginEffectiveDate: String? = null,
        endEffectiveDate: String? = null,
        beginSequenceNumber: String? = null,
        endSequenceNumber: String? = null,
        transactionType: String? = null
    ): Response<TransactionsModelNew> = api.postTransactions(
        application,
        accountNumber,
        limit,
        dateFrom,
        dateTo,
        searchText,
        beginEffectiveDate,
        endEffectiveDate,
        beginSequenceNumber,
        endSequenceNumber,
        transactionType,
    )

    /**
     * The argument order here is accountNumber before application, the reverse of
     * postTransactions.
     */
    suspend fun postAccountRename(accountNumber: String, application: String, newAccountName: String): Response<AccountRenameModel> =
        api.postAccountRename(accountNumber, application, newAccountName)

}
