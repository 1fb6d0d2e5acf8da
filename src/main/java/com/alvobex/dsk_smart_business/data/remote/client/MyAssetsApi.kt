/*
 * Declares the Retrofit endpoints for listing accounts, renaming an account and fetching an
 * account's transactions. The GET takes no parameters, while rename and transactions send
 * form-encoded POST bodies. MyAssetsClient wraps these calls and supplies defaults for the
 * optional transaction filters.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.AccountRenameModel
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.TransactionsModelNew

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface MyAssetsApi {

    @GET("getBankAccountsWithDetails")
    suspend fun getBankAccountsWithDetails(): Response<GetBankAccountsWithDetailsModel>

    @FormUrlEncoded
    @POST("accountRename")
    suspend fun postAccountRename(
        @Field(value = "accountNumber") accountNumber: String,
        @Field(value = "application") application: String,
        @Field(value = "newAccountName") newAccountName: String
    ): Response<AccountRenameModel>

    /**
     * Only application and accountNumber are required. Retrofit skips a Field whose value is null,
     * so a null filter is left out of the body rather than sent as text. For example, passing only
     * limit "50" among the filters sends exactly three fields.
     */
    @FormUrlEncoded
    @POST("transactions")
    suspend fun postTransactions(
        @Field(value = "application") application: String,
        @Field(value = "accountNumber") accountNumber: String,
        @Field(value = "Limit") limit: String?,
        @Field(value = "DateFrom") dateFrom: String?,
        @Field(value = "DateTo") dateTo: String?,
        @Field(value = "SearchText") searchText: String?,
        @Field(value = "BeginEffectiveDate") beginEffectiveDate: String?,
        @Field(value = "EndEffectiveDate") endEffectiveDate: String?,
        @Field(value = "BeginSequenceNumber") beginSequenceNumber: String?,
        @Field(value = "EndSequenceNumber") endSequenceNumber: String?,
        @Field(value = "TransactionType") transactionType: String?,
    ): Response<TransactionsModelNew>

}
