/*
 * Retrofit service that WelcomeClient wraps: a GET for bank accounts with details and two
 * form-encoded POSTs that read and write preference account information. Paths come from
 * RequestUrl constants resolved against the base URL.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.constants.RequestUrl
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.GetPreferenceModel
import com.alvobex.dsk_smart_business.data.remote.model.SetPreferenceModel
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface WelcomeApi {

    @GET(RequestUrl.GET_BANK_ACCOUNTS_WITH_DETAILS)
    suspend fun getBankAccountsWithDetails(): Response<GetBankAccountsWithDetailsModel>

    @FormUrlEncoded
    @POST(RequestUrl.POST_GET_PREFERENCE_ACCOUNT_INFORMATION)
    suspend fun getPreferenceAccountInformation(
        @FieldMap map: Map<String, @JvmSuppressWildcards String>,
    ): Response<GetPreferenceModel>

    @FormUrlEncoded
    @POST(RequestUrl.POST_SET_PREFERENCE_ACCOUNT_INFORMATION)
    suspend fun setPreferenceAccountInformation(
        @FieldMap map: Map<String, @JvmSuppressWildcards String>,
    ): Response<SetPreferenceModel>
}
