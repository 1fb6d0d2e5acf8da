/*
 * Forwards each login, token and logout call unchanged to an AuthorizationApi and returns its
 * Response without checking status or body. Every method suspends, so callers must run them from a
 * coroutine.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.GetTokenInfoModel
import com.alvobex.dsk_smart_business.data.remote.model.LoginModel
import com.alvobex.dsk_smart_business.data.remote.model.ResponseModel
import retrofit2.Response

class AuthorizationClient(private val mApi: AuthorizationApi) {
    suspend fun postLogin(username: String, password: String): Response<LoginModel> {
        return mApi.postLogin(username, password)
    }

    /**
     * A single String argument maps to the PIN login, not the username one.
     */
    suspend fun postLogin(pinCode: String): Response<LoginModel> {
        return mApi.postLogin(pinCode)
    }

    suspend fun postLoginBio(bio: String): Response<LoginModel> {
        return mApi.postLoginBio(bio)
    }

    suspend fun postLoginSms(activationID: String, activationCode: String): Response<LoginModel> {
        return mApi.postLoginSms(activationID, activationCode)
    }

    /**
     * The three-argument form adds the CAPTCHA field, and the arguments must be given as username,
     * password, captcha.
     */
    suspend fun postLogin(
        username: String,
        password: String,
        captcha: String
    ): Response<LoginModel> {
        return mApi.postLogin(username, password, captcha)
    }

    suspend fun getTokenInfo(): Response<GetTokenInfoModel> {
        return mApi.getTokenInfo()
    }

    suspend fun getLogout(): Response<ResponseModel> {
        return mApi.getLogout()
    }


}
