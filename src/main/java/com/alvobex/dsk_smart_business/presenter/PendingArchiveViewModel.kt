/*
 * Backs the pending/archive payments screen: it holds the selected tab, a loading flag, the chosen
 * date range, the fetched payment lists, and one-shot delete and error events as state flows for
 * the UI to observe. Switching tabs through changeState starts the matching fetch. Pending and
 * archive fetches share one job field, so starting either cancels the one still running. Results
 * land in a single wrapper tagged PENDING or ARCHIVE, with the other tab's list left empty.
 * Deletion runs outside that job and reports back through two events on success.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.alvobex.dsk_smart_business.data.local.PredefinedDatePeriods
import com.alvobex.dsk_smart_business.data.local.PredefinedDatePeriods.TEN_TRANSACTIONS
import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState
import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState.ARCHIVE
import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState.INITIAL
import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState.PENDING
import com.alvobex.dsk_smart_business.data.remote.client.PendingArchiveClient
import com.alvobex.dsk_smart_business.data.remote.model.DeletePaymentModel
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper.cancelLoading
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper.handleResponse
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper.initLoading
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.screen.PendingArchivePaymentsWrapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PendingArchiveViewModel(private val client: PendingArchiveClient) : ViewModel() {

    private val _mutableStateFlowState = MutableStateFlow(PENDING)
    val stateFlowState: StateFlow<PendingArchiveState> = _mutableStateFlowState.asStateFlow()

    private val _mutableStateFlowLoading = MutableStateFlow(true)
    val stateFlowLoading: StateFlow<Boolean> = _mutableStateFlowLoading.asStateFlow()

    private val _mutableStateFlowPairDates = MutableStateFlow<Pair<Date, Date>?>(null)
    val stateFlowPairDates: StateFlow<Pair<Date, Date>?> = _mutableStateFlowPairDates.asStateFlow()

    /**
     * Seeded with an empty model already flagged as handled; each real deletion replaces the whole
     * event object rather than mutating it.
     */
    private val _stateFlowDeletePayment = MutableStateFlow<OneTimeEvent<DeletePaymentModel>>(OneTimeEvent(DeletePaymentModel()).also { it.hasBeenHandled = true })
    val stateFlowDeletePayment = _stateFlowDeletePayment.asStateFlow()

    private val _stateFlowDeletePaymentFromList = MutableStateFlow<OneTimeEvent<PendingPaymentsModel.Data.Item>>(OneTimeEvent(PendingPaymentsModel.Data.Item()).also { it.hasBeenHandled = true })
    val stateFlowDeletePaymentFromList = _stateFlowDeletePaymentFromList.asStateFlow()

    private val _stateFlowError = MutableStateFlow(OneTimeEvent("").also { it.hasBeenHandled = true })
    val stateFlowError = _stateFlowError.asStateFlow()

    private val _mutableStateFlowPayments = MutableStateFlow(PendingArchivePaymentsWrapper(INITIAL, listOf(), listOf()))
    val stateFlowPayments: StateFlow<PendingArchivePaymentsWrapper> = _mutableStateFlowPayments.asStateFlow()

    /**
     * Changed only when an archive fetch succeeds, so getCurrentFilter reports the filter whose
     * data is shown, not the last one requested.
     */
    private var selectedFilter: PredefinedDatePeriods = TEN_TRANSACTIONS

    /**
     * Starts completed so the first cancel() does nothing. Pending fetches, archive fetches and
     * clearPaymentsState use it; initDeletePayment does not.
     */
    private var job: Job = Job().also { it.complete() }

    /*
    * operation in communication with server (get pending or archive payments)
    * */

    fun getCurrentFilter(): PredefinedDatePeriods{
        return selectedFilter
    }


    /**
     * Both the success and the error branch clear loading. The result fills the pending slot and
     * leaves the archive list empty.
     */
    fun initGetPaymentOrdersPendingRequest() {
        _mutableStateFlowLoading.value = true
        // Cancelling first stops a slower earlier fetch, for example an archive one, from
        // overwriting the list of the tab now shown.
        job.cancel()
        job = viewModelScope.request {
            val responseXml = client.postGetPaymentOrdersPending("PhoneAndroid")

            ResponseHelper.handleResponse(responseXml, { response ->
                _mutableStateFlowLoading.value = false
                _mutableStateFlowPayments.value = PendingArchivePaymentsWrapper(PENDING, response.data.item, listOf())
            }) { _ ->
                _mutableStateFlowLoading.value = false
            }
        }
    }

    /**
     * The in-flight fetch is cancelled so a late response cannot refill the list after the reset;
     * the selected tab in stateFlowState is left unchanged.
     */
    fun clearPaymentsState() {
        job.cancel()
        _mutableStateFlowPayments.value = PendingArchivePaymentsWrapper(INITIAL, listOf(), listOf())
        _mutableStateFlowLoading.value = false
    }

    /**
     * changeState(ARCHIVE) relies on these defaults: TEN_TRANSACTIONS with no range, which sends
     * both date strings empty.
     */
    fun initGetPaymentOrdersArchiveRequest(
        filter: PredefinedDatePeriods = TEN_TRANSACTIONS,
        pairDates: Pair<Date, Date>? = null
    ) {
        _mutableStateFlowLoading.value = true
        job.cancel()
        // The range is published before the request runs, so observers see it even when the fetch
        // later fails.
        _mutableStateFlowPairDates.value = pairDates
        job = viewModelScope.request {

            // These stay empty when no range is given, and the server call receives the empty
            // strings.
            var dateFrom = ""
            var dateTo = ""

            pairDates?.let {
                // The pattern gives eight digits: four for the year, then two each for the month
                // and day, zero-padded.
                // The picker gives midnight UTC, so the dates are formatted in UTC.
                val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                dateFrom = simpleDateFormat.format(pairDates.first)
                dateTo = simpleDateFormat.format(pairDates.second)
            }

            val responseXml = client.postGetPaymentOrdersArchive("PhoneAndroid", dateFrom, dateTo)

            // Loading is cleared before the response is inspected, so it turns off on failure as
            // well; only a success lambda is passed below.
            _mutableStateFlowLoading.value = false

            // On success the filter is committed and the items fill the archive slot, with an
            // empty pending list.
            ResponseHelper.handleResponse(responseXml, { response ->
                selectedFilter = filter
                _mutableStateFlowPayments.value = PendingArchivePaymentsWrapper(ARCHIVE, listOf(), response.data.item)
            })
        }
    }

    /**
     * Returns true only when it switched the tab back to PENDING. Unlike changeState it starts no
     * fetch, so the caller decides whether to reload. From ARCHIVE it sets PENDING and returns
     * true; already on PENDING it returns false.
     */
    fun reClickPending(): Boolean {
        return if (stateFlowState.value == PENDING) {
            false
        } else {
            _mutableStateFlowState.value = PENDING
            true
        }
    }

    /**
     * Selecting the current tab again does nothing, so repeated taps do not refetch. Any state
     * other than PENDING or ARCHIVE is stored without starting a request.
     */
    fun changeState(state: PendingArchiveState) {
        if (_mutableStateFlowState.value != state) {
            _mutableStateFlowState.value = state

            when (state) {
                PENDING -> initGetPaymentOrdersPendingRequest()
                ARCHIVE -> initGetPaymentOrdersArchiveRequest()
                else -> {}
            }
        }
    }

    /*
* operation in communication with server and updating the state of the application (delete payment)
* */

    fun initDeletePayment(mPaymentId: String, mModel: PendingPaymentsModel.Data.Item) = viewModelScope.request {
        // The global loading helpers are used here, not the loading flow above, because this
        // request is not tied to job and a tab switch does not cancel it.
        initLoading()

        val responseXml = client.postDeletePayment(mPaymentId)

        handleResponse(responseXml, { response ->
            cancelLoading()

            // The comparison with true keeps a null flag on the failure path. On success two
            // events are emitted: the response, and the removed item so the list can drop it.
            if (response.data.operationStatus.success == true){
                _stateFlowDeletePayment.value = OneTimeEvent(response)
                _stateFlowDeletePaymentFromList.value = OneTimeEvent(mModel)
            }
            else{
                _stateFlowError.value = OneTimeEvent("Payment not deleted!")
            }
        }) { error ->
            cancelLoading()
            // A failed call and a server-side refusal give the same message.
            _stateFlowError.value = OneTimeEvent("Payment not deleted!")
        }
    }

    companion object {
        const val TAG = "PendingArchiveViewModel"

        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // The !! throws if the application container has no client when the screen first
                // asks for this view model.
                val client = BusinessApplication.appContainer.pendingArchiveClient!!
                return PendingArchiveViewModel(client) as T
            }
        }
    }
}
