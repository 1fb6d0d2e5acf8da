/*
 * Turns Retrofit responses into app-wide UI state: handleResponse classifies each body through
 * ResponseUtils, then calls back, raises the session-expired flag, sends a maintenance event or
 * posts an error. Loading, session expiry and server errors are StateFlows, while maintenance goes
 * through a Channel so each event reaches a single collector once. Session expiry and
 * ExceptionHandler.handler clear the loading flag that initLoading sets.
 */
package com.alvobex.dsk_smart_business.data.remote.utils

import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.remote.model.IResponse
import com.alvobex.dsk_smart_business.data.remote.model.ResponseModel
import com.alvobex.dsk_smart_business.main.MaintenanceError
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.Response

object ResponseHelper {

    // Initial event is already handled so collectors don't report an error on start
    private val _stateFlowServerError: MutableStateFlow<OneTimeEvent<IResponse>> =
        MutableStateFlow(OneTimeEvent(ResponseModel()).apply { hasBeenHandled = true })
    val stateFlowServerError: StateFlow<OneTimeEvent<IResponse>> = _stateFlowServerError.asStateFlow()

    private val _stateFlowLoading = MutableStateFlow(false)
    val stateFlowLoading: StateFlow<Boolean> = _stateFlowLoading.asStateFlow()

    /**
     * Stays true until resetSessionStateFlow is called; a StateFlow does not re-emit an equal
     * value, so a second expiry before the reset goes unseen.
     */
    private val _stateFlowSessionExpired = MutableStateFlow(false)
    val stateFlowSessionExpired: StateFlow<Boolean> = _stateFlowSessionExpired.asStateFlow()

    /**
     * Default capacity is rendezvous, so each send in updateStateFlowMaintenance suspends
     * handleResponse until a flowMaintenance collector takes the value.
     */
    private val _channelMaintenance = Channel<MaintenanceError>()
    val flowMaintenance: Flow<MaintenanceError> = _channelMaintenance.receiveAsFlow()

    /**
     * The checks run in a fixed order: OK, then session expiry, then maintenance, and only then
     * `onError`. An HTTP failure or a null body is reported as an `IOException` on
     * `ExceptionHandler`'s error flow.
     */
    suspend fun <T : IResponse> handleResponse(
        response: Response<T>,
        onSuccess: (T) -> Unit,
        onError: (T) -> Unit = { initServerError(response) }
    ) {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                when {
                    // Order matters: a body with code 0 but a message other than "Ok." is not OK
                    // and falls through to the later checks.
                    ResponseUtils.isResponseOK(resultResponse) -> {
                        onSuccess(resultResponse)
                    }
                    ResponseUtils.isSessionExpired(resultResponse) -> {
                        // Codes 2 and 3 set reinstall to true and code 8 sets it to false; both
                        // values are stored before the flag is raised.
                        UserData.setSessionExpiredMessage(resultResponse.error.message)
                        UserData.setShouldReinstall(ResponseUtils.isReinstall(resultResponse))
                        _stateFlowSessionExpired.value = true
                        cancelLoading()
                    }
                    ResponseUtils.isMaintenance(resultResponse) -> {
                        updateStateFlowMaintenance(resultResponse.error.code)
                    }
                    else -> {
                        onError(resultResponse)
                    }
                }
            } ?: kotlin.run {
                // A successful status with a null body is reported the same way as an HTTP
                // failure.
                ExceptionHandler.mutableStateFlowError.value = OneTimeEvent(IOException())
            }
        } else {
            ExceptionHandler.mutableStateFlowError.value = OneTimeEvent(IOException())
        }
    }

    fun initLoading() {
        _stateFlowLoading.value = true
    }

    fun cancelLoading() {
        _stateFlowLoading.value = false
    }

    fun resetSessionStateFlow() {
        _stateFlowSessionExpired.value = false
    }

    /**
     * A null body posts nothing; otherwise the new event starts unhandled, so its content is taken
     * once.
     */
    fun <T : IResponse> initServerError(response: Response<T>) {
        response.body()?.let {
            _stateFlowServerError.value = OneTimeEvent(it)
        }
    }

    private suspend fun updateStateFlowMaintenance(
        code: Int
    ) {
        // Covers the same four codes as ResponseUtils.isMaintenance, so a response routed here
        // sends exactly one event.
        when(code) {
            MaintenanceError.MAINTENANCE.code -> _channelMaintenance.send(MaintenanceError.MAINTENANCE)
            MaintenanceError.INCIDENT.code -> _channelMaintenance.send(MaintenanceError.INCIDENT)
            MaintenanceError.EURO_BEFORE.code -> _channelMaintenance.send(MaintenanceError.EURO_BEFORE)
            MaintenanceError.EURO_AFTER.code -> _channelMaintenance.send(MaintenanceError.EURO_AFTER)
        }
    }
}
