/*
 * Declares two form-encoded POSTs keyed by cardID: one goes to getInfoForEPIN with cardID only,
 * and the other goes to getCardEPIN and adds an identificationCode.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.CardGetPinModel
import com.alvobex.dsk_smart_business.data.remote.model.GetInfoForEPINModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CardCourierCodeApi {
    /**
     * Both fields are non-null Strings that Retrofit form-encodes.
     */
    @FormUrlEncoded
    @POST("getCardEPIN")
    suspend fun postGetCardEPIN(
        @Field("cardID") cardID: String,
        @Field("identificationCode") identificationCode: String
    ): Response<CardGetPinModel>

    @FormUrlEncoded
    @POST("getInfoForEPIN")
    suspend fun postGetInfoForEPIN(
        @Field("cardID") cardID: String
    ): Response<GetInfoForEPINModel>

}
