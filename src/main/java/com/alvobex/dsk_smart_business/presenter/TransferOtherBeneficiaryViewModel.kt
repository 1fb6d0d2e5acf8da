/*
 * Drives the form for a transfer to another beneficiary. The screen hands in a NewTransferData,
 * and each typed IBAN is then classified by the payment's target currency and by local IBAN
 * predicates. The result is a NewTransferState, a payment system and a character allowance, all
 * published through read-only state flows. Some branches ask TransferDskClient for IBAN info or
 * description hints in cancellable jobs, and their results rewrite the same mPayment and flows.
 * Switch handlers adjust the payment system afterwards, and initTaxesForPaymentOperation fetches
 * fees before signalling the next step; setTransferData must run before any method that reads
 * mPayment.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.NewTransferCharAllowance
import com.alvobex.dsk_smart_business.data.local.NewTransferDate
import com.alvobex.dsk_smart_business.data.local.NewTransferState
import com.alvobex.dsk_smart_business.data.local.PaymentSystem
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.data.remote.client.TransferDskClient
import com.alvobex.dsk_smart_business.data.remote.utils.ExceptionHandler
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.domain.usecase.ExtractTaxesUseCase
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.utils.isIbanBNB
import com.alvobex.dsk_smart_business.utils.isIbanBg
import com.alvobex.dsk_smart_business.utils.isIbanBudget
import com.alvobex.dsk_smart_business.utils.isIbanDsk
import com.alvobex.dsk_smart_business.utils.isIbanNAP
import com.alvobex.dsk_smart_business.utils.isIbanValid
import com.alvobex.dsk_smart_business.utils.isPotentialIban
import java.time.Instant
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds one in-progress payment in mPayment, replaced through copy on every change, and derives
 * all screen flows from it and from the IBAN last classified.
 */
class TransferOtherBeneficiaryViewModel(
    private val mClient: TransferDskClient,
    private val extractTaxesUseCase: ExtractTaxesUseCase
) : ViewModel() {

    companion object {

        const val TAG = "TransferOtherBeneficiaryViewModel"

        /**
         * Builds the view model from the application container; both clients must be non-null
         * there or the !! assertions throw NullPointerException at creation.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

                val transferDskClient = BusinessApplication.appContainer.transferDskClient!!
                val transferDetailsClient =
                    BusinessApplication.appContainer.transferDetailsClient!!

                // The taxes use case gets the details client, while the view model keeps the
                // transfer client for IBAN lookups and hints.
                val etuc = ExtractTaxesUseCase(transferDetailsClient)

                return TransferOtherBeneficiaryViewModel(transferDskClient, etuc) as T
            }
        }
    }

    /**
     * Becomes true once the taxes request ends; the screen must call resetStateNext after handling
     * it, since a StateFlow does not re-emit an equal value.
     */
    private val _stateFlowNext = MutableStateFlow(false)
    val stateFlowNext = _stateFlowNext.asStateFlow()

    private val _stateFlowLoading = MutableStateFlow(false)
    val stateFlowLoading = _stateFlowLoading.asStateFlow()

    /**
     * Holds a string resource id for the IBAN error, with 0 meaning no error; it starts at the
     * empty-IBAN message so an untouched field counts as invalid.
     */
    private val _stateFlowErrorIBAN = MutableStateFlow(R.string.transfer_dsk_iban_error)
    val stateFlowErrorIBAN = _stateFlowErrorIBAN.asStateFlow()

    /**
     * Selects the form variant; updateTransferDetails also stores it into the payment, and the
     * switch handlers and isBudgetState branch on it.
     */
    private val _stateFlowScreenState = MutableStateFlow(NewTransferState.NONE)
    val stateFlowScreenState = _stateFlowScreenState.asStateFlow()

    private val _stateFlowCharAllowance = MutableStateFlow(NewTransferCharAllowance.LATIN)
    val stateFlowCharAllowance = _stateFlowCharAllowance.asStateFlow()

    private val _stateFlowButtonSuggestVisibility = MutableStateFlow(false)
    val stateFlowButtonSuggestVisibility = _stateFlowButtonSuggestVisibility.asStateFlow()

    private val _stateFlowButtonSuggestResource =
        MutableStateFlow(R.drawable.ic_descr_suggest)
    val stateFlowButtonSuggestResource = _stateFlowButtonSuggestResource.asStateFlow()

    /**
     * Description hints for the current IBAN, filled only on the BGN path through
     * initSuggestDescrRequest and cleared whenever the IBAN changes.
     */
    private val _stateFlowButtonSuggestList = MutableStateFlow<List<String>>(listOf())
    val stateFlowButtonSuggestList = _stateFlowButtonSuggestList.asStateFlow()

    /**
     * Grid column count for the hints, 1 or 2, chosen by updateRecyclerSpanCount.
     */
    private val _stateFlowSpanCount = MutableStateFlow(1)
    val stateFlowSpanCount = _stateFlowSpanCount.asStateFlow()

    /**
     * True when the incoming payment carried blankData; from then on the classifiers keep the
     * payment system already in mPayment instead of picking or fetching one.
     */
    private val _stateFlowBlankSet = MutableStateFlow(false)
    val stateFlowBlankSet = _stateFlowBlankSet.asStateFlow()

    /**
     * Starts with a dummy event already marked handled, so the initial value carries nothing to
     * act on until setTransferData emits real blank data.
     */
    private val _stateFlowBlankData =
        MutableStateFlow(OneTimeEvent(NewTransferData()).apply { hasBeenHandled = true })
    val stateFlowBlankData = _stateFlowBlankData.asStateFlow()

    /**
     * Empty until the first setTransferData or setPaymentDate, and used by setTransferData as its
     * run-once guard.
     */
    private var mDateString: String = ""
    /**
     * Must be set by setTransferData before any other call reads it, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPayment: NewTransferData

    /**
     * Never reassigned in this class, so turning off the instant switch in
     * updateBlinkSwitchPaymentSystem always falls back to SEPA.
     */
    private var mFallbackPaymentEur = PaymentSystem.SEPA
    /**
     * Last IBAN passed to setScreenState; repeating the same string is ignored, so an identical
     * call neither resets state nor repeats requests.
     */
    private var lastCheckedIban = ""

    var lastState = NewTransferState.NONE

    /**
     * Both jobs start completed, so cancel is a no-op and isCompleted is true before the first
     * request.
     */
    private var jobDescr: Job = Job().apply { complete() }
    private var jobInfoIban: Job = Job().apply { complete() }

    /**
     * Only the first call takes effect, because it leaves mDateString non-empty; if setPaymentDate
     * has already run, this call is skipped as well and mPayment stays unset.
     */
    fun setTransferData(payment: NewTransferData) {
        if (mDateString.isEmpty()) {
            // With euroAdopted "Pending", a BGN payment starts with Cyrillic allowed; otherwise
            // the allowance keeps its Latin default.
            if (UserData.euroAdopted == "Pending" && payment.toCurrency == "BGN") {
                _stateFlowCharAllowance.value = NewTransferCharAllowance.CYRILLIC
            }
            mPayment = payment
            // Formats the shared NewTransferDate value as an ISO-8601 UTC string through
            // Instant.toString.
            mDateString = Instant.ofEpochMilli(NewTransferDate.long).toString()

            // A payment with blankData sets the blank flag first and then publishes the whole
            // payment once as a new event.
            payment.blankData?.let {
                _stateFlowBlankSet.value = true
                _stateFlowBlankData.value = OneTimeEvent(payment)
            }
        }
    }

    /**
     * Shows loading, then lets ExtractTaxesUseCase produce the fee text for the current mPayment.
     */
    fun initTaxesForPaymentOperation() {
        // Does nothing while an IBAN lookup is still running, so fees are not computed for a
        // payment whose system or country is about to change; a cancelled lookup counts once its
        // cancellation has finished.
        if (jobInfoIban.isCompleted) {
            _stateFlowLoading.value = true

            viewModelScope.launch(taxesHandler) {
                // Both callbacks end loading and raise stateFlowNext, so the next step opens even
                // when fees cannot be fetched; only the success path writes tax.
                extractTaxesUseCase.invoke(mPayment, { list ->
                    var taxes = ""
                    // Joins the fees in list order with " / ", e.g. amounts 5.00 BGN and 2.50 EUR
                    // give "5.00 BGN / 2.50 EUR"; an empty list leaves tax as an empty string.
                    list.forEach {
                        if (taxes.isNotEmpty())
                            taxes += " / ${it.amount} ${it.currencyCode}"
                        else taxes = "${it.amount} ${it.currencyCode}"
                    }

                    mPayment = mPayment.copy(tax = taxes)
                    _stateFlowLoading.value = false
                    _stateFlowNext.value = true
                }, {
                    _stateFlowLoading.value = false
                    _stateFlowNext.value = true
                })
            }
        }
    }

    /**
     * Writes the chosen epoch millis to the shared NewTransferDate and refreshes mDateString
     * without touching mPayment; because mDateString becomes non-empty, a later setTransferData
     * call is skipped.
     */
    fun setPaymentDate(date: Long) {
        NewTransferDate.long = date
        mDateString = Instant.ofEpochMilli(date).toString()
    }

    /**
     * Copies the form fields into the payment together with the current screen state, so the
     * returned payment records which form variant was shown.
     */
    fun updateTransferDetails(iban: String, name: String, descr: String, add: String) {
        mPayment = mPayment.copy(
            toIBAN = iban,
            toName = name,
            description = descr,
            descriptionOptional = add,
            state = _stateFlowScreenState.value
        )
    }

    fun getTransferDetails() = mPayment

    /**
     * Classifies a changed IBAN by first resetting everything derived from the previous one
     * (country data, pending requests, hints, icon, state, and the allowance when euro is
     * adopted), then dispatching on the payment's target currency.
     */
    fun setScreenState(iban: String) {
        if (lastCheckedIban != iban) {
            clearPaymentData()
            jobDescr.cancel()
            // Cancelling both jobs stops responses for the old IBAN from overwriting state for the
            // new one.
            jobInfoIban.cancel()
            _stateFlowButtonSuggestList.value = listOf()
            _stateFlowButtonSuggestVisibility.value = false
            if (UserData.euroAdopted == "Adopted") {
                _stateFlowCharAllowance.value = NewTransferCharAllowance.LATIN
            }

            _stateFlowScreenState.value = NewTransferState.NONE
            _stateFlowButtonSuggestResource.value = R.drawable.ic_descr_suggest

            lastCheckedIban = iban
            // Clears the error before classification; each branch below either sets an error id or
            // leaves it at 0.
            _stateFlowErrorIBAN.value = 0

            // Whitespace-only input counts as empty, e.g. "   " shows the empty-IBAN error with
            // state NONE.
            if (iban.trim().isEmpty()) {
                _stateFlowErrorIBAN.value = R.string.transfer_dsk_iban_error
                if (UserData.euroAdopted == "Adopted") {
                    _stateFlowCharAllowance.value = NewTransferCharAllowance.LATIN
                }
                _stateFlowScreenState.value = NewTransferState.NONE
            } else {
                // Any currency other than BGN and EUR, including an empty string, takes the OTHER
                // path.
                when (mPayment.toCurrency) {
                    "BGN" -> {
                        setScreenStateBGN(iban)
                    }

                    "EUR" -> {
                        setScreenStateEUR(iban)
                    }

                    else -> {
                        setScreenStateOTHER(iban)
                    }
                }
            }
        }
    }

    private fun clearPaymentData() {
        mPayment = mPayment.copy(
            countryCode = "",
            isInEip = false,
        )
    }

    /**
     * BGN payments need a valid IBAN that also passes isIbanBg; only this path requests
     * description hints.
     */
    private fun setScreenStateBGN(iban: String) {
        if (isPotentialIban(iban) && isIbanValid(iban)) {
            if (isIbanBg(iban)) {
                setScreenStateForBgAccount(iban)

                jobDescr = initSuggestDescrRequest(iban)
            } else {
                _stateFlowErrorIBAN.value = R.string.transfer_dsk_iban_not_bg
            }
        } else {
            _stateFlowErrorIBAN.value = R.string.transfer_dsk_iban_invalid
        }
    }

    /**
     * For EUR, a value of 14 characters or fewer, or one isPotentialIban rejects, is not treated
     * as an IBAN and switches the form to SWIFT with no error; e.g. a 10-character account number
     * lands in SWIFT.
     */
    private fun setScreenStateEUR(iban: String) {
        if (iban.length > 14 && isPotentialIban(iban)) {
            if (isIbanValid(iban)) {
                // While euroAdopted is "Pending", budget IBANs are refused for EUR, DSK IBANs get
                // IN_DSK with state DSK, and the rest go to lookup or blank handling.
                if (UserData.euroAdopted == "Pending") {
                    if (isIbanBudget(iban)) {
                        _stateFlowErrorIBAN.value = R.string.transfer_dsk_iban_budget_error_not_bgn
                        return
                    }

                    if (isIbanDsk(iban)) {
                        updateTransferPaymentSystem(PaymentSystem.IN_DSK)

                        if (UserData.euroAdopted == "Adopted") {
                            _stateFlowCharAllowance.value = NewTransferCharAllowance.CYRILLIC
                        }

                        _stateFlowScreenState.value = NewTransferState.DSK
                        return
                    }

                    if (!_stateFlowBlankSet.value) {
                        initGetInfoForSepaIBAN(iban)
                    } else {
                        setScreenEurBlank(iban)
                    }
                } else {
                    // For any other euroAdopted value, IBANs passing isIbanBg take the detailed
                    // classification, and the rest go to lookup or blank handling.
                    if (isIbanBg(iban)) {
                        setScreenStateForBgAccountAdoption(iban)
                        return
                    }

                    if (!_stateFlowBlankSet.value) {
                        initGetInfoForSepaIBAN(iban)
                    } else {
                        setScreenEurBlank(iban)
                    }
                }
            } else {
                _stateFlowErrorIBAN.value = R.string.transfer_dsk_iban_invalid
            }
        } else {
            setScreenStateSwift()
        }
    }

    /**
     * Checks run in a fixed order, DSK, then NAP, then budget, then the generic path; reordering
     * them changes which state an IBAN matching several predicates receives.
     */
    private fun setScreenStateForBgAccountAdoption(iban: String) {
        if (isIbanDsk(iban)) {

            if (UserData.euroAdopted == "Adopted") {
                _stateFlowCharAllowance.value = NewTransferCharAllowance.CYRILLIC
            }

            // A DSK budget IBAN uses SEPA here, where the BGN path uses BISERA6.
            if (isIbanBudget(iban)) {
                updateTransferPaymentSystem(PaymentSystem.SEPA)

                _stateFlowScreenState.value = NewTransferState.DSK_BUDGET
                return
            }

            updateTransferPaymentSystem(PaymentSystem.IN_DSK)

            _stateFlowScreenState.value = NewTransferState.DSK
            return
        }

        // A NAP IBAN is accepted only if isIbanBNB also holds; otherwise an error is set and
        // neither state nor system changes.
        if (isIbanNAP(iban)) {

            if (UserData.euroAdopted == "Adopted") {
                _stateFlowCharAllowance.value = NewTransferCharAllowance.CYRILLIC
            }

            if (isIbanBNB(iban)) {
                // With blank data, the blank's own payment system is written back unchanged, so
                // only the state moves.
                updateTransferPaymentSystem(
                    if (!_stateFlowBlankSet.value) PaymentSystem.SEPA else mPayment.paymentSystem
                )
                _stateFlowScreenState.value = NewTransferState.BUDGET
            } else {
                _stateFlowErrorIBAN.value = R.string.transfer_dsk_iban_budget_error_not_bnb
            }
            return
        }

        if (isIbanBudget(iban)) {
            updateTransferPaymentSystem(
                if (!_stateFlowBlankSet.value) PaymentSystem.SEPA else mPayment.paymentSystem
            )

            if (UserData.euroAdopted == "Adopted") {
                _stateFlowCharAllowance.value = NewTransferCharAllowance.CYRILLIC
            }

            _stateFlowScreenState.value = NewTransferState.BUDGET
            return
        }

        // Bulgarian IBANs matching none of the checks above are looked up remotely unless blank
        // data already fixed the system.
        if (!_stateFlowBlankSet.value) {
            initGetInfoForSepaIBAN(iban)
        } else {
            setScreenEurBlank(iban)
        }
    }

    /**
     * Maps the blank's stored payment system to a state; a system not listed here, such as IN_DSK,
     * leaves the state at the NONE set by setScreenState.
     */
    private fun setScreenEurBlank(iban: String) {
        if (mPayment.paymentSystem == PaymentSystem.SEPA) {
            if (UserData.euroAdopted == "Adopted" && isIbanBg(iban)) {
                _stateFlowCharAllowance.value = NewTransferCharAllowance.SEPA_CYRILLIC
            }

            _stateFlowScreenState.value = NewTransferState.SEPA
        } else if (mPayment.paymentSystem == PaymentSystem.TARGET2) {
            _stateFlowScreenState.value = NewTransferState.TARGET_2
        } else if (mPayment.paymentSystem == PaymentSystem.SEPA_INSTANT) {
            if (UserData.euroAdopted == "Adopted" && isIbanBg(iban)) {
                _stateFlowCharAllowance.value = NewTransferCharAllowance.SEPA_CYRILLIC
            }

            _stateFlowScreenState.value = NewTransferState.SEPA_INSTANT
        } else if (mPayment.paymentSystem == PaymentSystem.SWIFT) {
            _stateFlowScreenState.value = NewTransferState.SWIFT
        }
    }

    /**
     * For other currencies, budget IBANs are refused with a message chosen by euroAdopted, DSK
     * IBANs get IN_DSK, and other valid IBANs switch to SWIFT at once.
     */
    private fun setScreenStateOTHER(iban: String) {
        if (iban.length > 14 && isPotentialIban(iban)) {
            if (isIbanValid(iban)) {
                if (isIbanBudget(iban)) {
                    _stateFlowErrorIBAN.value =
                        if (UserData.euroAdopted == "Pending")
                            R.string.transfer_dsk_iban_budget_error_not_bgn
                        else
                            R.string.transfer_dsk_iban_budget_error_not_eur
                    return
                }

                if (isIbanDsk(iban)) {
                    updateTransferPaymentSystem(PaymentSystem.IN_DSK)

                    if (UserData.euroAdopted == "Adopted") {
                        _stateFlowCharAllowance.value = NewTransferCharAllowance.CYRILLIC
                    }

                    _stateFlowScreenState.value = NewTransferState.DSK
                } else {
                    // The SWIFT state is shown immediately; the lookup only fills countryCode and
                    // isInEip afterwards and never changes the state, and with blank data it is
                    // not sent at all.
                    setScreenStateSwift()
                    if (!_stateFlowBlankSet.value) {
                        initGetInfoForSwiftIBAN(iban)
                    }
                }
            } else {
                _stateFlowErrorIBAN.value = R.string.transfer_dsk_iban_invalid
            }
        } else {
            setScreenStateSwift()
        }
    }

    /**
     * Same check order as setScreenStateForBgAccountAdoption, but budget cases use BISERA6 and the
     * generic case asks whether the IBAN supports BLINK.
     */
    private fun setScreenStateForBgAccount(iban: String) {
        if (isIbanDsk(iban)) {
            if (isIbanBudget(iban)) {
                updateTransferPaymentSystem(PaymentSystem.BISERA6)

                _stateFlowScreenState.value = NewTransferState.DSK_BUDGET
                return
            }

            updateTransferPaymentSystem(PaymentSystem.IN_DSK)

            _stateFlowScreenState.value = NewTransferState.DSK
            return
        }

        if (isIbanNAP(iban)) {
            if (isIbanBNB(iban)) {
                updateTransferPaymentSystem(
                    if (!_stateFlowBlankSet.value) PaymentSystem.BISERA6 else mPayment.paymentSystem
                )
                _stateFlowScreenState.value = NewTransferState.BUDGET
            } else {
                _stateFlowErrorIBAN.value = R.string.transfer_dsk_iban_budget_error_not_bnb
            }
            return
        }

        if (isIbanBudget(iban)) {
            updateTransferPaymentSystem(
                if (!_stateFlowBlankSet.value) PaymentSystem.BISERA6 else mPayment.paymentSystem
            )

            _stateFlowScreenState.value = NewTransferState.BUDGET
            return
        }

        if (!_stateFlowBlankSet.value) {
            initGetInfoForBlinkIBAN(iban)
        } else {
            setScreenBgBlank()
        }
    }

    /**
     * A blank with BISERA6 or RINGS shows the plain BG form and BLINK the BLINK form; any other
     * system leaves the state at NONE.
     */
    private fun setScreenBgBlank() {
        if (mPayment.paymentSystem == PaymentSystem.BISERA6) {
            _stateFlowScreenState.value = NewTransferState.BG_IBAN
        } else if (mPayment.paymentSystem == PaymentSystem.RINGS) {
            _stateFlowScreenState.value = NewTransferState.BG_IBAN
        } else if (mPayment.paymentSystem == PaymentSystem.BLINK) {
            _stateFlowScreenState.value = NewTransferState.BG_IBAN_BLINK
        }
    }

    /**
     * Asks the server about the IBAN for the payment currency and maps the flags: instant plus
     * SEPA gives SEPA_INSTANT, SEPA alone gives SEPA, and anything without SEPA falls back to
     * SWIFT after storing countryCode and isInEip. The state stays NONE until the response
     * arrives.
     */
    private fun initGetInfoForSepaIBAN(iban: String) {
        // Cancels a previous lookup so only the newest response updates state.
        jobInfoIban.cancel()
        jobInfoIban = viewModelScope.request {
            ResponseHelper.handleResponse(mClient.postGetInfoForIBAN(iban, mPayment.toCurrency), {

                if (it.data.isSEPAInstant) {
                    // isSEPAInstant without isSEPA is still treated as SWIFT.
                    if (!it.data.isSEPA) {
                        mPayment = mPayment.copy(
                            countryCode = it.data.countryCode.toString(), isInEip = it.data.isInEIP
                        )
                        setScreenStateSwift()
                    } else {
                        if (UserData.euroAdopted == "Adopted" && isIbanBg(iban)) {
                            _stateFlowCharAllowance.value = NewTransferCharAllowance.SEPA_CYRILLIC
                        }

                        updateTransferPaymentSystem(PaymentSystem.SEPA_INSTANT)
                        _stateFlowScreenState.value = NewTransferState.SEPA_INSTANT
                    }
                } else if (it.data.isSEPA) {
                    if (UserData.euroAdopted == "Adopted" && isIbanBg(iban)) {
                        _stateFlowCharAllowance.value = NewTransferCharAllowance.SEPA_CYRILLIC
                    }

                    updateTransferPaymentSystem(PaymentSystem.SEPA)
                    _stateFlowScreenState.value = NewTransferState.SEPA
                } else {
                    mPayment = mPayment.copy(
                        countryCode = it.data.countryCode.toString(), isInEip = it.data.isInEIP
                    )
                    setScreenStateSwift()
                }
            })
        }
    }

    /**
     * Sends no currency, unlike the SEPA lookup; isBlink selects BLINK, otherwise BISERA6.
     */
    private fun initGetInfoForBlinkIBAN(iban: String) {
        jobInfoIban.cancel()
        jobInfoIban = viewModelScope.request {
            ResponseHelper.handleResponse(mClient.postGetInfoForIBAN(iban), {
                if (it.data.isBlink) {
                    updateTransferPaymentSystem(PaymentSystem.BLINK)
                    _stateFlowScreenState.value = NewTransferState.BG_IBAN_BLINK
                } else {
                    updateTransferPaymentSystem(PaymentSystem.BISERA6)
                    _stateFlowScreenState.value = NewTransferState.BG_IBAN
                }
            })
        }
    }

    private fun initGetInfoForSwiftIBAN(iban: String) {
        jobInfoIban.cancel()
        jobInfoIban = viewModelScope.request {
            ResponseHelper.handleResponse(mClient.postGetInfoForIBAN(iban), {
                mPayment = mPayment.copy(
                    countryCode = it.data.countryCode.toString(), isInEip = it.data.isInEIP
                )
            })
        }
    }

    /**
     * Serves both as the lookup fallback and for non-IBAN input; with blank data the payment
     * system stays as the blank set it, so only the state and allowance change.
     */
    private fun setScreenStateSwift() {
        if (!_stateFlowBlankSet.value) {
            updateTransferPaymentSystem(PaymentSystem.SWIFT)
        }

        if (UserData.euroAdopted == "Adopted") {
            _stateFlowCharAllowance.value = NewTransferCharAllowance.LATIN
        }

        _stateFlowScreenState.value = NewTransferState.SWIFT
    }

    /**
     * Call after handling stateFlowNext so that a later true emits again.
     */
    fun resetStateNext() {
        _stateFlowNext.value = false
    }

    /**
     * Acts only in the two switchable states, and unlike updateBlinkSwitchPaymentSystem it also
     * applies when blank data is set and falls back to SEPA directly.
     */
    fun updateSwitchInstantPaymentSystem(isChecked: Boolean) {
        if (isChecked) {
            if (_stateFlowScreenState.value == NewTransferState.BG_IBAN_BLINK) {
                updateTransferPaymentSystem(PaymentSystem.BLINK)
            } else if (_stateFlowScreenState.value == NewTransferState.SEPA_INSTANT) {
                updateTransferPaymentSystem(PaymentSystem.SEPA_INSTANT)
            }
        } else {
            if (_stateFlowScreenState.value == NewTransferState.BG_IBAN_BLINK) {
                updateTransferPaymentSystem(PaymentSystem.BISERA6)
            } else if (_stateFlowScreenState.value == NewTransferState.SEPA_INSTANT) {
                updateTransferPaymentSystem(PaymentSystem.SEPA)
            }
        }
    }

    /**
     * Changes only mPayment; the screen state is left as it is.
     */
    fun updateTransferPaymentSystem(paymentSystem: PaymentSystem) {
        mPayment = mPayment.copy(paymentSystem = paymentSystem)
    }

    /**
     * Returns the request job so setScreenState can cancel it when the IBAN changes.
     */
    private fun initSuggestDescrRequest(iban: String) = viewModelScope.request {
        ResponseHelper.handleResponse(mClient.postTransferDescriptionHints(iban, mPayment.toCurrency), {
            _stateFlowButtonSuggestList.value = it.descriptions
            _stateFlowButtonSuggestVisibility.value = it.descriptions.isNotEmpty()
            updateRecyclerSpanCount(it.descriptions)
        })
    }

    // A single column when the hints are few and short enough to fit, otherwise two.
    private fun updateRecyclerSpanCount(descriptions: List<String>) {
        var totalChar = 0
        descriptions.forEach {
            totalChar += it.length
        }

        val listCount = descriptions.count()
        // E.g. three hints of 5, 6 and 7 characters total 18, under 20, so one column; two hints
        // totalling 27 are not under 26, so two. An empty list or more than five hints always
        // gives two columns.
        if (listCount == 1 && totalChar <= 30
            || listCount == 2 && totalChar < 26
            || listCount == 3 && totalChar < 20
            || listCount == 4 && totalChar < 14
            || listCount == 5 && totalChar < 8
        ) {
            _stateFlowSpanCount.value = 1
        } else {
            _stateFlowSpanCount.value = 2
        }
    }

    /**
     * The icon resource itself is the toggle state; setScreenState and resetDescriptionsButton
     * return it to the normal icon.
     */
    fun updateDescriptionsVisibility() {
        if (_stateFlowButtonSuggestResource.value == R.drawable.ic_descr_suggest) {
            _stateFlowButtonSuggestResource.value = R.drawable.ic_descr_suggest_clicked
        } else {
            _stateFlowButtonSuggestResource.value = R.drawable.ic_descr_suggest
        }
    }

    fun resetDescriptionsButton() {
        _stateFlowButtonSuggestResource.value = R.drawable.ic_descr_suggest
    }

    /**
     * Ignored entirely when blank data is set, so this switch cannot change a blank's payment
     * system.
     */
    fun updateBlinkSwitchPaymentSystem(isChecked: Boolean) {
        if (!_stateFlowBlankSet.value) {
            if (_stateFlowScreenState.value == NewTransferState.BG_IBAN_BLINK) {
                if (isChecked) {
                    updateTransferPaymentSystem(PaymentSystem.BLINK)
                } else {
                    updateTransferPaymentSystem(PaymentSystem.BISERA6)
                }
            } else if (_stateFlowScreenState.value == NewTransferState.SEPA_INSTANT) {
                if (isChecked) {
                    updateTransferPaymentSystem(PaymentSystem.SEPA_INSTANT)
                } else {
                    updateTransferPaymentSystem(mFallbackPaymentEur)
                }
            }
        }
    }

    /**
     * True only when euroAdopted is not "Pending", the state is BUDGET or DSK_BUDGET, and
     * fromCurrency is not EUR; e.g. a BGN-funded budget payment in that case returns true.
     */
    fun isBudgetPaymentCurrencyError() =
        if (UserData.euroAdopted != "Pending" && isBudgetState()) {
            mPayment.fromCurrency != "EUR"
        } else {
            false
        }

    private fun isBudgetState() =
        _stateFlowScreenState.value == NewTransferState.BUDGET ||
                _stateFlowScreenState.value == NewTransferState.DSK_BUDGET

    // Reports failures of the taxes request and stops the loading indicator.
    private val taxesHandler = CoroutineExceptionHandler { _, exception ->
        ExceptionHandler.mutableStateFlowError.value = OneTimeEvent(exception)
        ResponseHelper.cancelLoading()
        // Exceptions end loading but leave stateFlowNext false, so the screen is not advanced.
        _stateFlowLoading.value = false
    }
}
