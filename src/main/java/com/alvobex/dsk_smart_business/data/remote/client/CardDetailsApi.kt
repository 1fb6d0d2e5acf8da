/*
 * Declares form-encoded POSTs to activate a card, block a card and fetch card details. Activate
 * and block send the same three fields, and both decode into CardActivateModel.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.CardActivateModel
import com.alvobex.dsk_smart_business.data.remote.model.CardDetailsModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CardDetailsApi {
    /**
     * Shares its field names and result type with postBlockCard; only the path differs.
     */
    @FormUrlEncoded
    @POST("activateCard")
    suspend fun postActivateCard(
        @Field("cardInstanceID") cardInstanceID: String,
        @Field("cardID") cardID: String,
        @Field("dateCardExpiration") dateCardExpiration: String
    ): Response<CardActivateModel>

    @FormUrlEncoded
    @POST("blockCard")
    suspend fun postBlockCard(
        @Field("cardInstanceID") cardInstanceID: String,
        @Field("cardID") cardID: String,
        @Field("dateCardExpiration") dateCardExpiration: String
    ): Response<CardActivateModel>

    /**
     * Details are looked up by account number, application and card record number rather than by
     * card ID.
     */
    @FormUrlEncoded
    @POST("getCardDetails")
    suspend fun postCardDetails(
        @Field("accountNumber") accountNumber: String,
        @Field("application") application: String,
        @Field("cardRecordNumber") cardRecordNumber: String
    ): Response<CardDetailsModel>
}
