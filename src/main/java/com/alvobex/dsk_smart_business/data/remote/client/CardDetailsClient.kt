/*
 * Forwards activate, block and details requests to CardDetailsApi in the same argument order and
 * returns each Response unchanged. No status or body check happens here, so callers inspect the
 * Response themselves and must call from a coroutine.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.CardActivateModel
import com.alvobex.dsk_smart_business.data.remote.model.CardDetailsModel
import retrofit2.Response

class CardDetailsClient(private val mApi: CardDetailsApi) {
    suspend fun postActivateCard(
        cardInstanceID: String,
        cardID: String,
        dateCardExpiration: String,
    ): Response<CardActivateModel> {
        return mApi.postActivateCard(cardInstanceID, cardID, dateCardExpiration)
    }

    /**
     * Takes the same three values as postActivateCard, so swapping the two calls changes only the
     * endpoint hit.
     */
    suspend fun postBlockCard(
        cardInstanceID: String,
        cardID: String,
        dateCardExpiration: String,
    ): Response<CardActivateModel> {
        return mApi.postBlockCard(cardInstanceID, cardID, dateCardExpiration)
    }

    suspend fun postCardDetails(
        accountNumber: String,
        application: String,
        cardRecordNumber: String,
    ): Response<CardDetailsModel> {
        return mApi.postCardDetails(accountNumber, application, cardRecordNumber)
    }

}
