/*
 * Declares the Retrofit endpoints for transfer details. Two are parameterless GETs, for payment
 * deadlines and currency rates. The third is a form-encoded POST that requests the taxes for a
 * proposed payment operation. Each returns the raw Response.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.CurrencyRatesForTransferModel
import com.alvobex.dsk_smart_business.data.remote.model.DeadlinesPaymentOperationsModel
import com.alvobex.dsk_smart_business.data.remote.model.TaxesForPaymentOperationsModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface TransferDetailsApi {

    @GET("getDeadlinesForPaymentOperations")
    suspend fun getDeadlinesForPaymentOperations(): Response<DeadlinesPaymentOperationsModel>

    @GET("getCurrencyRatesForTransfer")
    suspend fun getCurrencyRatesForTransfer(): Response<CurrencyRatesForTransferModel>

    /**
     * The Kotlin parameter accountNumber is sent as accountNumberFrom, and toIban as toIBAN.
     * Fields left null are omitted from the form, so optional values such as priority and toBIC
     * are simply absent when not supplied. amount travels as a string, so any formatting is up to
     * the caller.
     */
    @FormUrlEncoded
    @POST("getTaxesForPaymentOperation")
    suspend fun postTaxesForPaymentOperation(
        @Field("paymentSystem") paymentSystem: String?,
        @Field("accountTypeFrom") accountTypeFrom: String?,
        @Field("accountNumberFrom") accountNumber: String?,
        @Field("applicationFrom") applicationFrom: String?,
        @Field("currencyFrom") currencyFrom: String?,
        @Field("accountNumberTo") accountNumberTo: String?,
        @Field("applicationTo") applicationTo: String?,
        @Field("toIBAN") toIban: String?,
        @Field("currencyTo") currencyTo: String?,
        @Field("amount") amount: String?,
        @Field("priority") priority: String?,
        @Field("toBIC") toBIC: String?,
    ): Response<TaxesForPaymentOperationsModel>

}
