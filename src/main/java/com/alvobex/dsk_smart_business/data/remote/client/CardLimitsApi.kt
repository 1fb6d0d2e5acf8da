/*
 * Declares the Retrofit endpoints for reading and changing a card's daily limits, plus lookups of
 * representative status and user rights. Every call is a suspend POST whose arguments go out as a
 * form-encoded body. Each call returns Retrofit's Response wrapper, so callers check the HTTP
 * status themselves rather than catching an exception for it. CardLimitsClient forwards to these
 * methods one to one.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.CardChangeLimitModel
import com.alvobex.dsk_smart_business.data.remote.model.CardLimitsModel
import com.alvobex.dsk_smart_business.data.remote.model.GetUserRightsModel
import com.alvobex.dsk_smart_business.data.remote.model.RepresentativeStatusModel

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CardLimitsApi {

    @FormUrlEncoded
    @POST("getCardDailyLimits")
    suspend fun postGetCardDailyLimits(@Field(value = "cardInstanceID") cardInstanceID: String): Response<CardLimitsModel>

    /**
     * All three limits are sent as strings, so the caller must format and check the numbers before
     * this call.
     */
    @FormUrlEncoded
    @POST("changeCardDailyLimits")
    suspend fun postChangeCardDailyLimits(
        @Field(value = "cardInstanceID") cardInstanceID: String,
        @Field(value = "TotalLimitDay") mTotalLimitDay: String,
        @Field(value = "ATMLimitDay") mAtmLimitDay: String,
        @Field(value = "POSLimitDay") mPosLimitDay: String
    ): Response<CardChangeLimitModel>

    @FormUrlEncoded
    @POST("getRepresentativeStatus")
    suspend fun postGetRepresentativeStatus(@Field(value = "AccountOwnerClientNumber") accountOwnerClientNumber: String): Response<RepresentativeStatusModel>

    @FormUrlEncoded
    @POST("getUserRights")
    suspend fun postGetUserRights(@Field(value = "DeviceType") deviceType: String): Response<GetUserRightsModel>

}
