/*
 * Drives SMS-based signing of payment orders as a chain of three requests: authorize with the SMS
 * and PIN codes, sign the orders, then optionally send them. Each step runs in viewModelScope
 * through request and starts the next step only on success, so the order is fixed.
 * ResponseHelper's loading state is raised once at the start and cleared by whichever step ends
 * the chain. Results reach the UI through state flows: an error code and message pair when
 * authorization fails, and a one-time status event for signing or sending results.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.data.remote.client.SignSmsClient
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.main.BusinessApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SmsSignViewModel(
    private val client: SignSmsClient
) : ViewModel() {

    /**
     * Holds the transfer shown on the screen; only setTransferData changes it.
     */
    private val _stateFlowPayment = MutableStateFlow(NewTransferData())
    val stateFlowPayment: StateFlow<NewTransferData> = _stateFlowPayment.asStateFlow()

    private val _stateFlowLoading = MutableStateFlow(false)
    val stateFlowLoading: StateFlow<Boolean> = _stateFlowLoading.asStateFlow()

    /**
     * Pair(0, "") means no error, and resetError restores it after the UI has shown one.
     */
    private val _stateFlowSignError = MutableStateFlow(Pair(0, ""))
    val stateFlowSignError: StateFlow<Pair<Int, String>> = _stateFlowSignError.asStateFlow()

    /**
     * Wrapped in OneTimeEvent so a collector can tell an already handled status from a new one.
     */
    private val _stateFlowStatusScreen = MutableStateFlow(OneTimeEvent("sign"))
    val stateFlowStatusScreen: StateFlow<OneTimeEvent<String>> = _stateFlowStatusScreen.asStateFlow()

    init {
        // The initial event is marked handled so no status screen is shown on start
        _stateFlowStatusScreen.value.hasBeenHandled = true
    }

    fun initProcessAuthorization(
        deviceType: String,
        uuid: String,
        expDate: String,
        smsCode: String,
        pinCode: String,
        sendAfterSign: Boolean
    ) {
        // Loading is not cancelled when authorization succeeds, so it stays on while the later
        // steps run until the chain ends.
        ResponseHelper.initLoading()
        viewModelScope.request {
            val response =
                client.postProcessAuthorizationSMS(deviceType, uuid, expDate, smsCode, pinCode)
            // A failed authorization reports the server's error code and message instead of a
            // status screen; on success, deviceType and uuid go on to signing.
            ResponseHelper.handleResponse(response, onSuccess = {
                initSignPaymentOrders(deviceType, uuid, sendAfterSign)
            }, onError = { model ->
                ResponseHelper.cancelLoading()
                _stateFlowSignError.value = Pair(model.error.code, model.error.message)
            })
        }
    }

    private fun initSignPaymentOrders(
        deviceType: String,
        uuid: String,
        sendAfterSign: Boolean
    ) {
        viewModelScope.request {
            val response = client.postSignPaymentOrdersSMS(deviceType, uuid)
            ResponseHelper.handleResponse(response, onSuccess = {
                if (sendAfterSign) {
                    initSendPaymentOrders(deviceType, uuid)
                } else {
                    ResponseHelper.cancelLoading()
                    _stateFlowStatusScreen.value = OneTimeEvent("sign")
                }
            }, onError = {
                ResponseHelper.cancelLoading()
                _stateFlowStatusScreen.value = OneTimeEvent("errorSign")
            })
        }
    }

    private fun initSendPaymentOrders(
        deviceType: String,
        uuid: String
    ) {
        viewModelScope.request {
            val response = client.postSendPaymentOrdersSMS(deviceType, uuid)
            ResponseHelper.handleResponse(response, onSuccess = {
                ResponseHelper.cancelLoading()
                _stateFlowStatusScreen.value = OneTimeEvent("signSend")
            }, onError = {
                ResponseHelper.cancelLoading()
                _stateFlowStatusScreen.value = OneTimeEvent("errorSend")
            })
        }
    }

    fun setTransferData(payment: NewTransferData) {
        _stateFlowPayment.value = payment
    }

    fun resetError() { _stateFlowSignError.value = Pair(0, "")  }

    companion object {
        const val TAG = "SmsSignViewModel"
        /**
         * The client comes from the application container, and the !! throws if signSmsClient is
         * null when the view model is created.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return SmsSignViewModel(
                    BusinessApplication.appContainer.signSmsClient!!
                ) as T
            }
        }
    }
}
