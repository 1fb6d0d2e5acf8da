/*
 * Posts a JSON array of bulk items with a target through the injected client and exposes the
 * outcome to the UI as state flows. Each call of initBulkRequestAuth raises the loading flag,
 * sends the request, and then, inside ResponseHelper.handleResponse, clears the flag and publishes
 * either the returned data as a fresh one-time event or a "generalError" status screen event. The
 * companion factory builds the view model with the client held by the application container.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.alvobex.dsk_smart_business.data.remote.client.BulkRequestAuthClient
import com.alvobex.dsk_smart_business.data.remote.model.BulkRequestAuthModel
import com.alvobex.dsk_smart_business.data.remote.model.DeletePaymentModel
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.main.BusinessApplication

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.json.JSONArray

class PendingFragmentBulkInfoViewModel(private val client: BulkRequestAuthClient) : ViewModel() {

    /**
     * Unlike the other event flows, this initial event is not marked handled, so it carries empty
     * data that a first observer may still treat as new.
     */
    private val _stateFlowBulkReqAuth = MutableStateFlow(
        OneTimeEvent(BulkRequestAuthModel.Data()),
    )
    val stateFlowBulkReqAuth = _stateFlowBulkReqAuth.asStateFlow()

    private val _stateFlowPayment = MutableStateFlow(PendingPaymentsModel.Data.Item())
    val stateFlowPayment = _stateFlowPayment.asStateFlow()

    // Initial events are marked handled so observers ignore them
    private val _stateFlowErrorMessage = MutableStateFlow(OneTimeEvent("").apply { hasBeenHandled = true })
    val stateFlowErrorMessage = _stateFlowErrorMessage.asStateFlow()

    private val _stateFlowDeletePayment =
        MutableStateFlow(OneTimeEvent(DeletePaymentModel()).apply { hasBeenHandled = true })
    val stateFlowDeletePayment = _stateFlowDeletePayment.asStateFlow()

    private val _stateFlowLoading = MutableStateFlow(false)
    val stateFlowLoading = _stateFlowLoading.asStateFlow()

    /**
     * Starts at "sign" already handled, so observers ignore it until a request failure replaces it
     * with "generalError".
     */
    private val _stateFlowStatusScreen = MutableStateFlow(
        OneTimeEvent("sign").apply { hasBeenHandled = true },
    )
    val stateFlowStatusScreen = _stateFlowStatusScreen.asStateFlow()

    /**
     * Returns the Job from request so the caller can keep or cancel it; the device name
     * "PhoneAndroid" is sent as the first argument on every call.
     */
    fun initBulkRequestAuth(array: JSONArray, target: String): Job = viewModelScope.request {
            _stateFlowLoading.value = true
            val response = client.postBulkRequestAuth(
                "PhoneAndroid",
                array,
                target,
            )
            // Both handlers clear loading before publishing, so observers never see a result or
            // error while the spinner flag is still true; failures go to the status screen flow,
            // not the error message flow.
            ResponseHelper.handleResponse(response, {
                _stateFlowLoading.value = false
                _stateFlowBulkReqAuth.value = OneTimeEvent(it.data)
            }, {
                _stateFlowLoading.value = false
                _stateFlowStatusScreen.value =
                    OneTimeEvent("generalError")
            })
        }

    companion object {

        /**
         * The !! throws if the application container has not yet created the client, and the cast
         * is unchecked because this view model is returned whatever modelClass asks for.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    val bulkInfoRequestAuthClient =
                        BusinessApplication.appContainer.bulkInfoRequestAuthClient!!
                    return PendingFragmentBulkInfoViewModel(bulkInfoRequestAuthClient) as T
                }
            }

        const val TAG = "PendingFragmentBulkInfoViewModel"
    }
}
