/*
 * Wraps a CardLimitsApi instance and forwards each call unchanged, keeping the argument order and
 * returning the raw Retrofit Response. It holds no state besides the injected interface and adds
 * no mapping or retries. Callers must run these suspend methods from a coroutine.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.CardChangeLimitModel
import com.alvobex.dsk_smart_business.data.remote.model.CardLimitsModel
import com.alvobex.dsk_smart_business.data.remote.model.GetUserRightsModel
import com.alvobex.dsk_smart_business.data.remote.model.RepresentativeStatusModel

import retrofit2.Response

class CardLimitsClient(
    private val mApi: CardLimitsApi
) {

    suspend fun postGetCardDailyLimits(cardInstanceID: String): Response<CardLimitsModel> =
        mApi.postGetCardDailyLimits(cardInstanceID)

    /**
     * Arguments are passed by position, so this order must keep matching the Field order of the
     * API method: card, total limit, ATM limit, then POS limit.
     */
    suspend fun postChangeCardDailyLimits(
        cardInstanceID: String,
        mTotalLimitDay: String,
        mAtmLimitDay: String,
        mPosLimitDay: String
    ): Response<CardChangeLimitModel> = mApi.postChangeCardDailyLimits(
        cardInstanceID,
        mTotalLimitDay,
        mAtmLimitDay,
        mPosLimitDay
    )

    suspend fun postGetRepresentativeStatus(accountOwnerClientNumber: String): Response<RepresentativeStatusModel> =
        mApi.postGetRepresentativeStatus(accountOwnerClientNumber)

    suspend fun postGetUserRights(deviceType: String): Response<GetUserRightsModel> =
        mApi.postGetUserRights(deviceType)

}
