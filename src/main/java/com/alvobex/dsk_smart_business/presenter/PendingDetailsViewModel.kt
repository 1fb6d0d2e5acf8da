/*
 * Handles actions on a single pending payment: setPayment stores the item, and every later step
 * reads it from stateFlowPayment when that step runs. initPayment routes own-account payments
 * through a chain: request authorization, process authorization, sign, then send if asked. Other
 * payments are routed by the user's signing setup: SMS with certificate, software token, or an
 * error message when neither is usable. Each flow turns the global loading indicator on and off
 * through ResponseHelper. Outcomes reach the UI as one-shot events: send success, sign success, a
 * redirect to the authorization screen, or error texts.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.data.remote.client.PendingArchiveClient
import com.alvobex.dsk_smart_business.data.remote.client.TransferMyAccountsClient
import com.alvobex.dsk_smart_business.data.remote.client.TransferOtherAccountsClient
import com.alvobex.dsk_smart_business.data.remote.model.DeletePaymentModel
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.PaymentRedirectObject
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.main.BusinessApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray

private const val TYPE_INTERNAL_SINGLE_CCY = "InternalSingleCCY"
private const val TYPE_INTERNAL_DOC_FX = "DocFX"
private const val SUBTYPE_ZERO = 0


@Suppress("unused")
class PendingDetailsViewModel(
    private val clientTransferMyAccounts: TransferMyAccountsClient,
    private val clientTransferOtherAccounts: TransferOtherAccountsClient,
    private val client: PendingArchiveClient
) : ViewModel() {
    companion object {
        const val TAG = "PendingDetailsViewModel"
        /**
         * Each client is fetched with !!, so creation throws if any of the three is missing from
         * the application container.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return PendingDetailsViewModel(
                    BusinessApplication.appContainer.transferMyAccountsClient!!,
                    BusinessApplication.appContainer.transferOtherAccountsClient!!,
                    BusinessApplication.appContainer.pendingArchiveClient!!,
                ) as T
            }
        }
    }

    // Initial events are marked as handled so observers ignore them.
    private val _stateFlowSendSuccess = MutableStateFlow(OneTimeEvent(0).apply { hasBeenHandled = true })
    /**
     * Carries a string resource id. Both the own-account flow and the other-account flow emit the
     * same message id here.
     */
    val stateFlowSendSuccess = _stateFlowSendSuccess.asStateFlow()

    private val _stateFlowSignSuccess = MutableStateFlow(OneTimeEvent(0).apply { hasBeenHandled = true })
    val stateFlowSignSuccess = _stateFlowSignSuccess.asStateFlow()

    /**
     * The first redirect argument is true on the SMS path and false on the software-token path.
     */
    private val _stateFlowRedirect =
        MutableStateFlow(OneTimeEvent(PaymentRedirectObject()).apply { hasBeenHandled = true })
    val stateFlowRedirect = _stateFlowRedirect.asStateFlow()

    /**
     * Holds an empty item until setPayment is called, so setPayment must come before initPayment
     * or initDeletePayment's callers rely on it.
     */
    private val _stateFlowPayment = MutableStateFlow(PendingPaymentsModel.Data.Item())
    val stateFlowPayment = _stateFlowPayment.asStateFlow()

    /**
     * Receives the user's certificate or token status text when no signing method applies. The
     * fixed sign and delete failure texts go to stateFlowError instead.
     */
    private val _stateFlowErrorMessage = MutableStateFlow(OneTimeEvent("").apply { hasBeenHandled = true })
    val stateFlowErrorMessage = _stateFlowErrorMessage.asStateFlow()

    private val _stateFlowDeletePayment = MutableStateFlow(
        OneTimeEvent(
            DeletePaymentModel()
        ).apply { hasBeenHandled = true }
    )
    val stateFlowDeletePayment = _stateFlowDeletePayment.asStateFlow()

    private val _stateFlowError = MutableStateFlow(OneTimeEvent("").apply { hasBeenHandled = true })
    val stateFlowError = _stateFlowError.asStateFlow()

    fun setPayment(item: PendingPaymentsModel.Data.Item) {
        _stateFlowPayment.value = item
    }

    /**
     * isMyAccounts decides the route; sendAfterSign is passed through unchanged.
     */
    fun initPayment(sendAfterSign: Boolean) {
        if (isMyAccounts()) {
            initPaymentMyAccounts(sendAfterSign)
        } else {
            initPaymentOther(sendAfterSign)
        }
    }

    /**
     * canISend is checked first, so a payment that may be both sent and signed is sent directly
     * and sendAfterSign is ignored.
     */
    private fun initPaymentMyAccounts(sendAfterSign: Boolean) {
        ResponseHelper.initLoading()
        if (_stateFlowPayment.value.paymentOrderAllowedOperations.canISend) {
            initSendPaymentOrderBetweenOwnAccounts()
        } else if (_stateFlowPayment.value.paymentOrderAllowedOperations.canISign) {
            initRequestAuthorizationBetweenOwnAccounts(sendAfterSign)
        }
    }

    private fun initPaymentOther(sendAfterSign: Boolean) {
        // An SMS user with certificate flag "1" always requests an SMS authorization first,
        // whether the payment will be sent or only signed.
        if (UserData.getSignatureMethod() == "SMS" && UserData.getCertificateAvailableFlag() == "1") {
            ResponseHelper.initLoading()
            // The payload is a one-element JSON array holding the payment's id and digest.
            val otpPaymentData = listOf(
                mapOf(
                    "id" to _stateFlowPayment.value.ID,
                    "digest" to _stateFlowPayment.value.incarnation.digest
                )
            )
            val dataJSON = JSONArray(otpPaymentData)

            viewModelScope.request {
                val response = clientTransferOtherAccounts.postRequestAuthorizationSMS(
                    "PhoneAndroid",
                    dataJSON,
                )
                ResponseHelper.handleResponse(
                    response,
                    { model ->
                        if (_stateFlowPayment.value.paymentOrderAllowedOperations.canISend) {
                            initSendPaymentOrdersSMS(model.data.authorizationUUID)
                        } else if (_stateFlowPayment.value.paymentOrderAllowedOperations.canISign) {
                            ResponseHelper.cancelLoading()
                            // When only signing is allowed, loading stops and the UI is sent to
                            // the SMS confirmation screen with the expiry and UUID returned by the
                            // server.
                            _stateFlowRedirect.value = OneTimeEvent(
                                PaymentRedirectObject(
                                    true,
                                    NewTransferData(
                                        toName = _stateFlowPayment.value.document.payeeName,
                                        fromIBAN = _stateFlowPayment.value.document.payerAccountIBAN,
                                        toIBAN = _stateFlowPayment.value.document.payeeAccountIBAN,
                                        amount = _stateFlowPayment.value.document.amount,
                                        toCurrency = _stateFlowPayment.value.document.cCY.SWIFTCode
                                    ),
                                    model.data.expireDate,
                                    model.data.authorizationUUID,
                                    sendAfterSign
                                )
                            )
                        }
                    }
                )
            }
        } else if (UserData.getSoftwareTokenAvailable().equals("true", true) || UserData.getSoftwareTokenAvailable().equals("1", true)) {
            // This branch is reached only when the SMS-with-certificate condition fails. The token
            // flag matches "true" or "1" in any letter case.
            ResponseHelper.initLoading()
            if (_stateFlowPayment.value.paymentOrderAllowedOperations.canISend) {
                viewModelScope.request {
                    // With a software token a sendable payment is sent directly, with no
                    // authorization round trip.
                    val response = clientTransferOtherAccounts.postSendPaymentOrders("PhoneAndroid", _stateFlowPayment.value.ID)
                    ResponseHelper.handleResponse(
                        response,
                        { _ ->
                            ResponseHelper.cancelLoading()
                            _stateFlowSendSuccess.value =
                                OneTimeEvent(R.string.new_payment_send_payment_successful_message)
                        }
                    )
                }
            } else if (_stateFlowPayment.value.paymentOrderAllowedOperations.canISign) {
                val otpPaymentData = listOf(
                    mapOf(
                        "id" to _stateFlowPayment.value.ID,
                        "digest" to _stateFlowPayment.value.incarnation.digest
                    )
                )
                val dataJSON = JSONArray(otpPaymentData)
                // sendAfterSign picks the operation the server authorizes: true gives
                // "SIGN_AND_SEND" and false gives "SIGN_ONLY".
                val signType = if (sendAfterSign) {
                    "SIGN_AND_SEND"
                } else {
                    "SIGN_ONLY"
                }

                viewModelScope.request {
                    val response = clientTransferOtherAccounts.postSoftwareTokenRequestAuthorization(
                        "PhoneAndroid",
                        dataJSON,
                        signType
                    )
                    ResponseHelper.handleResponse(
                        response,
                        { model ->
                            ResponseHelper.cancelLoading()
                            // Unlike the SMS redirect, this one fills fromCurrency instead of
                            // toCurrency and also passes the payment ID.
                            _stateFlowRedirect.value = OneTimeEvent(
                                PaymentRedirectObject(
                                    false,
                                    NewTransferData(
                                        toName = _stateFlowPayment.value.document.payeeName,
                                        fromIBAN = _stateFlowPayment.value.document.payerAccountIBAN,
                                        toIBAN = _stateFlowPayment.value.document.payeeAccountIBAN,
                                        amount = _stateFlowPayment.value.document.amount,
                                        fromCurrency = _stateFlowPayment.value.document.cCY.SWIFTCode
                                    ),
                                    model.data.expireDate,
                                    model.data.authorizationUUID,
                                    sendAfterSign,
                                    _stateFlowPayment.value.ID
                                )
                            )
                        }
                    )
                }
            }
        } else if (UserData.getSignatureMethod() == "SMS" && UserData.getCertificateAvailableFlag() == "0") {
            // An SMS user with certificate flag "0" gets the certificate status text, and no
            // request is made.
            _stateFlowErrorMessage.value = OneTimeEvent(
                UserData.getCertificateStatusDescription()
            )
        } else {
            // Any other setup falls back to the token status text.
            _stateFlowErrorMessage.value = OneTimeEvent(
                UserData.getTokenStatusDescription()
            )
        }
    }

    /**
     * Last step of the SMS send path; it clears the loading that initPaymentOther turned on.
     */
    private fun initSendPaymentOrdersSMS(uuid: String) {
        viewModelScope.request {
            val response = clientTransferOtherAccounts.postSendPaymentOrdersSMS(
                "PhoneAndroid",
                uuid
            )
            ResponseHelper.handleResponse(
                response,
                { _ ->
                    ResponseHelper.cancelLoading()
                    _stateFlowSendSuccess.value =
                        OneTimeEvent(R.string.new_payment_send_payment_successful_message)
                }
            )
        }
    }

    /**
     * Example: type "DocFX" with subtype 0 gives true; the same type with subtype 1, or type
     * "InternalSingleCCY" with subtype 2, gives false.
     */
    private fun isMyAccounts(): Boolean =
        _stateFlowPayment.value.incarnation.paymentType.paymentSubType == 0 &&
                (_stateFlowPayment.value.incarnation.paymentType.paymentType == "InternalSingleCCY" ||
                        _stateFlowPayment.value.incarnation.paymentType.paymentType == "DocFX")

    /**
     * First step of the own-account signing chain. It obtains an authorization ID and expiry and
     * hands them, with sendAfterSign, to the process step.
     */
    private fun initRequestAuthorizationBetweenOwnAccounts(sendAfterSign: Boolean) =
        viewModelScope.request {
            val response = clientTransferMyAccounts.postRequestAuthorizationBetweenOwnAccounts(
                "PhoneAndroid", _stateFlowPayment.value.ID, _stateFlowPayment.value.incarnation.digest
            )
            ResponseHelper.handleResponse(
                response,
                { model ->
                    initProcessAuthorizationBetweenOwnAccounts(
                        model.data.expireDate,
                        model.data.authorizationID,
                        sendAfterSign
                    )
                }
            )
        }

    /**
     * Second step; it sends the payment's ID and digest back with the authorization received in
     * the first step.
     */
    private fun initProcessAuthorizationBetweenOwnAccounts(
        expireDate: String,
        id: String,
        sendAfterSign: Boolean
    ) = viewModelScope.request {
        val response = clientTransferMyAccounts.postProcessAuthorizationBetweenOwnAccounts(
            "PhoneAndroid",
            _stateFlowPayment.value.ID,
            _stateFlowPayment.value.incarnation.digest,
            id,
            expireDate
        )
        // The chain continues only when the response data is exactly "OK". Any other value ends it,
        // clears loading and emits an error.
        ResponseHelper.handleResponse(
            response,
            { model ->
                if (model.data == "OK") {
                    initSignPaymentOrderBetweenOwnAccounts(sendAfterSign)
                } else {
                    ResponseHelper.cancelLoading()
                    _stateFlowError.value = OneTimeEvent("Payment not signed!")
                }
            }
        )
    }

    /**
     * Third step: after signing, it either continues to sending with loading still on, or stops
     * and emits the sign-success title.
     */
    private fun initSignPaymentOrderBetweenOwnAccounts(sendAfterSign: Boolean) =
        viewModelScope.request {
            val response = clientTransferMyAccounts.postSignPaymentOrderBetweenOwnAccounts(
                "PhoneAndroid",
                _stateFlowPayment.value.ID
            )
            ResponseHelper.handleResponse(
                response,
                { _ ->
                    if (sendAfterSign) {
                        initSendPaymentOrderBetweenOwnAccounts()
                    } else {
                        ResponseHelper.cancelLoading()
                        _stateFlowSignSuccess.value =
                            OneTimeEvent(R.string.my_accounts_status_sign_title)
                    }
                }
            )
        }

    /**
     * Final own-account step. It is reached directly when canISend is set, or after signing when
     * sendAfterSign is true.
     */
    private fun initSendPaymentOrderBetweenOwnAccounts() =
        viewModelScope.request {
            val response = clientTransferMyAccounts.postSendPaymentOrderBetweenOwnAccounts(
                "PhoneAndroid",
                _stateFlowPayment.value.ID
            )
            ResponseHelper.handleResponse(
                response,
                { _ ->
                    ResponseHelper.cancelLoading()
                    _stateFlowSendSuccess.value =
                        OneTimeEvent(R.string.new_payment_send_payment_successful_message)
                }
            )
        }

    /**
     * Unlike the list screen's delete, this emits only the response event, with no removed-item
     * event, and it reads the success flag directly.
     */
    fun initDeletePayment(mPaymentId: String) = viewModelScope.request {
        ResponseHelper.initLoading()
        val response = client.postDeletePayment(mPaymentId)
        ResponseHelper.handleResponse(
            response,
            { successResponse ->
                ResponseHelper.cancelLoading()
                if (successResponse.data.operationStatus.success)
                    _stateFlowDeletePayment.value = OneTimeEvent(successResponse)
                else
                    _stateFlowError.value = OneTimeEvent("Payment not deleted!")
            },
            { _ ->
                ResponseHelper.cancelLoading()
                // A failed call and a server-side refusal both produce the same message on
                // stateFlowError.
                _stateFlowError.value = OneTimeEvent("Payment not deleted!")
            },
        )
    }
}
