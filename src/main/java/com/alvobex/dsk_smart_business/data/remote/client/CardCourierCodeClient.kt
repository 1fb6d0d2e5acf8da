/*
 * Forwards both EPIN calls to CardCourierCodeApi unchanged and returns each Response for the
 * caller to check; neither method inspects status or body, and both must run in a coroutine.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.CardGetPinModel
import com.alvobex.dsk_smart_business.data.remote.model.GetInfoForEPINModel
import retrofit2.Response

class CardCourierCodeClient(private val mApi: CardCourierCodeApi) {
    suspend fun postGetCardEPIN(cardID: String, identificationCode: String): Response<CardGetPinModel> {
        return mApi.postGetCardEPIN(cardID, identificationCode)
    }

    suspend fun postGetInfoForEPIN(cardID: String): Response<GetInfoForEPINModel> {
        return mApi.postGetInfoForEPIN(cardID)
    }

}
