/*
 * Thin wrapper over WelcomeApi: each method forwards its map, or nothing, to the matching api call
 * and returns the Retrofit Response as is, so a non-2xx status arrives as an unsuccessful Response
 * rather than an exception.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.GetPreferenceModel
import com.alvobex.dsk_smart_business.data.remote.model.SetPreferenceModel
import retrofit2.Response

class WelcomeClient(private val api: WelcomeApi) {

    suspend fun getPreferenceAccountInformation(map: Map<String, String>): Response<GetPreferenceModel> {
        return api.getPreferenceAccountInformation(map)
    }

    suspend fun setPreferenceAccountInformation(
        map: Map<String, String>
    ): Response<SetPreferenceModel> {
        return api.setPreferenceAccountInformation(map)
    }

    suspend fun getBankAccountsWithDetails(): Response<GetBankAccountsWithDetailsModel> {
        return api.getBankAccountsWithDetails()
    }

}
