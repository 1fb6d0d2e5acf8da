/*
 * Declares the Retrofit endpoints behind own-account views and transfers: account lists and types,
 * payment deadlines, transfer currency rates, fee calculation, and saving, updating or deleting a
 * payment between own accounts. Lookups with no parameters are GETs, and every call that carries
 * data is a form-encoded POST. The update call takes the same fields as the save call plus a
 * paymentID and returns the same SaveNewPaymentModel. DeletePayment is the same path that
 * PendingArchiveApi posts to, and MyAccountsClient forwards to these methods one to one.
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
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Each suspend method returns Retrofit's Response. A non-2xx HTTP status arrives as a response
 * whose isSuccessful is false, while network or body-conversion errors are thrown from the call
 * itself.
 */
interface MyAccountsApi {

    //Моите сметки
    @GET("getBankAccountsWithDetails")
    suspend fun getBankAccountsWithDetails(): Response<GetBankAccountsWithDetailsModel>

    /**
     * Takes no parameters, so the server alone decides which filter is applied.
     */
    @GET("getFilteredAccounts")
    suspend fun getFilteredAccounts(): Response<FilteredAccountsModel>

    @GET("getAccountTypesLists")
    suspend fun getAccountTypesLists(): Response<AccountTypesModel>

    //Валутни курсове
    @GET("getDeadlinesForPaymentOperations")
    suspend fun getDeadlinesForPaymentOperations(): Response<DeadlinesPaymentOperationsModel>

    /**
     * This GET needs no parameters, unlike getTaxesForPaymentOperation, which needs the full
     * source, target and amount.
     */
    @GET("getCurrencyRatesForTransfer")
    suspend fun getCurrencyRatesForTransfer(): Response<CurrencyRatesForTransferModel>

    /**
     * Every value, including the amount, is sent as text, so the caller chooses the decimal format
     * the server receives. The Kotlin name accountNumber is sent as accountNumberFrom and toIban
     * as toIBAN, because the server sees only the Field names.
     */
    @FormUrlEncoded
    @POST("getTaxesForPaymentOperation")
    suspend fun postTaxesForPaymentOperation(
        @Field(value = "paymentSystem") paymentSystem: String,
        @Field(value = "accountTypeFrom") accountTypeFrom: String,
        @Field(value = "accountNumberFrom") accountNumber: String,
        @Field(value = "applicationFrom") applicationFrom: String,
        @Field(value = "currencyFrom") currencyFrom: String,
        @Field(value = "accountNumberTo") accountNumberTo: String,
        @Field(value = "applicationTo") applicationTo: String,
        @Field(value = "toIBAN") toIban: String,
        @Field(value = "currencyTo") currencyTo: String,
        @Field(value = "amount") amount: String,
    ): Response<TaxesForPaymentOperationsModel>

    //Плащания към собствени сметки
    @FormUrlEncoded
    @POST("SaveNewPaymentBetweenOwnAccounts")
    suspend fun postSaveNewPaymentBetweenOwnAccounts(
        @Field(value = "accountNumberFrom") accountNumber: String,
        @Field(value = "applicationFrom") applicationFrom: String,
        @Field(value = "accountNumberTo") accountNumberTo: String,
        @Field(value = "applicationTo") applicationTo: String,
        @Field(value = "amount") amount: String,
        @Field(value = "description") description: String,
        @Field(value = "executeDate") executeDate: String,
    ): Response<SaveNewPaymentModel>

    //Промяна на плащане към собствени сметки
    @FormUrlEncoded
    @POST("UpdatePaymentBetweenOwnAccounts")
    suspend fun postUpdatePaymentBetweenOwnAccounts(
        @Field(value = "paymentID") paymentId: String,
        @Field(value = "accountNumberFrom") accountNumber: String,
        @Field(value = "applicationFrom") applicationFrom: String,
        @Field(value = "accountNumberTo") accountNumberTo: String,
        @Field(value = "applicationTo") applicationTo: String,
        @Field(value = "amount") amount: String,
        @Field(value = "description") description: String,
        @Field(value = "executeDate") executeDate: String,
    ): Response<SaveNewPaymentModel>

    //Изтриване на платежно
    @FormUrlEncoded
    @POST("DeletePayment")
    suspend fun postDeletePayment(@Field(value = "paymentID") paymentId: String): Response<DeletePaymentModel>

}
