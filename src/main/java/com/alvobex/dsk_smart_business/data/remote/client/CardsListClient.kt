/*
 * Forwards each call to the injected CardsListApi with the same arguments and returns its Response
 * untouched, leaving the status and body checks to the caller.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.CardDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.CardsListModel
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel

import retrofit2.Response

class CardsListClient(private val mApi: CardsListApi) {

    suspend fun postGetCards(deviceType: String): Response<CardsListModel> =
        mApi.postGetCards(deviceType)

    suspend fun getBankAccountsWithDetails(): Response<GetBankAccountsWithDetailsModel> =
        mApi.getBankAccountsWithDetails()

    /**
     * The argument order mirrors the API method. Swapping two of these strings would still compile
     * but would send the values in the wrong fields.
     */
    suspend fun postCardDetails(
        accountNumber: String,
        application: String,
        cardRecordNumber: String
    ): Response<CardDetailsModel> =
        mApi.postCardDetails(accountNumber, application, cardRecordNumber)

}
