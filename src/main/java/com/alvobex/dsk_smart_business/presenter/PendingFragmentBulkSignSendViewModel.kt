/*
 * Runs a bulk payment authorization, signing and optional sending flow, and reports each outcome
 * to the UI through state flows. initProcessAuthorization posts the SMS and PIN codes and, on
 * success, chains into initBulkSign, which chains into initBulkSend when sendAfterSign is true;
 * initBulkSend can also be called alone with the action SEND. initCheckStatus is a separate
 * polling loop for the software token path that calls itself again after a delay until the server
 * reports a finished stage. Finished paths switch loading off and emit a StatusScreenPayload whose
 * screen key picks the result screen, with a failed/total count on partial failure.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.alvobex.dsk_smart_business.data.remote.client.BulkRequestAuthClient
import com.alvobex.dsk_smart_business.data.remote.client.SignSoftwareTokenClient
import com.alvobex.dsk_smart_business.data.remote.model.DeletePaymentModel
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.main.BusinessApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray

/**
 * Takes two network clients: client serves the authorization, sign and send requests, and mClient
 * serves only the software token status poll.
 */
class PendingFragmentBulkSignSendViewModel(
    private val client: BulkRequestAuthClient,
    private val mClient: SignSoftwareTokenClient
) : ViewModel() {

    private val _stateFlowPayment = MutableStateFlow(PendingPaymentsModel.Data.Item())
    val stateFlowPayment = _stateFlowPayment.asStateFlow()
    // Initial events are marked as handled so observers ignore them
    private val _stateFlowDeletePayment =
        MutableStateFlow(OneTimeEvent(DeletePaymentModel()).apply { hasBeenHandled = true })
    val stateFlowDeletePayment = _stateFlowDeletePayment.asStateFlow()
    private val _stateFlowError = MutableStateFlow(OneTimeEvent("").apply { hasBeenHandled = true })
    val stateFlowError = _stateFlowError.asStateFlow()
    /**
     * Loading starts as an unhandled false event, unlike the other one-time events here, so the
     * first observer receives a false value.
     */
    private val _stateFlowLoading = MutableStateFlow(OneTimeEvent(false))
    val stateFlowLoading = _stateFlowLoading.asStateFlow()
    /**
     * A plain boolean, not a one-time event; nothing in this class sets it back to false, so once
     * a flow reports a result it stays true for the ViewModel's life.
     */
    private val _stateFlowResult = MutableStateFlow(false)
    val stateFlowResult = _stateFlowResult.asStateFlow()
    private val _stateFlowErrorProcessAuth =
        MutableStateFlow(OneTimeEvent("").apply { hasBeenHandled = true })
    val stateFlowErrorProcessAuth = _stateFlowErrorProcessAuth.asStateFlow()
    private val _stateFlowResultError =
        MutableStateFlow(OneTimeEvent("").apply { hasBeenHandled = true })
    val stateFlowResultError = _stateFlowResultError.asStateFlow()
    /**
     * Holds the error screen key picked by a poll that saw a stage finish with an error; the
     * summary blocks below emit it once the relevant stages are finished or an earlier stage
     * finished with an error.
     */
    private var statusResult = ""

    /**
     * The screen key carried here is the main outcome signal; the keys set below are sign, send,
     * signSend, signSendSW, errorSign, errorSend, errorSWT, generalError and the four server codes
     * 29007 to 29010.
     */
    private val _stateFlowStatusScreen =
        MutableStateFlow(OneTimeEvent(StatusScreenPayload("sign", "")).apply { hasBeenHandled = true })
    val stateFlowStatusScreen = _stateFlowStatusScreen.asStateFlow()

    /**
     * Signing starts only when this authorization call succeeds; deviceType, array, uuid and
     * sendAfterSign are passed on to initBulkSign unchanged.
     */
    fun initProcessAuthorization(
        deviceType: String,
        array: JSONArray,
        uuid: String,
        expDate: String,
        smsCode: String,
        pinCode: String,
        sendAfterSign: Boolean
    ) {
        // Loading is switched on here and stays on through the chained sign and send calls; each
        // of those switches it off when it ends.
        _stateFlowLoading.value = OneTimeEvent(true)
        viewModelScope.request {
            val response = client.postBulkAuthorizationProcess(
                deviceType,
                array,
                uuid,
                expDate,
                smsCode,
                pinCode
            )
            ResponseHelper.handleResponse(
                response, { model -> // Success
                    initBulkSign(deviceType, array, uuid, sendAfterSign)
                },
                { model -> // Error
                    if (model.error.code == 29009) {
                        // Each of the codes 29009, 29010, 29008 and 29007 passes its own code as
                        // the screen key, together with the server's message; any other code falls
                        // through to generalError with an empty message.
                        _stateFlowStatusScreen.value = OneTimeEvent(
                            StatusScreenPayload(
                                "29009",
                                model.error.message
                            )
                        )
                    }
                    else if (model.error.code == 29010) {
                        _stateFlowStatusScreen.value = OneTimeEvent(
                            StatusScreenPayload(
                                "29010",
                                model.error.message
                            )
                        )
                    }
                    else if (model.error.code == 29008) {
                        _stateFlowStatusScreen.value = OneTimeEvent(
                            StatusScreenPayload(
                                "29008",
                                model.error.message
                            )
                        )
                    }
                    else if (model.error.code == 29007) {
                        _stateFlowStatusScreen.value = OneTimeEvent(
                            StatusScreenPayload(
                                "29007",
                                model.error.message
                            )
                        )
                    } else {
                        _stateFlowStatusScreen.value = OneTimeEvent(
                            StatusScreenPayload(
                                "generalError",
                                ""
                            )
                        )
                    }
                    // Runs after whichever branch above was taken, so the authorization error path
                    // always ends with loading off.
                    _stateFlowLoading.value = OneTimeEvent(false)
                }
            )
        }
    }

    fun initBulkSign(
        deviceType: String,
        array: JSONArray,
        uuid: String,
        sendAfterSign: Boolean
    ) {
        viewModelScope.request {
            val response = client.postBulkOrderSign(deviceType, array, uuid)
            // With sendAfterSign, initBulkSend is called with an empty action, so it skips its own
            // loading event and reports signSend rather than send on full success.
            ResponseHelper.handleResponse(
                response, { model -> // Success
                    if (sendAfterSign) initBulkSend(deviceType, array, "")
                    else {
                        // The response data is a map; the keys of entries whose value reports
                        // success false are collected as the failed payments.
                        val mListPayment =
                            model.data.entries.filter { !it.value.success }.map { it.key }
                        _stateFlowLoading.value = OneTimeEvent(false)
                        if (mListPayment.isEmpty()) {
                            _stateFlowStatusScreen.value = OneTimeEvent(StatusScreenPayload("sign", ""))
                            _stateFlowResult.value = true
                        } else {
                            // A partial sign failure shows errorSWT and leaves stateFlowResult
                            // unchanged.
                            _stateFlowStatusScreen.value =
                                OneTimeEvent(StatusScreenPayload("errorSWT", ""))
                            // The count is the number of failed keys over the number of payments
                            // sent, for example 2 failures with a 5-item array gives 2/5.
                            _stateFlowResultError.value =
                                OneTimeEvent("${mListPayment.size}/${array.length()}")
                        }
                    }
                },
                { model -> // Error
                    _stateFlowLoading.value = OneTimeEvent(false)
                    _stateFlowStatusScreen.value =
                        OneTimeEvent(StatusScreenPayload("errorSign", ""))
                }
            )
        }
    }

    // Polls the software token status after the given delay until processing is finished
    fun initCheckStatus(
        deviceType: String,
        uuid: String,
        delayMillis: Long,
        mSendAfterSign: Boolean,
        array: JSONArray
    ) {
        viewModelScope.request {
            // Each call waits delayMillis before polling, and every follow-up poll is a fresh
            // initCheckStatus call with the same arguments, so polls stay delayMillis apart.
            delay(delayMillis)
            val response = mClient.postSoftwareTokenCheckStatus(uuid, deviceType)
            // awaiting keeps polling, success walks the bulkInfo stage flags, and error shows
            // errorSend; any other screen value changes no flow and ends the polling.
            ResponseHelper.handleResponse(
                response, { model -> // Success
                    when (model.data.screen) {
                        "awaiting" -> {
                            _stateFlowLoading.value = OneTimeEvent(true)
                            initCheckStatus(
                                deviceType,
                                uuid,
                                delayMillis,
                                mSendAfterSign,
                                array
                            )
                        }
                        "success" -> {
                            // Reset on each success poll so that a key left over from an earlier
                            // poll is never emitted by the summary block below.
                            statusResult = ""
                            // Stages are checked in the order processing, signing, sending: a
                            // stage finished without error moves on to the next, one finished with
                            // an error sets statusResult, and one not yet finished triggers
                            // another poll.
                            if (!model.data.bulkInfo.processingError && model.data.bulkInfo.processingFinished) {
                                if (!model.data.bulkInfo.signingError && model.data.bulkInfo.signingFinished) {
                                    if (mSendAfterSign) {
                                        if (!model.data.bulkInfo.sendingError && model.data.bulkInfo.sendingFinished) {
                                            _stateFlowStatusScreen.value =
                                                OneTimeEvent(StatusScreenPayload("signSendSW", ""))
                                            _stateFlowLoading.value = OneTimeEvent(false)
                                            _stateFlowResult.value = true
                                        } else if (model.data.bulkInfo.sendingError && model.data.bulkInfo.sendingFinished) {
                                            // Sending finished with an error; the summary block
                                            // below emits errorSWT together with the count of
                                            // failed payments.
                                            statusResult = "errorSWT"
                                        } else {
                                            _stateFlowLoading.value = OneTimeEvent(true)
                                            initCheckStatus(
                                                deviceType,
                                                uuid,
                                                delayMillis,
                                                mSendAfterSign,
                                                array
                                            )
                                        }
                                    } else {
                                        // Without sending, a clean signing finish is the final
                                        // success.
                                        _stateFlowStatusScreen.value =
                                            OneTimeEvent(StatusScreenPayload("sign", ""))
                                        _stateFlowLoading.value = OneTimeEvent(false)
                                        _stateFlowResult.value = true
                                    }
                                } else if (model.data.bulkInfo.signingError && model.data.bulkInfo.signingFinished) {
                                    statusResult = "errorSWT"
                                } else {
                                    // Signing has not finished yet, so loading stays on and the
                                    // next poll is scheduled.
                                    _stateFlowLoading.value = OneTimeEvent(true)
                                    initCheckStatus(
                                        deviceType,
                                        uuid,
                                        delayMillis,
                                        mSendAfterSign,
                                        array
                                    )
                                }
                            } else {
                                if (model.data.bulkInfo.processingError && model.data.bulkInfo.processingFinished) {
                                    // A failed processing stage maps to generalError rather than
                                    // errorSWT.
                                    statusResult = "generalError"
                                } else {
                                    _stateFlowLoading.value = OneTimeEvent(true)
                                    initCheckStatus(
                                        deviceType,
                                        uuid,
                                        delayMillis,
                                        mSendAfterSign,
                                        array
                                    )
                                }
                            }

                            // This runs after the branch above on every "success" poll and emits
                            // only when that branch has just set statusResult.
                            if (mSendAfterSign) {
                                // The condition holds once processing has finished and either a
                                // stage has finished with an error or every stage has finished;
                                // after a clean finish statusResult is empty, so only error
                                // outcomes emit here. Example: processing finished cleanly and
                                // signing finished with signingError true, so statusResult is
                                // errorSWT and the signingError term makes the condition true.
                                if (model.data.bulkInfo.processingFinished && (model.data.bulkInfo.processingError || model.data.bulkInfo.signingFinished && (model.data.bulkInfo.signingError || model.data.bulkInfo.sendingFinished))) {
                                    if (statusResult.isNotEmpty()) {
                                        _stateFlowStatusScreen.value =
                                            OneTimeEvent(StatusScreenPayload(statusResult, ""))
                                        _stateFlowLoading.value = OneTimeEvent(false)
                                        // stateFlowResult is set true on this error outcome too,
                                        // unlike the error paths of initBulkSign and initBulkSend.
                                        _stateFlowResult.value = true
                                        // Failed payments are the union of signFailed and
                                        // sendFailed compared by string form, though duplicates
                                        // within signFailed itself are kept. For example,
                                        // signFailed 3, 5 and sendFailed 5, 7 give 3, 5, 7, which
                                        // with a 10-item array produces 3/10.
                                        val mListPayment = mutableListOf<String>()
                                        model.data.bulkInfo.payments.signFailed.forEach {
                                            mListPayment.add(it.toString())
                                        }
                                        model.data.bulkInfo.payments.sendFailed.forEach {
                                            if (!mListPayment.contains(it.toString())) mListPayment.add(it.toString())
                                        }
                                        _stateFlowResultError.value =
                                            OneTimeEvent("${mListPayment.size}/${array.length()}")
                                    }
                                }
                            } else {
                                // Without sending, the summary waits only on processing and
                                // signing, and it counts signFailed alone.
                                if (model.data.bulkInfo.processingFinished && (model.data.bulkInfo.processingError || model.data.bulkInfo.signingFinished)) {
                                    if (statusResult.isNotEmpty()) {
                                        _stateFlowStatusScreen.value =
                                            OneTimeEvent(StatusScreenPayload(statusResult, ""))
                                        _stateFlowLoading.value = OneTimeEvent(false)
                                        _stateFlowResult.value = true
                                        val mListPayment = mutableListOf<String>()
                                        model.data.bulkInfo.payments.signFailed.forEach {
                                            mListPayment.add(it.toString())
                                        }
                                        _stateFlowResultError.value =
                                            OneTimeEvent("${mListPayment.size}/${array.length()}")
                                    }
                                }
                            }

                        }
                        "error" -> {
                            // A server-reported error screen and a failed request both end polling
                            // with errorSend.
                            _stateFlowLoading.value = OneTimeEvent(false)
                            _stateFlowStatusScreen.value =
                                OneTimeEvent(StatusScreenPayload("errorSend", ""))
                        }
                    }
                },
                { model -> // Error
                    _stateFlowLoading.value = OneTimeEvent(false)
                    _stateFlowStatusScreen.value =
                        OneTimeEvent(StatusScreenPayload("errorSend", ""))
                }
            )
        }
    }

    /**
     * The action SEND marks a standalone send, which switches loading on itself and reports send;
     * any other value, such as the empty string passed from initBulkSign, reports signSend.
     */
    fun initBulkSend(deviceType: String, array: JSONArray, myAction: String) {
        if (myAction == "SEND") _stateFlowLoading.value = OneTimeEvent(true)
        viewModelScope.request {
            val response = client.postBulkOrderSend(deviceType, array)
            ResponseHelper.handleResponse(
                response, { model -> // Success
                    val mListPayment =
                        model.data.entries.filter { !it.value.success }.map { it.key }
                    // Failures are counted the same way as in initBulkSign; a non-empty list shows
                    // errorSWT and leaves stateFlowResult unchanged.
                    if (mListPayment.isEmpty()) {
                        if (myAction == "SEND") {
                            _stateFlowLoading.value = OneTimeEvent(false)
                            _stateFlowStatusScreen.value =
                                OneTimeEvent(StatusScreenPayload("send", ""))
                        } else {
                            _stateFlowLoading.value = OneTimeEvent(false)
                            _stateFlowStatusScreen.value =
                                OneTimeEvent(StatusScreenPayload("signSend", ""))
                        }
                        _stateFlowResult.value = true
                        _stateFlowLoading.value = OneTimeEvent(false)
                    } else {
                        _stateFlowLoading.value = OneTimeEvent(false)
                        _stateFlowStatusScreen.value = OneTimeEvent(StatusScreenPayload("errorSWT", ""))
                        _stateFlowResultError.value = OneTimeEvent("${mListPayment.size}/${array.length()}")
                    }
                },
                { model -> // Error
                    _stateFlowLoading.value = OneTimeEvent(false)
                    _stateFlowLoading.value = OneTimeEvent(false)
                    _stateFlowStatusScreen.value = OneTimeEvent(StatusScreenPayload("errorSend", ""))
                }
            )
        }
    }

    /**
     * The factory reads both clients from the application container; the !! makes creation throw a
     * NullPointerException if either client is still null, so the container must be filled before
     * this ViewModel is first requested.
     */
    companion object {
        const val TAG = "PendingFragmentBulkSignSendViewModel"
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return PendingFragmentBulkSignSendViewModel(
                    BusinessApplication.appContainer.bulkInfoRequestAuthClient!!,
                    BusinessApplication.appContainer.signSoftwareTokenClient!!
                ) as T
            }
        }
    }

    /**
     * screen selects the result screen; secondParam carries the server error message for codes
     * 29007 to 29010 and is empty for every other key set in this class.
     */
    data class StatusScreenPayload(
        val screen: String,
        val secondParam: String
    )
}
