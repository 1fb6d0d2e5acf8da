/*
 * Holds the state for a screen that fetches a card's ePIN and the information it needs beforehand,
 * exposing each result as a read-only StateFlow. Each public call sets loading to true, cancels
 * the previous job and launches a new one through the request helper on viewModelScope. If the
 * network monitor reports no connection, it raises the no-network alert; otherwise
 * ResponseHelper.handleResponse routes the reply to a success or error branch. Results and error
 * markers are wrapped in OneTimeEvent. Instances come from the companion factory, which reads both
 * dependencies from the application container.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.alvobex.dsk_smart_business.data.remote.client.CardCourierCodeClient
import com.alvobex.dsk_smart_business.data.remote.model.CardGetPinModel
import com.alvobex.dsk_smart_business.data.remote.model.GetInfoForEPINModel
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.network.INetworkMonitor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CardCourierActivationCodeViewModel(
    private val client: CardCourierCodeClient,
    private val networkMonitor: INetworkMonitor
) : ViewModel() {

    /**
     * Starts as true, so the screen reports loading before any request has been made; every branch
     * of both calls sets it back to false.
     */
    private val _mutableStateFlowLoading = MutableStateFlow(true)
    val stateFlowLoading: StateFlow<Boolean> = _mutableStateFlowLoading.asStateFlow()

    private val _stateFlowPin = MutableStateFlow(OneTimeEvent(""))
    val stateFlowPin: StateFlow<OneTimeEvent<String>> = _stateFlowPin.asStateFlow()

    private val _stateFlowInfoForPIN = MutableStateFlow(OneTimeEvent(GetInfoForEPINModel.Data()))
    val stateFlowInfoForPIN: StateFlow<OneTimeEvent<GetInfoForEPINModel.Data>> = _stateFlowInfoForPIN.asStateFlow()

    private val _stateFlowErrorCode = MutableStateFlow(OneTimeEvent(""))
    val stateFlowErrorCode: StateFlow<OneTimeEvent<String>> = _stateFlowErrorCode.asStateFlow()

    private val _stateFlowErrorCodeInfo = MutableStateFlow(OneTimeEvent(""))
    val stateFlowErrorCodeInfo: StateFlow<OneTimeEvent<String>> = _stateFlowErrorCodeInfo.asStateFlow()

    private val _stateFlowNoNetworkAlert = MutableStateFlow(false)
    val stateFlowNoNetworkAlert: StateFlow<Boolean> = _stateFlowNoNetworkAlert.asStateFlow()

    // Starts out completed so the first request has nothing to cancel
    private var job: Job = Job().apply { complete() }

    fun getCode(cardID: String, identificationCode: String) {
        _mutableStateFlowLoading.value = true
        // Both methods share this one job, so starting either call cancels whichever call is still
        // running, and a stale reply can no longer overwrite the flows.
        job.cancel()
        job = viewModelScope.request {
            // Connectivity is read once, as the monitor's current value. When offline, no request
            // is sent; only the alert and the loading flag change.
            if (networkMonitor.stateFlowIsConnected.value) {
                val response = client.postGetCardEPIN(cardID, identificationCode)
                ResponseHelper.handleResponse(response, { model: CardGetPinModel ->
                    _mutableStateFlowLoading.value = false
                    _stateFlowPin.value = OneTimeEvent(model.data.ePIN)
                }, { model: CardGetPinModel ->
                    _mutableStateFlowLoading.value = false
                    // Maps server error codes to fixed markers that the screen collects: 27008
                    // gives "error", 27010 gives "errorRet", 27011 gives "errorError", and any
                    // other code gives "errorAll". For example, a reply with code 27010 emits
                    // OneTimeEvent("errorRet").
                    if (model.error.code == 27008) {
                        _stateFlowErrorCode.value = OneTimeEvent("error")
                    } else if (model.error.code == 27010) {
                        _stateFlowErrorCode.value = OneTimeEvent("errorRet")
                    } else if (model.error.code == 27011) {
                        _stateFlowErrorCode.value = OneTimeEvent("errorError")
                    } else {
                        _stateFlowErrorCode.value = OneTimeEvent("errorAll")
                    }
                })
            } else {
                _stateFlowNoNetworkAlert.value = true
                _mutableStateFlowLoading.value = false
            }
        }
    }

    fun getInfoForEPIN(cardID: String) {
        _mutableStateFlowLoading.value = true
        job.cancel()
        job = viewModelScope.request {
            if (networkMonitor.stateFlowIsConnected.value) {
                val response = client.postGetInfoForEPIN(cardID)
                ResponseHelper.handleResponse(response, { model: GetInfoForEPINModel ->
                    _mutableStateFlowLoading.value = false
                    _stateFlowInfoForPIN.value = OneTimeEvent(model.data)
                }, { model: GetInfoForEPINModel ->
                    _mutableStateFlowLoading.value = false
                    // Unlike getCode, every failure here becomes the single "error" marker, and it
                    // goes to a separate flow, so the two screens' errors stay apart.
                    _stateFlowErrorCodeInfo.value = OneTimeEvent("error")
                })
            } else {
                _stateFlowNoNetworkAlert.value = true
                _mutableStateFlowLoading.value = false
            }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // The non-null assertions throw if the container has not filled these fields by
                // the time the factory runs.
                val courierCardActivation = BusinessApplication.appContainer.courierCardActivation!!
                val networkMonitor = BusinessApplication.appContainer.networkMonitor!!
                // Always builds this class whatever modelClass is requested; the unchecked cast
                // assumes callers ask only for this view model.
                return CardCourierActivationCodeViewModel(courierCardActivation, networkMonitor) as T
            }
        }

        const val TAG = "CardCourierActivationCodeViewModel"
    }
}
