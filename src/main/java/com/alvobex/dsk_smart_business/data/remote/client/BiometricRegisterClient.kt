/*
 * Passes the biometric registration request straight to BiometricRegisterApi and returns its
 * Response untouched; it must be called from a coroutine.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.BiometricRegisterModel
import retrofit2.Response

class BiometricRegisterClient(private val mApi: BiometricRegisterApi) {
    suspend fun postRegisterBiometric(): Response<BiometricRegisterModel> {
        return mApi.postRegisterBiometric()
    }


}
