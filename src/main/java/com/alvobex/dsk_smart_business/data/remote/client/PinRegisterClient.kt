/*
 * Forwards a PIN to PinRegisterApi.postRegisterPin and returns the Retrofit Response without
 * inspecting it.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.PinRegisterModel

import retrofit2.Response

class PinRegisterClient(private val mApi: PinRegisterApi) {

    suspend fun postRegisterPin(pin: String): Response<PinRegisterModel> = mApi.postRegisterPin(pin)

}
