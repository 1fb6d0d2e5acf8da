/*
 * Keeps the PIN typed so far in a StateFlow; callers append digits to it, trim it from the end, or
 * clear it.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginPinViewModel : ViewModel() {

    private val _pinCodeStateFlow = MutableStateFlow("")
    private val pinCodeStateFlow = _pinCodeStateFlow.asStateFlow()

    fun getPinCodeStateFlow(): StateFlow<String> {
        return pinCodeStateFlow
    }

    fun addNumber(string: String) {
        // The check runs before appending, so it only limits the current length: at 5 characters,
        // a two-character string yields 7.
        if (_pinCodeStateFlow.value.length < 6) {
            _pinCodeStateFlow.value += string
        }
    }

    fun removeNumber() {
        if (_pinCodeStateFlow.value.isNotEmpty()) {
            _pinCodeStateFlow.value = _pinCodeStateFlow.value.substring(
                startIndex = 0, endIndex = _pinCodeStateFlow.value.length - 1
            )
        }
    }

    fun resetPinEntered() {
        _pinCodeStateFlow.value = ""
    }
}
