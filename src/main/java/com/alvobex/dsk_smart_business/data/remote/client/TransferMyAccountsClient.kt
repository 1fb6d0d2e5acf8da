/*
 * Forwards each own-account transfer call to TransferMyAccountsApi, keeping argument order and
 * returning the Retrofit Response unchanged. The methods are listed as request, process, sign and
 * send, but nothing here enforces that sequence.
 */
package com.alvobex.dsk_smart_business.data.remote.client

class TransferMyAccountsClient(
    private val api: TransferMyAccountsApi
) {

    suspend fun postRequestAuthorizationBetweenOwnAccounts(
        deviceType: String,
        paymentId: String,
        paymentDigest: String
    ) = api.postRequestAuthorizationBetweenOwnAccounts(deviceType, paymentId, paymentDigest)

    /**
     * authorizationID and expireDate are both Strings forwarded in this order; swapping them would
     * still compile.
     */
    suspend fun postProcessAuthorizationBetweenOwnAccounts(
        deviceType: String,
        paymentId: String,
        paymentDigest: String,
        authorizationID: String,
        expireDate: String
    ) = api.postProcessAuthorizationBetweenOwnAccounts(
        deviceType, paymentId, paymentDigest,authorizationID, expireDate)

    suspend fun postSignPaymentOrderBetweenOwnAccounts(
        deviceType: String,
        paymentId: String
    ) = api.postSignPaymentOrderBetweenOwnAccounts(deviceType, paymentId)

    suspend fun postSendPaymentOrderBetweenOwnAccounts(
        deviceType: String,
        paymentId: String
    ) = api.postSendPaymentOrderBetweenOwnAccounts(deviceType, paymentId)
}
