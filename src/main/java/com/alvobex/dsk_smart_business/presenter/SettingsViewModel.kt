/*
 * Mirrors the stored PIN, biometric and dark mode settings into state flows for a settings screen.
 * Each flow is seeded from prefs at construction, and the setters write prefs before updating the
 * matching flow. PIN and biometric can only be switched off here; the update methods re-read prefs
 * to refresh the flows after those values change outside this view model.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.alvobex.dsk_smart_business.data.local.prefs.IPrefsDefault
import com.alvobex.dsk_smart_business.main.BusinessApplication

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsViewModel(private val prefs: IPrefsDefault) : ViewModel() {

    private val _pinSwitchStateFlow = MutableStateFlow(false)
    val pinSwitchStateFlow = _pinSwitchStateFlow.asStateFlow()

    private val _biometricSwitchStateFlow = MutableStateFlow(false)
    val biometricSwitchStateFlow = _biometricSwitchStateFlow.asStateFlow()

    private val _stateFlowSwitchDark = MutableStateFlow(false)
    val stateFlowSwitchDark = _stateFlowSwitchDark.asStateFlow()

    /**
     * Without this seeding the switches would show false until the first write, whatever the
     * stored values are.
     */
    init {
        _pinSwitchStateFlow.value = prefs.pinActivated
        _biometricSwitchStateFlow.value = prefs.biometricActivated
        _stateFlowSwitchDark.value = prefs.darkMode
    }

    /**
     * Prefs is written first so an observer reacting to the flow already reads the new stored
     * value.
     */
    fun disablePin() {
        prefs.pinActivated = false
        _pinSwitchStateFlow.value = false
    }

    fun disableBiometric() {
        prefs.biometricActivated = false
        _biometricSwitchStateFlow.value = false
    }

    /**
     * Reads prefs directly, so this can differ from pinSwitchStateFlow until updatePinActivated is
     * called.
     */
    fun isPinActivated(): Boolean {
        return prefs.pinActivated
    }

    fun isBiometricActivated(): Boolean {
        return prefs.biometricActivated
    }

    /**
     * Pushes the current stored value into the flow; a StateFlow skips emission when it equals the
     * present value.
     */
    fun updatePinActivated() {
        _pinSwitchStateFlow.value = prefs.pinActivated
    }

    fun updateBiometricActivated() {
        _biometricSwitchStateFlow.value = prefs.biometricActivated
    }

    fun setDarkModeActivated(state: Boolean) {
        prefs.darkMode = state
        _stateFlowSwitchDark.value = state
    }

    companion object {

        /**
         * The !! throws if the application container has not set prefsDefault, and the cast is
         * unchecked for any modelClass.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    val prefsDefault = BusinessApplication.appContainer.prefsDefault!!
                    return SettingsViewModel(prefsDefault) as T
                }
            }

        const val TAG = "SettingsViewModel"
    }
}
