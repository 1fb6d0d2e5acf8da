/*
 * Declares the Retrofit endpoints for the card list, the account list with details, and the
 * details of a single card. The card calls send form-encoded POST bodies. The account list is a
 * plain GET with no parameters on the same path that MyAccountsApi and MyAssetsApi also declare.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.CardDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.CardsListModel
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface CardsListApi {

    //Получаване на списък със карти
    @FormUrlEncoded
    @POST("getCards")
    suspend fun postGetCards(@Field(value = "DeviceType") deviceType: String): Response<CardsListModel>

    //Получаване на списък на всички сметки
    @GET("getBankAccountsWithDetails")
    suspend fun getBankAccountsWithDetails(): Response<GetBankAccountsWithDetailsModel>

    //Детайли за картата
    @FormUrlEncoded
    @POST("getCardDetails")
    suspend fun postCardDetails(
        @Field(value = "accountNumber") accountNumber: String,
        @Field(value = "application") application: String,
        @Field(value = "cardRecordNumber") cardRecordNumber: String
    ): Response<CardDetailsModel>

}
