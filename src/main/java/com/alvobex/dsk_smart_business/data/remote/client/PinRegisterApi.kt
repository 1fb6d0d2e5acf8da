/*
 * Declares a single form-encoded POST to registerPIN that sends the PIN string in the PIN field
 * and returns a Retrofit Response.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.PinRegisterModel

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PinRegisterApi {

    @FormUrlEncoded
    @POST("registerPIN")
    suspend fun postRegisterPin(@Field(value = "PIN") pin: String): Response<PinRegisterModel>

}
