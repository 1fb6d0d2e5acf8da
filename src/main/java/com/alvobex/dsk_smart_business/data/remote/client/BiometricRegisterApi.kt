/*
 * Declares one parameterless GET to registerBio that returns a BiometricRegisterModel Response.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.BiometricRegisterModel
import retrofit2.Response
import retrofit2.http.GET

interface BiometricRegisterApi {
    @GET("registerBio")
    suspend fun postRegisterBiometric(): Response<BiometricRegisterModel>

}
