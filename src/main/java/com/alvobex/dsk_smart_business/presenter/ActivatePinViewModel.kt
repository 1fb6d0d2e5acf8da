/*
 * Runs a two-stage PIN entry in which digits accumulate up to six. In START, a full PIN is checked
 * by the repeated-digit and consecutive-sequence rules, then remembered, and the stage moves to
 * CONFIRM. In CONFIRM, a matching entry is sent to the server, and on success pinActivated is
 * saved and the completion flow turns true. Errors are exposed as string resource ids, and the
 * next key press or deletion resets them to 0.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.PinActivateState
import com.alvobex.dsk_smart_business.data.local.prefs.IPrefsDefault
import com.alvobex.dsk_smart_business.data.remote.client.PinRegisterClient
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.utils.PinHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Представляет бизнес логику активации ПИН-кода. */
class ActivatePinViewModel(
    private val client: PinRegisterClient,
    private val prefs: IPrefsDefault
) : ViewModel() {
    private val _pinStateFlow = MutableStateFlow(PinActivateState.START)
    val pinStateFlow: StateFlow<PinActivateState> = _pinStateFlow.asStateFlow() /** Задаётся ли ПИН-код или подтверждается. */

    private val _pinCodeStateFlow = MutableStateFlow("")
    val pinCodeStateFlow: StateFlow<String> = _pinCodeStateFlow.asStateFlow() /** ПИН-код. */

    private val _mutableStateFlowErrorResource = MutableStateFlow(0)
    val stateFlowError: StateFlow<Int> = _mutableStateFlowErrorResource.asStateFlow()/** Поток ошибки. */

    private val _mutableStateFlowComplete = MutableStateFlow(false)
    val stateFlowComplete: StateFlow<Boolean> = _mutableStateFlowComplete.asStateFlow()/** Поток завершения. */

    /**
     * Holds the first accepted PIN between stages. It is set only when leaving START and is
     * compared only in CONFIRM.
     */
    private var pinForConfirmation = ""

    /**
     * Добавляет цифру в пин-код.
     *
     */
    fun addNumber(string: String) {
        // Once six characters are held, further calls do nothing. After a matching confirmation
        // the six digits stay in the flow, so key presses are ignored while registration runs.
        if (_pinCodeStateFlow.value.length < 6) {
            _mutableStateFlowErrorResource.value = 0
            _pinCodeStateFlow.value += string
            // Validation runs only at exactly six characters. For example, pressing 1, 2, 3, 4, 5
            // and 6 in turn triggers it on the sixth call.
            if (_pinCodeStateFlow.value.length == 6) {
                if (_pinStateFlow.value == PinActivateState.START) {
                    // Each rejection clears the entry but keeps the START stage, so the user
                    // enters the first PIN again from scratch.
                    if (PinHelper.isSamePinDigits(_pinCodeStateFlow.value)) {
                        _mutableStateFlowErrorResource.value = R.string.pin_same_digits
                        _pinCodeStateFlow.value = ""
                    } else if (PinHelper.isAscendingOrDescending(_pinCodeStateFlow.value)) {
                        _mutableStateFlowErrorResource.value = R.string.pin_consecutive
                        _pinCodeStateFlow.value = ""
                    } else {
                        // The code is cleared before the stage changes, so observers of CONFIRM
                        // see an empty entry.
                        pinForConfirmation = _pinCodeStateFlow.value
                        _pinCodeStateFlow.value = ""
                        _pinStateFlow.value = PinActivateState.CONFIRM
                    }
                } else if (_pinStateFlow.value == PinActivateState.CONFIRM) {
                    if (_pinCodeStateFlow.value == pinForConfirmation) {
                        initRegisterPin(pinForConfirmation)
                    } else {
                        // A mismatch clears only the typed code. The stage stays CONFIRM and
                        // pinForConfirmation is kept, so the user retries the confirmation rather
                        // than choosing a new PIN.
                        _mutableStateFlowErrorResource.value = R.string.pin_mismatch
                        _pinCodeStateFlow.value = ""
                    }
                }
            }
        }
    }

    /** Регистрирует ПИН-код. */
    private fun initRegisterPin(pin: String): Job = viewModelScope.request {
        val response = client.postRegisterPin(pin)
        // On success the preference is written before completion is signalled, so anything
        // reacting to stateFlowComplete finds pinActivated already true.
        ResponseHelper.handleResponse(response, onSuccess = {
            prefs.pinActivated = true
            _mutableStateFlowComplete.value = true
        })
    }

    /** Удаляет цифру из пин-кода. */
    fun removeNumber() {
        // On an empty entry nothing is removed, but the error is still cleared below.
        if (_pinCodeStateFlow.value.isNotEmpty()) {
            _pinCodeStateFlow.value =
                _pinCodeStateFlow.value.substring(startIndex = 0, endIndex = _pinCodeStateFlow.value.length - 1)
        }
        _mutableStateFlowErrorResource.value = 0
    }

    /**
     * Writes only the pinBiometricInvite preference and changes none of the flows here.
     */
    fun disablePinBiometricInvite() {
        prefs.pinBiometricInvite = false
    }

    companion object {
        const val TAG = "PinActivateViewModel"

        /** Фабрика для создания ViewModel. */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Dependencies are force-unwrapped, so create throws if the container field is
                // null. modelClass is ignored and the result is cast unchecked to T.
                val pinRegisterClient = BusinessApplication.appContainer.pinRegisterClient!!
                val prefsDefault = BusinessApplication.appContainer.prefsDefault!!
                return ActivatePinViewModel(pinRegisterClient, prefsDefault) as T
            }
        }
    }
}
