/*
 * Declares one form-encoded POST that sends a date string in the forDate field, with a declared
 * return type of Unit.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ExchangeRatesApi {

    @FormUrlEncoded
    @POST("getCurrencyRates")
    suspend fun postGetCurrencyRates(@Field(value = "forDate") forDate: String)

}
