/*
 * Holds the state of a card details screen and sends block or activate requests for the card
 * through the injected client. Callers push the card to show with setDetailsData and read three
 * StateFlows: a loading flag, the result of the last block or activate call, and the details. Each
 * request cancels the previous job before launching the next in viewModelScope, so a newer request
 * replaces the older one. The success and error callbacks both clear the loading flag.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.alvobex.dsk_smart_business.data.remote.client.CardDetailsClient
import com.alvobex.dsk_smart_business.data.remote.model.CardActivateModel
import com.alvobex.dsk_smart_business.data.remote.model.CardDetailsModel
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.main.BusinessApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CardsDetailsViewModel(private val client: CardDetailsClient) : ViewModel() {

    companion object {
        const val TAG = "CardDetailsViewModel"

        /**
         * Builds the view model from the application container's client; the !! throws if that
         * client is still null when the view model is first created.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return CardsDetailsViewModel(BusinessApplication.appContainer.cardDetailsClient!!) as T
            }
        }
    }

    /**
     * Starts as true, so the screen shows loading until a block or activate request finishes.
     */
    private val _mutableStateFlowLoading = MutableStateFlow(true)
    val stateFlowLoading = _mutableStateFlowLoading.asStateFlow()

    /**
     * Replaced with the data of a successful block or activate response; an error leaves the
     * previous value in place.
     */
    private val _mutableStateFlowActivate = MutableStateFlow(
        CardActivateModel.Data()
    )
    val stateFlowLoadingActivate = _mutableStateFlowActivate.asStateFlow()

    private val _mutableStateFlowDetails = MutableStateFlow(
        CardDetailsModel.Data()
    )
    val mutableStateFlowDetails = _mutableStateFlowDetails.asStateFlow()

    // Starts out completed so the first request has nothing to cancel
    private var job: Job = Job().apply {
        complete()
    }

    fun setDetailsData(details: CardDetailsModel.Data) {
        _mutableStateFlowDetails.value = details
    }

    fun blockOrActivateCard(
        canBeActivated: Int,
        canBeBlocked: Int,
        cardInstanceID: String,
        cardID: String,
        dateCardExpiration: String,
    ) {
        // Blocking wins when both flags are 1; if neither is 1, no request is sent and the loading
        // flag is left unchanged.
        when {
            canBeBlocked == 1 -> {
                _mutableStateFlowLoading.value = true
                // Cancel the earlier request so its callbacks cannot overwrite the state set by
                // this one.
                job.cancel()
                job = viewModelScope.request {
                    ResponseHelper.handleResponse(
                        client.postBlockCard(
                            cardInstanceID = cardInstanceID,
                            cardID = cardID,
                            dateCardExpiration = dateCardExpiration,
                        ),
                        onSuccess = {
                            _mutableStateFlowLoading.value = false
                            _mutableStateFlowActivate.value = it.data
                        },
                        onError = {
                            _mutableStateFlowLoading.value = false
                        }
                    )
                }
            }

            canBeActivated == 1 -> {
                _mutableStateFlowLoading.value = true
                job.cancel()
                job = viewModelScope.request {
                    ResponseHelper.handleResponse(
                        client.postActivateCard(
                            cardInstanceID = cardInstanceID,
                            cardID = cardID,
                            dateCardExpiration = dateCardExpiration,
                        ),
                        onSuccess = {
                            _mutableStateFlowLoading.value = false
                            _mutableStateFlowActivate.value = it.data
                        },
                        onError = {
                            _mutableStateFlowLoading.value = false
                        }
                    )
                }
            }
        }
    }
}
