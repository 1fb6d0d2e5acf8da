/*
 * Declares Retrofit suspend endpoints for login, token info and logout, each returning the raw
 * Response. Every login variant posts form fields to the same Login_v2 path and differs only in
 * which fields it sends.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.GetTokenInfoModel
import com.alvobex.dsk_smart_business.data.remote.model.LoginModel
import com.alvobex.dsk_smart_business.data.remote.model.ResponseModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthorizationApi {
    @FormUrlEncoded
    @POST("Login_v2")
    suspend fun postLogin(
        @Field("username") username: String,
        @Field("password") password: String
    ): Response<LoginModel>

    /**
     * Sends only a PIN field; Kotlin picks this overload over the two-field one by argument count.
     */
    @FormUrlEncoded
    @POST("Login_v2")
    suspend fun postLogin(
        @Field("PIN") pin: String
    ): Response<LoginModel>

    /**
     * Biometric login sends a single BIO field to the same path.
     */
    @FormUrlEncoded
    @POST("Login_v2")
    suspend fun postLoginBio(
        @Field("BIO") bio: String
    ): Response<LoginModel>

    /**
     * SMS activation login sends the activation ID and code instead of credentials.
     */
    @FormUrlEncoded
    @POST("Login_v2")
    suspend fun postLoginSms(
        @Field("activationID") activationID: String,
        @Field("activationCode") activationCode: String
    ): Response<LoginModel>

    /**
     * The three-argument overload adds a CAPTCHA field to the username and password.
     */
    @FormUrlEncoded
    @POST("Login_v2")
    suspend fun postLogin(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("CAPTCHA") captcha: String
    ): Response<LoginModel>

    @GET("getTokenInfo")
    suspend fun getTokenInfo(): Response<GetTokenInfoModel>

    @GET("Logout")
    suspend fun getLogout(): Response<ResponseModel>
}
