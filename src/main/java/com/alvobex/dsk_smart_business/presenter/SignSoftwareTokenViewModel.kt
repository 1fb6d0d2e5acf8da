/*
 * Drives a software-token signing screen by polling a remote status check and turning each answer
 * into a one-time screen event. initSignProcess stores the request's identifiers and starts
 * polling. initCheckStatus waits, asks the client for the status and then either polls again or
 * publishes a final event on stateFlowStatusScreen. stateFlowPayment separately holds the transfer
 * shown with the signature.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.data.remote.client.SignSoftwareTokenClient
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.main.BusinessApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SignSoftwareTokenViewModel(
    private val client: SignSoftwareTokenClient
) : ViewModel() {

    /**
     * Only set to true, never cleared in this class, so each instance runs at most one signing
     * process.
     */
    private var inSignProcess: Boolean = false

    private val _stateFlowLoading = MutableStateFlow(false)
    val stateFlowLoading: StateFlow<Boolean> = _stateFlowLoading.asStateFlow()

    private val _stateFlowPayment = MutableStateFlow(NewTransferData())
    val stateFlowPayment: StateFlow<NewTransferData> = _stateFlowPayment.asStateFlow()

    /**
     * Starts as an already-handled "sign" event, so observers see nothing until polling publishes
     * "signSW", "signSendSW" or "errorSend".
     */
    internal val _stateFlowStatusScreen = MutableStateFlow(OneTimeEvent("sign"))
    val stateFlowStatusScreen: StateFlow<OneTimeEvent<String>> = _stateFlowStatusScreen.asStateFlow()

    private var mUuid = ""
    private var mExpDate = ""
    private var mTransferId = ""
    internal var mSendAfterSign = false

    internal var mDeviceType = "PhoneAndroid"


    init {
        // The initial event must not be delivered to observers
        _stateFlowStatusScreen.value.hasBeenHandled = true
    }

    fun initSignProcess(
        uuid: String, expDate: String, transferId: String,
        sendAfterSign: Boolean, deviceType: String
    ) {

        // Repeated calls on the same instance are ignored and do not change the stored
        // identifiers.
        if (!inSignProcess) {
            inSignProcess = true
            mUuid = uuid
            mExpDate = expDate
            mTransferId = transferId
            mSendAfterSign = sendAfterSign

            mDeviceType = deviceType
            // A zero timeout makes the first status check run without waiting.
            initCheckStatus(0)
        }
    }

    /**
     * Timeout is in milliseconds. The request uses mUuid and mDeviceType, so initSignProcess must
     * have stored them first.
     */
    internal fun initCheckStatus(timeout: Long) {
        viewModelScope.request {

            delay(timeout)

            val response = client.postSoftwareTokenCheckStatus(mUuid, mDeviceType)

            ResponseHelper.handleResponse(response, {
                // Any screen value other than the three handled ones leaves the state unchanged
                // and ends polling.
                when (it.data.screen) {
                    // Poll again until the token signature is resolved
                    "awaiting" -> initCheckStatus(3000)
                    "success" -> {
                        // With sendAfterSign true, success is reported as "signSendSW" instead of
                        // "signSW".
                        if (mSendAfterSign) {
                            _stateFlowStatusScreen.value = OneTimeEvent("signSendSW")
                        } else {
                            _stateFlowStatusScreen.value = OneTimeEvent("signSW")
                        }
                    }
                    "error" -> _stateFlowStatusScreen.value = OneTimeEvent("errorSend")
                }
            }, {
                // A failed response ends polling with the same "errorSend" event as a
                // server-reported error.
                _stateFlowStatusScreen.value = OneTimeEvent("errorSend")
            })

        }
    }

    /**
     * This replaces the current payment value. It does not affect polling.
     */
    fun setTransferData(payment: NewTransferData) {
        _stateFlowPayment.value = payment
    }

    companion object {
        const val TAG = "SignSoftwareTokenViewModel"

        /**
         * The application container's signSoftwareTokenClient must be set before this factory is
         * used. Otherwise the non-null assertion throws.
         */
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val appContainer = BusinessApplication.appContainer

                return SignSoftwareTokenViewModel(
                    client = appContainer.signSoftwareTokenClient!!
                ) as T
            }
        }
    }
}
