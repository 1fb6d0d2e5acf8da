/*
 * Runs card activation for a screen: activateCard starts a request in the ViewModel scope, checks
 * connectivity first, then posts the activation and hands the reply to ResponseHelper. Results go
 * out on four read-only state flows: loading, the activation data, a one-time error event and a
 * no-network alert. The companion factory builds the ViewModel from the application container.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.alvobex.dsk_smart_business.data.remote.client.CardDetailsClient
import com.alvobex.dsk_smart_business.data.remote.model.CardActivateModel
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.network.INetworkMonitor

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CardCourierActivationPinViewModel(
    private val client: CardDetailsClient,
    private val networkMonitor: INetworkMonitor
) : ViewModel() {
    /**
     * Starts true, so observers see loading before any call; the no-network, success and error
     * paths each set it back to false.
     */
    private val _mutableStateFlowLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val stateFlowLoading = _mutableStateFlowLoading.asStateFlow()

    private val _mutableStateFlowActivate: MutableStateFlow<CardActivateModel.Data> =
        MutableStateFlow(CardActivateModel.Data())
    val stateFlowLoadingActivate = _mutableStateFlowActivate.asStateFlow()

    private val _stateFlowErrorActivateCard: MutableStateFlow<OneTimeEvent<String>> =
        MutableStateFlow(OneTimeEvent(""))
    val stateFlowErrorActivateCard = _stateFlowErrorActivateCard.asStateFlow()

    private val _stateFlowNoNetworkAlert: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val stateFlowNoNetworkAlert: StateFlow<Boolean> = _stateFlowNoNetworkAlert.asStateFlow()

    // Starts already completed so the first cancel() has nothing to stop.
    private var job: Job = Job().apply { complete() }

    fun activateCard(cardInstanceID: String, cardID: String, dateCardExpiration: String) {
        _mutableStateFlowLoading.value = true
        // Cancels the previous request before launching a new one, so a superseded activation is
        // stopped rather than racing the latest call to update the flows.
        job.cancel()
        job = viewModelScope.request {
            // Reads the current connectivity value once instead of collecting it; when offline it
            // raises the alert and returns without calling the client.
            if (!networkMonitor.stateFlowIsConnected.value) {
                _stateFlowNoNetworkAlert.value = true
                _mutableStateFlowLoading.value = false
                return@request
            }

            // Success stores the response's data as the new activation state, while failure posts
            // a fresh OneTimeEvent with fixed text rather than any server message.
            ResponseHelper.handleResponse(
                client.postActivateCard(
                    cardInstanceID = cardInstanceID,
                    cardID         = cardID,
                    dateCardExpiration = dateCardExpiration,
                ),
                onSuccess = {
                    _mutableStateFlowLoading.value = false
                    _mutableStateFlowActivate.value = it.data
                },
                onError = {
                    _stateFlowErrorActivateCard.value = OneTimeEvent("error")
                    _mutableStateFlowLoading.value = false
                }
            )
        }
    }

    companion object {
        const val TAG = "CardCourierActivationPinViewModel"

        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Both container dependencies are force-unwrapped, so creation throws if the
                // container has not yet set either of them.
                return CardCourierActivationPinViewModel(
                    client = BusinessApplication.appContainer.cardDetailsClient!!,
                    networkMonitor = BusinessApplication.appContainer.networkMonitor!!,
                ) as T
            }
        }
    }
}
