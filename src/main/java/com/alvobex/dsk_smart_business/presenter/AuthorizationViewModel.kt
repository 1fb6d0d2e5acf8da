/*
 * Runs the authorization screens: password, PIN and biometric login, SMS activation, token status,
 * logout and local login settings, with every result exposed as a StateFlow. Each login method
 * checks the network monitor, posts through the client and hands the response to
 * ResponseHelper.handleResponse, whose first callback goes to proceedLogin and whose second emits
 * a server error event. proceedLogin either starts SMS activation by storing activationID, which
 * initLoginSms later needs, or stores the user in UserData and moves the app state on. After a
 * login, updateTokenFlow runs on the login data and again when initGetTokenRequest brings token
 * info.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.alvobex.dsk_smart_business.JsonParser
import com.alvobex.dsk_smart_business.biometric.CiphertextWrapper
import com.alvobex.dsk_smart_business.data.local.AppState
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.prefs.IPrefsBiometric
import com.alvobex.dsk_smart_business.data.local.prefs.IPrefsDefault
import com.alvobex.dsk_smart_business.data.local.prefs.IPrefsQuickLinks
import com.alvobex.dsk_smart_business.data.remote.client.AuthorizationClient
import com.alvobex.dsk_smart_business.data.remote.model.LoginModel
import com.alvobex.dsk_smart_business.data.remote.utils.ExceptionHandler
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseUtils
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.network.INetworkMonitor

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * All five dependencies are supplied by the companion factory from the application container.
 */
class AuthorizationViewModel(

    private val mClient: AuthorizationClient,
    private val prefs: IPrefsDefault,
    private val prefsQuickLinks: IPrefsQuickLinks,
    private val prefsBiometric: IPrefsBiometric,
    private val networkMonitor: INetworkMonitor,

    ) : ViewModel() {

    // Initial events are marked as handled so observers ignore them
    private val _mutableStateFlowSms = MutableStateFlow(OneTimeEvent("").apply { hasBeenHandled = true })
    /**
     * Carries the masked mobile number when a login answers with an activation ID, telling the UI
     * to ask for the SMS code.
     */
    val stateFlowSms = _mutableStateFlowSms.asStateFlow()

    /**
     * Turns true after any successful login and stays true until resetLoginFlow clears it.
     */
    private val _mutableStateFlowLogin = MutableStateFlow(false)
    val stateFlowLogin = _mutableStateFlowLogin.asStateFlow()

    /**
     * Starts true; only initLoginSms changes it, setting true during the SMS request and false
     * afterwards.
     */
    private val _mutableStateFlowLoading = MutableStateFlow(true)
    val stateFlowLoading = _mutableStateFlowLoading.asStateFlow()

    /**
     * Set during PIN and biometric requests, and by initPinLoading and cancelPinLoading.
     */
    private val _mutableStateFlowPinLoading = MutableStateFlow(false)
    val stateFlowPinLoading = _mutableStateFlowPinLoading.asStateFlow()

    private val _stateFlowAppState = MutableStateFlow(AppState.NOT_LOGGED)
    val stateFlowAppState = _stateFlowAppState.asStateFlow()

    /**
     * These defaults are overwritten in init from the stored preferences.
     */
    private val _mutableStateFlowLanguage = MutableStateFlow("bg")
    val stateFlowLanguage = _mutableStateFlowLanguage.asStateFlow()

    private val _stateFlowOrientation = MutableStateFlow("portrait")
    val stateFlowOrientation = _stateFlowOrientation.asStateFlow()

    /**
     * Empty when a signing method is available, otherwise a status description from UserData; see
     * updateTokenFlow.
     */
    private val _stateFlowToken = MutableStateFlow("")
    val stateFlowToken = _stateFlowToken.asStateFlow()

    /**
     * Holds the whole LoginModel, not just a message, so observers can read the error code.
     */
    private val _mutableStateFlowServerError = MutableStateFlow(OneTimeEvent(LoginModel()).apply { hasBeenHandled = true })
    val stateFlowServerError = _mutableStateFlowServerError.asStateFlow()

    private val _mutableStateFlowError = MutableStateFlow(OneTimeEvent("").apply { hasBeenHandled = true })
    val stateFlowError = _mutableStateFlowError.asStateFlow()

    private val _mutableStateFlowBiometric = MutableStateFlow(false)
    val stateFlowBiometric = _mutableStateFlowBiometric.asStateFlow()

    private val _stateFlowNoNetworkAlert = MutableStateFlow(false)
    val stateFlowNoNetworkAlert = _stateFlowNoNetworkAlert.asStateFlow()

    /**
     * Written by proceedLogin, read by initLoginSms and cleared when the SMS step succeeds.
     */
    private var activationID: String = ""
    /**
     * Set inside the logout coroutine and cleared by proceedLogin or checkForBiometricPrompt.
     */
    private var isAppAfterLogout: Boolean = false

    init {
        _mutableStateFlowLanguage.value = prefs.language
        _stateFlowOrientation.value = prefs.orientation
        _mutableStateFlowBiometric.value = prefs.biometricActivated
    }

    fun resetLoginFlow() {
        _mutableStateFlowLogin.value = false
    }

    fun resetAppStateLiveData() {
        _stateFlowAppState.value = AppState.NOT_LOGGED
    }

    /**
     * When offline, only the no-network alert is raised and no request is sent; the password is
     * sent as an MD5 hash.
     */
    fun initPassLogin(username: String, password: String): Job {
        return viewModelScope.request {
            if (!networkMonitor.stateFlowIsConnected.value) {
                _stateFlowNoNetworkAlert.value = true
                return@request
            }
            val response = mClient.postLogin(username, JsonParser.MD5_Hash(password))
            ResponseHelper.handleResponse(response,
                { proceedLogin(it) },
                { _mutableStateFlowServerError.value = OneTimeEvent(it) }
            )
        }
    }

    /**
     * PIN loading is raised, then the request waits 500 ms before posting.
     */
    fun initPinLogin(pinCode: String): Job {
        return viewModelScope.request {
            if (!networkMonitor.stateFlowIsConnected.value) {
                _stateFlowNoNetworkAlert.value = true
                return@request
            }
            _mutableStateFlowPinLoading.value = true
            delay(500)
            val response = mClient.postLogin(pinCode)
            ResponseHelper.handleResponse(response,
                { proceedLogin(it) },
                {
                    // Only error codes 32 and 35 clear the stored PIN flag; any other error leaves
                    // it set.
                    if (it.error.code == 32 || it.error.code == 35) {
                        prefs.pinActivated = false
                    }
                    _mutableStateFlowServerError.value = OneTimeEvent(it)
                }
            )
            // Reached after either callback, so the spinner ends on both success and server error.
            _mutableStateFlowPinLoading.value = false
        }
    }

    fun initBioLogin(bio: String): Job {
        return viewModelScope.request {
            if (!networkMonitor.stateFlowIsConnected.value) {
                _stateFlowNoNetworkAlert.value = true
                return@request
            }
            // The network check runs first, so an offline device gets the alert even when already
            // logged in; otherwise a second biometric login is ignored while the app state is
            // anything but NOT_LOGGED.
            if (_stateFlowAppState.value != AppState.NOT_LOGGED) {
                return@request
            }
            _mutableStateFlowPinLoading.value = true
            delay(500)
            val response = mClient.postLoginBio(bio)
            ResponseHelper.handleResponse(response,
                { proceedLogin(it) },
                { _mutableStateFlowServerError.value = OneTimeEvent(it) }
            )
            _mutableStateFlowPinLoading.value = false
        }
    }

    fun resetNoNetworkAlert() {
        _stateFlowNoNetworkAlert.value = false
    }

    private fun proceedLogin(model: LoginModel) {
        isAppAfterLogout = false
        // A non-empty activation ID means SMS activation is needed, so stored PIN and biometric
        // settings and quick links are cleared before the masked number is emitted.
        if (model.activationID.isNotEmpty()) {
            activationID = model.activationID
            prefs.pinActivated = false
            prefs.biometricActivated = false
            prefsQuickLinks.resetQuickLinks()
            _mutableStateFlowSms.value = OneTimeEvent(model.mobileNumberMasked)
        } else {
            _mutableStateFlowBiometric.value = prefs.biometricActivated
            // Names of length zero or one count as BSSON: "" or "A" gives true, "AB" gives false.
            model.isBSSON = model.representedCompanyName.length <= 1
            UserData.set(model)
            // pinBiometricInvite decides whether the user goes to PIN_ACTIVATION or straight to
            // LOGGED.
            if (prefs.pinBiometricInvite) {
                _stateFlowAppState.value = AppState.PIN_ACTIVATION
                _mutableStateFlowLogin.value = true
            } else {
                _stateFlowAppState.value = AppState.LOGGED
                _mutableStateFlowLogin.value = true
            }
            updateTokenFlow()
            initGetTokenRequest()
        }
    }

    /**
     * Needs the activationID left by proceedLogin; it waits 1000 ms after showing loading before
     * posting.
     */
    fun initLoginSms(smsCode: String): Job {
        return viewModelScope.request {
            _mutableStateFlowLoading.value = true
            delay(1000)
            val response = mClient.postLoginSms(activationID, smsCode)
            ResponseHelper.handleResponse(response,
                {
                    activationID = ""
                    prefs.installationId = it.installationID
                    it.isBSSON = it.representedCompanyName.length <= 1
                    UserData.set(it)
                    _mutableStateFlowLogin.value = true
                    // After SMS activation the state is always PIN_ACTIVATION, whatever
                    // pinBiometricInvite says.
                    _stateFlowAppState.value = AppState.PIN_ACTIVATION

                    updateTokenFlow()
                    initGetTokenRequest()
                },
                {
                    // Loading is cleared here and again after handleResponse returns, which is
                    // harmless.
                    _mutableStateFlowLoading.value = false
                    _mutableStateFlowError.value = OneTimeEvent(it.error.message)
                }
            )
            _mutableStateFlowLoading.value = false
        }
    }

    /**
     * Uses the skip-errors handler; a failed response, a null body or a body that fails
     * isResponseOK is dropped silently, leaving the token flow as the login set it.
     */
    private fun initGetTokenRequest(): Job {
        return viewModelScope.request(ExceptionHandler.handlerSkipErrors) {
            val response = mClient.getTokenInfo()
            if (!response.isSuccessful || response.body() == null) {
                return@request
            }
            response.body()?.takeIf { ResponseUtils.isResponseOK(it) }?.let {
                UserData.addTokenInfo(it)
                updateTokenFlow()
            }
        }
    }

    /**
     * Checks run in order and compare without case. Signature "sms" with certificate "1" gives
     * empty; a token flag "TRUE" or "1" gives empty; a software token "true" or "1" gives empty;
     * signature SMS with certificate "0" gives the certificate description; anything else gives
     * the token description.
     */
    private fun updateTokenFlow() {
        if (UserData.getSignatureMethod().equals("SMS", true) &&
            UserData.getCertificateAvailableFlag().equals("1", true)
        ) {
            _stateFlowToken.value = ""
        } else if (UserData.getTokenAvailableFlag().equals("true", true) ||
            UserData.getTokenAvailableFlag().equals("1", true)
        ) {
            _stateFlowToken.value = ""
        } else if (UserData.getSoftwareTokenAvailable().equals("true", true) ||
            UserData.getSoftwareTokenAvailable().equals("1", true)
        ) {
            _stateFlowToken.value = ""
        } else if (UserData.getSignatureMethod().equals("SMS", true) &&
            UserData.getCertificateAvailableFlag().equals("0", true)
        ) {
            _stateFlowToken.value = UserData.getCertificateStatusDescription()
        } else {
            _stateFlowToken.value = UserData.getTokenStatusDescription()
        }
    }

    /**
     * The state changes to NOT_LOGGED at once, before the coroutine runs; UserData is reset only
     * after getLogout returns.
     */
    fun initLogout() {
        viewModelScope.request(ExceptionHandler.handlerSkipErrors) {
            isAppAfterLogout = true
            mClient.getLogout()
            UserData.reset()
        }
        _stateFlowAppState.value = AppState.NOT_LOGGED
    }

    fun isPinActivated(): Boolean = prefs.pinActivated

    fun disablePin() {
        prefs.pinActivated = false
    }

    fun disableBiometric() {
        prefs.biometricActivated = false
    }

    /**
     * The preference is written before the flow so observers reacting to the new language read the
     * stored value.
     */
    fun setLanguage(lang: String) {
        viewModelScope.launch {
            prefs.language = lang
            _mutableStateFlowLanguage.value = lang
        }
    }

    fun setAppState(appState: AppState) {
        _stateFlowAppState.value = appState
    }

    /**
     * May be null when no biometric ciphertext has been stored.
     */
    fun getCiphertextWrapper(): CiphertextWrapper? = prefsBiometric.ciphertextWrapper

    fun initPinLoading() {
        _mutableStateFlowPinLoading.value = true
    }

    fun cancelPinLoading() {
        _mutableStateFlowPinLoading.value = false
    }

    /**
     * Changes only the flow; the stored preference stays as it is.
     */
    fun disableLoginBiometric() {
        _mutableStateFlowBiometric.value = false
    }

    /**
     * Changes only the stored preference; the flow keeps its current value until
     * updateLoginBiometric or initBiometric.
     */
    fun disableBiometricPrefs() {
        prefs.biometricActivated = false
    }

    fun updateLoginBiometric() {
        _mutableStateFlowBiometric.value = prefs.biometricActivated
    }

    fun getBiometricPrefs(): Boolean = prefs.biometricActivated

    /**
     * The flow ends equal to the stored biometric preference.
     */
    fun initBiometric() {
        _mutableStateFlowBiometric.value = false
        if (prefs.biometricActivated) {
            _mutableStateFlowBiometric.value = true
        }
    }

    /**
     * Acts once after a logout, then clears the flag so later calls do nothing.
     */
    fun checkForBiometricPrompt() {
        if (isAppAfterLogout) {
            isAppAfterLogout = false
            initBiometric()
        }
    }

    /**
     * Clears the same settings as the activation branch of proceedLogin and also hides the
     * biometric option.
     */
    fun resetAppData(){
        prefs.pinActivated = false
        prefs.biometricActivated = false
        prefsQuickLinks.resetQuickLinks()
        _mutableStateFlowBiometric.value = false
    }

    companion object {
        const val TAG = "AuthorizationViewModel"

        /**
         * Builds this ViewModel whatever modelClass is asked for; each container dependency is
         * forced with !!, so a missing one throws NullPointerException here.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return AuthorizationViewModel(
                    BusinessApplication.appContainer.authorizationClient!!,
                    BusinessApplication.appContainer.prefsDefault!!,
                    BusinessApplication.appContainer.prefsQuickLinks!!,
                    BusinessApplication.appContainer.prefsBiometric!!,
                    BusinessApplication.appContainer.networkMonitor!!,
                ) as T
            }
        }
    }
}
