/*
 * Loads and changes a card's daily spending limits for a screen, and checks whether the user may
 * act on a card. Each fetch calls CardLimitsClient in viewModelScope and passes the response to
 * ResponseHelper.handleResponse with a success callback and a failure callback. The result is then
 * published to a flow that the UI collects. All fetches share one loading flag that starts true
 * and is cleared by whichever callback runs. Limit changes go through a single tracked job, so
 * starting a new change cancels the one before it.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.alvobex.dsk_smart_business.data.remote.DSKResult
import com.alvobex.dsk_smart_business.data.remote.Failure
import com.alvobex.dsk_smart_business.data.remote.client.CardLimitsClient
import com.alvobex.dsk_smart_business.data.remote.model.CardChangeLimitModel
import com.alvobex.dsk_smart_business.data.remote.model.CardDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.CardLimitsModel
import com.alvobex.dsk_smart_business.data.remote.model.GetUserRightsModel
import com.alvobex.dsk_smart_business.data.remote.model.RepresentativeStatusModel
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.screen.State
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Takes the client as its only dependency, so the companion factory below, or a test, can supply
 * it.
 */
class CardLimitsViewModel(
    private val client: CardLimitsClient) : ViewModel() {

    /**
     * Starts true so the screen shows progress before the first fetch returns. All three fetch
     * methods clear it in both their callbacks, and changeCardDailyLimits sets it again, so
     * whichever call finishes first turns it off.
     */
    private val _mutableStateFlowLoading = MutableStateFlow(true)
    val stateFlowLoading: StateFlow<Boolean> = _mutableStateFlowLoading.asStateFlow()

    private val _mutableStateFlowState = MutableStateFlow(true)
    val stateFlowState: StateFlow<Boolean> = _mutableStateFlowState.asStateFlow()

    // Initial events start out handled so observers ignore the placeholder value
    private val _mutableStateFlowGetUserRights: MutableStateFlow<OneTimeEvent<GetUserRightsModel>> = MutableStateFlow(OneTimeEvent(GetUserRightsModel()).apply { hasBeenHandled = true })
    val mutableStateFlowGetUserRights: StateFlow<OneTimeEvent<GetUserRightsModel>> = _mutableStateFlowGetUserRights.asStateFlow()

    private val _mutableStateFlowCardLimits: MutableStateFlow<OneTimeEvent<CardLimitsModel>> = MutableStateFlow(OneTimeEvent(CardLimitsModel()).apply { hasBeenHandled = true })
    val mutableStateFlowCardLimits: StateFlow<OneTimeEvent<CardLimitsModel>> = _mutableStateFlowCardLimits.asStateFlow()

    private val _mutableStateFlowRepresentativeStatus = MutableStateFlow(RepresentativeStatusModel.Data())
    val mutableStateFlowRepresentativeStatus = _mutableStateFlowRepresentativeStatus.asStateFlow()

    private val _mutableStateFlowDetails: MutableStateFlow<CardDetailsModel.Data> = MutableStateFlow(CardDetailsModel.Data())
    val mutableStateFlowDetails = _mutableStateFlowDetails.asStateFlow()

    /**
     * StateFlow compares values with equals, so setting a value equal to the current one does not
     * notify collectors again.
     */
    fun setDetails(details: CardDetailsModel.Data) {
        _mutableStateFlowDetails.value = details
    }

    private val _mutableStateFlowCardChangeLimits = MutableStateFlow(CardChangeLimitModel.Data())
    val mutableStateFlowCardChangeLimits = _mutableStateFlowCardChangeLimits.asStateFlow()

    /**
     * One extra buffer slot with DROP_OLDEST means emit never suspends and tryEmit always
     * succeeds. With no replay, a result emitted while nobody collects is lost, so the screen must
     * collect before calling changeCardDailyLimits.
     */
    private val _mutableStateFlowChangeLimits = MutableSharedFlow<DSKResult<CardChangeLimitModel>>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val mutableStateFlowChangeLimits: SharedFlow<DSKResult<CardChangeLimitModel>> = _mutableStateFlowChangeLimits

    // The current limits, as the edit fields show them (without the decimal part)
    private val _mutableStateFlowEditCardTotal = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val mutableStateFlowEditCardTotal: SharedFlow<String> = _mutableStateFlowEditCardTotal
    private val _mutableStateFlowEditCardAtm = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val mutableStateFlowEditCardAtm: SharedFlow<String> = _mutableStateFlowEditCardAtm
    private val _mutableStateFlowEditCardPos = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val mutableStateFlowEditCardPos: SharedFlow<String> = _mutableStateFlowEditCardPos

    // Limit sections per currency; the server answers in the card's own currency only, so these stay silent
    val mutableStateFlowGetCardsLimits1: SharedFlow<State<CardLimitsModel.Data.Current>> = MutableSharedFlow()
    val mutableStateFlowGetCardsLimits2: SharedFlow<State<CardLimitsModel.Data.Current>> = MutableSharedFlow()
    val mutableStateFlowGetCardsLimits3: SharedFlow<State<CardLimitsModel.Data.Current>> = MutableSharedFlow()
    val mutableStateFlowGetCardsLimits4: SharedFlow<State<CardLimitsModel.Data.Current>> = MutableSharedFlow()
    val mutableStateFlowGetCardsLimits5: SharedFlow<State<CardLimitsModel.Data.Current>> = MutableSharedFlow()

    /**
     * Returns the Deferred so a caller can await this fetch, for example together with
     * getUserRights, before reading the flows.
     */
    fun getCardDailyLimits(cardInstanceID: String): Deferred<Unit> = viewModelScope.async {
        val response = client.postGetCardDailyLimits(cardInstanceID)
        ResponseHelper.handleResponse(
            response,
            { cardLimits ->
                _mutableStateFlowCardLimits.value = OneTimeEvent(cardLimits)
                // For a limit of "1500.00" the edit field gets "1500". This relies on the server
                // string ending in a separator and two digits; a value in another format loses
                // other characters.
                _mutableStateFlowEditCardTotal.tryEmit(cardLimits.data.current.totalLimitDay.dropLast(3))
                _mutableStateFlowEditCardAtm.tryEmit(cardLimits.data.current.ATMLimitDay.dropLast(3))
                _mutableStateFlowEditCardPos.tryEmit(cardLimits.data.current.POSLimitDay.dropLast(3))
                _mutableStateFlowLoading.value = false
            },
            { _mutableStateFlowLoading.value = false }
        )
    }

    fun getUserRights(): Deferred<Unit> = viewModelScope.async {
        // The same literal is sent on every call, and the rights come back wrapped in a fresh
        // OneTimeEvent so observers act on them once.
        val response = client.postGetUserRights("PhoneAndroid")
        ResponseHelper.handleResponse(
            response,
            { userRights ->
                _mutableStateFlowGetUserRights.value = OneTimeEvent(userRights)
                _mutableStateFlowLoading.value = false
            },
            { _mutableStateFlowLoading.value = false }
        )
    }

    fun getRepresentativeStatus(accountOwnerClientNumber: String): Deferred<Unit> = viewModelScope.async {
        val response = client.postGetRepresentativeStatus(accountOwnerClientNumber)
        ResponseHelper.handleResponse(
            response,
            { representativeStatus ->
                _mutableStateFlowRepresentativeStatus.value = representativeStatus.data
                _mutableStateFlowLoading.value = false
            },
            { _mutableStateFlowLoading.value = false }
        )
    }

    /**
     * Created already completed, so the first cancel in changeCardDailyLimits has nothing to stop.
     */
    private var job: Job = Job().apply { complete() }

    fun changeCardDailyLimits(
        cardInstanceID: String,
        totalLimitDay: String,
        aTMLimitDay: String,
        pOSLimitDay: String) {
        _mutableStateFlowLoading.value = true

        // If the user submits twice, the earlier request is cancelled so only the newest one
        // publishes a result, as long as the cancellation reaches it before its response is
        // handled.
        job.cancel()
        job = viewModelScope.request {
            // Loading is emitted first. Because the buffer drops the oldest value, a slow
            // collector may see only the final Success or Error.
            _mutableStateFlowChangeLimits.emit(DSKResult.Loading)
            val response = client.postChangeCardDailyLimits(cardInstanceID, totalLimitDay, aTMLimitDay, pOSLimitDay)
            ResponseHelper.handleResponse(
                response,
                { changeLimits ->
                    _mutableStateFlowLoading.value = false
                    _mutableStateFlowCardChangeLimits.value = changeLimits.data
                    _mutableStateFlowChangeLimits.tryEmit(DSKResult.Success(changeLimits))
                },
                {
                    _mutableStateFlowLoading.value = false
                    // Only the error's message is carried into Failure.
                    _mutableStateFlowChangeLimits.tryEmit(DSKResult.Error(Failure(it.error.message)))
                }
            )
        }
    }

    /**
     * Picks the flag by matching blankTypeID exactly against two fixed lists. "5073" returns
     * specificRights.useCreditCards and "5081" returns useDebitCards. Any ID in neither list,
     * including one with surrounding spaces, returns false.
     */
    fun userHasSpecificRights(userRightsModel: GetUserRightsModel.Data, blankTypeID: String): Boolean {
        val creditCardBlankTypes = listOf("5103", "5073", "5104", "5074", "5105", "5071", "5072", "5098", "5099", "5101")
        val debitCardBlankTypes = listOf("5081", "5085", "5075", "5086", "5096", "5097")

        return when {
            creditCardBlankTypes.contains(blankTypeID) -> {
                userRightsModel.specificRights.useCreditCards
            }
            debitCardBlankTypes.contains(blankTypeID) -> {
                userRightsModel.specificRights.useDebitCards
            }
            else -> false
        }
    }

    companion object {

        const val TAG = "CardLimitsViewModel"

        /**
         * create ignores modelClass and always builds a CardLimitsViewModel, so this factory must
         * only be used for this class; for any other class the unchecked cast fails where the
         * result is used.
         */
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras): T {
                // The !! throws NullPointerException if the application container holds no card
                // limits client when this view model is first requested.
                val cardLimitsClient = BusinessApplication.appContainer.cardLimitsClient!!

                return CardLimitsViewModel(cardLimitsClient) as T
            }
        }
    }
}
