/*
 * Drives biometric activation in two steps. initRegisterBiometric asks the server for a value and
 * publishes its encrypt_me string as a one-time event. Later, persistCiphertextWrapper stores a
 * CiphertextWrapper supplied by the caller and marks biometrics activated in the default prefs.
 * Instances are meant to come from the companion factory, which takes every dependency from the
 * application's container.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.alvobex.dsk_smart_business.biometric.CiphertextWrapper
import com.alvobex.dsk_smart_business.data.local.prefs.IPrefsBiometric
import com.alvobex.dsk_smart_business.data.local.prefs.IPrefsDefault
import com.alvobex.dsk_smart_business.data.remote.client.BiometricRegisterClient
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.main.BusinessApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Представляет бизнес логику активации биометрии. */
class ActivateBiometricViewModel(
    private val client: BiometricRegisterClient,
    private val prefs: IPrefsDefault,
    private val prefsBiometrics: IPrefsBiometric
) : ViewModel() {
    private val _mutableStateFlowErrorResource = MutableStateFlow(0)
    val stateFlowError: StateFlow<Int> = _mutableStateFlowErrorResource.asStateFlow()/** Поток ошибки. */

    // Начальное событие уже помечено обработанным, чтобы пустая строка не была получена подписчиком.
    private val _stateFlowBase64 = MutableStateFlow(OneTimeEvent("").apply { hasBeenHandled = true })
    val stateFlowBase64: StateFlow<OneTimeEvent<String>> = _stateFlowBase64.asStateFlow()/** Поток строки base64, полученной от сервера. */

    /** Инициирует процесс регистрации биометрии. */
    fun initRegisterBiometric(): Job = viewModelScope.request {
        // The returned Job lets the caller cancel or join the server request.
        val response = client.postRegisterBiometric()
        // Only a success handler is given here, and each success replaces the flow's value with a
        // new, unhandled event that carries data.encrypt_me.
        ResponseHelper.handleResponse(response, onSuccess = {
            _stateFlowBase64.value = OneTimeEvent(it.data.encrypt_me)
        })
    }

    /** Сохраняет зашифрованный токен и отмечает биометрию активированной. */
    fun persistCiphertextWrapper(encryptedServerTokenWrapper: CiphertextWrapper) {
        // The wrapper is written before the flag, so within this method biometricActivated becomes
        // true only after a ciphertext has been stored.
        prefsBiometrics.ciphertextWrapper = encryptedServerTokenWrapper
        prefs.biometricActivated = true
    }

    companion object {
        const val TAG = "ActivateBiometricViewModel"


        /** Фабрика для создания ViewModel. */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Each dependency is force-unwrapped, so create throws NullPointerException if the
                // container has not filled that field yet.
                val biometricRegisterClient =
                    BusinessApplication.appContainer.biometricRegisterClient!!
                val prefsDefault = BusinessApplication.appContainer.prefsDefault!!
                val prefsBiometric = BusinessApplication.appContainer.prefsBiometric!!
                // modelClass is ignored and the result is cast unchecked to T, which holds only
                // when this ViewModel type is requested.
                return ActivateBiometricViewModel(
                    biometricRegisterClient,
                    prefsDefault,
                    prefsBiometric
                ) as T
            }
        }
    }
}
