/*
 * Drives the screen for a transfer from one of the user's accounts, optionally prefilled from a
 * payment template. loadDataIfNotLoaded starts the accounts, filter, account-type, rate and
 * optional template-detail requests in parallel and waits for all of them. It then builds the
 * source-account list, checks the template's source account and exposes everything to the UI
 * through read-only StateFlows. The later calls (limit check, rate text,
 * updateAndGetTransferDetails) read the lateinit models those requests fill. setPaymentBlank must
 * therefore come before loading, and the rate and limit helpers only after a successful load.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.NewTransferDate
import com.alvobex.dsk_smart_business.data.local.PaymentSystem
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.data.local.transfers.TransferBlankData
import com.alvobex.dsk_smart_business.data.local.transfers.TransferSwiftData
import com.alvobex.dsk_smart_business.data.remote.client.TransferDskClient
import com.alvobex.dsk_smart_business.data.remote.model.AccountTypesModel
import com.alvobex.dsk_smart_business.data.remote.model.CurrencyRatesForTransferModel
import com.alvobex.dsk_smart_business.data.remote.model.FilteredAccountsModel
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.GetTemplateDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.PaymentTemplate
import com.alvobex.dsk_smart_business.data.remote.utils.ExceptionHandler
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.utils.AccountWrapper
import com.alvobex.dsk_smart_business.utils.Format
import com.alvobex.dsk_smart_business.utils.calculateAmount
import com.alvobex.dsk_smart_business.utils.calculateLimitInEUR
import com.alvobex.dsk_smart_business.utils.calculateRate
import com.alvobex.dsk_smart_business.utils.filterFromAccountsForTransaction
import java.math.RoundingMode
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TransferOtherEntryViewModel(
    private val mClient: TransferDskClient,
) : ViewModel() {

    /**
     * Any exception escaping a request coroutine is published to the shared ExceptionHandler flow
     * and clears the loading flag. The lambda only reads _stateFlowAccountsLoading when it runs,
     * after construction, so declaring that field further down is fine.
     */
    private val handler =
        CoroutineExceptionHandler { _, exception ->
            ExceptionHandler.mutableStateFlowError.value = OneTimeEvent(exception)
            _stateFlowAccountsLoading.value = false
        }

    /**
     * These are filled only by the matching async request's onSuccess. Reading one before a
     * successful load, as isAmountLimitError does with modelRates, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var modelAccounts: GetBankAccountsWithDetailsModel
    private lateinit var modelFilter: FilteredAccountsModel
    private lateinit var modelTypes: AccountTypesModel
    private lateinit var modelRates: CurrencyRatesForTransferModel

    /**
     * Full list of accounts the user may send from. stateFlowFromAccounts shows this list minus
     * the currently selected account.
     */
    private lateinit var listAccountsFrom: List<AccountWrapper>

    private val _stateFlowFromAccounts =
        MutableStateFlow<List<AccountWrapper>>(listOf())
    val stateFlowFromAccounts = _stateFlowFromAccounts.asStateFlow()

    /**
     * Starts as an empty Account placeholder. isEmptyAccount treats an empty account number as
     * "nothing chosen yet".
     */
    private val _stateFlowFromAccount =
        MutableStateFlow(GetBankAccountsWithDetailsModel.Account())
    val stateFlowFromAccount = _stateFlowFromAccount.asStateFlow()

    private val _stateFlowAccountsLoading = MutableStateFlow(true)
    val stateFlowAccountsLoading = _stateFlowAccountsLoading.asStateFlow()


    private val _stateFlowDisableButtons = MutableStateFlow(true)
    val stateFlowDisableButtons = _stateFlowDisableButtons.asStateFlow()

    private val _stateFlowDisableAmount = MutableStateFlow(true)
    val stateFlowDisableAmount = _stateFlowDisableAmount.asStateFlow()

    /**
     * Holds a string resource id for an account problem, with 0 meaning no problem.
     * mapAvailableAccounts enables the buttons only while it is 0.
     */
    private val _stateFlowErrorAccounts = MutableStateFlow(0)
    val stateFlowErrorAccounts = _stateFlowErrorAccounts.asStateFlow()

    /**
     * Set by any required request's onError. It is checked after awaitAll so that mapping never
     * touches models that were not filled.
     */
    private val _stateFlowError = MutableStateFlow(false)
    val stateFlowError = _stateFlowError.asStateFlow()

    private val _stateFlowRate = MutableStateFlow("")
    val stateFlowRate = _stateFlowRate.asStateFlow()

    private val _stateFlowRateAmount = MutableStateFlow("")
    val stateFlowRateAmount = _stateFlowRateAmount.asStateFlow()

    private val _stateFlowBlankSet = MutableStateFlow(false)
    val stateFlowBlankSet = _stateFlowBlankSet.asStateFlow()

    private val _stateFlowCurrency = MutableStateFlow("")
    val stateFlowCurrency = _stateFlowCurrency.asStateFlow()

    /**
     * Starts already marked handled, so collectors do not treat the initial empty amount as a
     * prefill.
     */
    private val _stateFlowAmount = MutableStateFlow(OneTimeEvent("").apply { hasBeenHandled = true })
    val stateFlowAmount = _stateFlowAmount.asStateFlow()

    private val _stateFlowDisableFromAccount = MutableStateFlow(true)
    val stateFlowDisableFromAccount = _stateFlowDisableFromAccount.asStateFlow()


    /**
     * Set at most once by setPaymentBlank. When null, the screen works without a template and
     * every blank-derived value falls back to a default.
     */
    private var mPaymentTemplate: PaymentTemplate? = null
    private var mBlankDetails: GetTemplateDetailsModel? = null
    private var isAccountsLoaded = false
    private var mDateString = ""

    /**
     * Full "amount currency = converted currency" sentence from the last calculateRatesAmount
     * call. It is passed on as exchangeAmount.
     */
    private var ratesAmount = ""

    /**
     * The amount currency. It defaults to BGN until setPaymentBlank or setAmountCurrency replaces
     * it.
     */
    private var selectedCurrency = "BGN"

    /**
     * Stamps the shared transfer date with the current time so a transfer has a date even if
     * setPaymentDate is never called.
     */
    init {
        NewTransferDate.long =
            OffsetDateTime.now().toInstant().toEpochMilli()
        mDateString = OffsetDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME)
    }

    /**
     * isAccountsLoaded is only set inside mapAvailableAccounts. A load that failed can therefore
     * be retried by calling this again, while a successful one is not repeated.
     */
    fun loadDataIfNotLoaded() {
        if (!isAccountsLoaded) {
            viewModelScope.request(handler) {
                // Resets the flags first so a retry shows loading and keeps inputs disabled until
                // mapping re-enables them.
                _stateFlowAccountsLoading.value = true
                _stateFlowError.value = false
                _stateFlowDisableButtons.value = true
                _stateFlowDisableFromAccount.value = true
                _stateFlowDisableAmount.value = true

                // Each init call starts its request right away with async, so the requests run
                // concurrently and awaitAll only waits for the slowest. Template details are
                // fetched only when a template was set beforehand.
                val listDefer = mutableListOf<Deferred<Unit>>()

                listDefer.add(initAccountsRequest())
                listDefer.add(initFilteredAccountsRequest())
                listDefer.add(initAccountTypesRequest())
                listDefer.add(initRatesRequest())
                if (mPaymentTemplate != null)
                    listDefer.add(initGetTemplateDetails(mPaymentTemplate!!))

                listDefer.awaitAll()

                // A failed template-detail request does not set this flag. It just leaves
                // mBlankDetails null, and the prefill below still runs.
                if (!_stateFlowError.value) {
                    mapAvailableAccounts()

                    _stateFlowAccountsLoading.value = false


                    //prefill currency and amount from blank
                    if (mPaymentTemplate != null) {
                        // Prefills run after accounts are mapped, so the UI receives currency and
                        // amount once the source account state is settled.
                        _stateFlowCurrency.value = mPaymentTemplate!!.transferCurrency
                        _stateFlowAmount.value = OneTimeEvent(mPaymentTemplate!!.amountTo)
                    }
                }
            }
        }
    }

    private fun initRatesRequest(): Deferred<Unit> = viewModelScope.async {
        val response = mClient.getCurrencyRatesForTransfer()
        ResponseHelper.handleResponse(
            response = response,
            onSuccess = { modelRates = it },
            onError = { _stateFlowError.value = true }
        )
    }

    /**
     * For BSSON users the template's own company number is sent, and otherwise the user's
     * represented company. There is no onError here, so a failure only leaves mBlankDetails null.
     */
    private fun initGetTemplateDetails(template: PaymentTemplate): Deferred<Unit> = viewModelScope.async {
        val response = mClient.postGetTemplateDetails(
            representedCompanyClientNumber = if (UserData.isBSSON) template.companyNumber else UserData.representedCompanyClientNumber,
            customerIdTemplateCreator = template.customerIdTemplateCreator,
            templateType = template.templateType,
            templateSubtype = template.templateSubtype,
            templateNumber = template.templateNumber,
        )
        ResponseHelper.handleResponse(
            response = response,
            onSuccess = { mBlankDetails = it },
        )
    }

    /**
     * Finds the template's source account among all accounts, not only the filtered ones. It
     * compares account numbers with leading zeros stripped plus the application, so "000123"
     * matches "123". A match is preselected and removed from the picker. It is then looked up in
     * the filtered list, and absence there records a no-permission error. No match at all records
     * a not-found error.
     */
    private fun mapAvailableAccounts() {
        listAccountsFrom = filterFromAccountsForTransaction(modelAccounts, modelFilter, modelTypes)
        _stateFlowFromAccounts.value = listAccountsFrom

        mPaymentTemplate?.let {
            val account =
                modelAccounts.accounts.firstOrNull { acc ->
                    acc.accCommonInfo.accountNumber.trimStart('0') == it.accountFrom.trimStart('0')
                            && acc.accCommonInfo.application == it.applicationFrom
                }
            if (account != null) {
                _stateFlowFromAccount.value = account
                // This removal compares untrimmed account numbers, so it relies on the exact
                // number stored in the selected account.
                _stateFlowFromAccounts.value = listAccountsFrom.filter { acc ->
                    acc.account?.accCommonInfo?.accountNumber != _stateFlowFromAccount.value.accCommonInfo.accountNumber
                }
                val hasPermission =
                    listAccountsFrom.firstOrNull { acc ->
                        acc.account?.accCommonInfo?.accountNumber?.trimStart('0') == it.accountFrom.trimStart(
                            '0'
                        )
                                && acc.account?.accCommonInfo?.application == it.applicationFrom
                    }
                if (hasPermission == null) {
                    _stateFlowErrorAccounts.value = R.string.transfer_dsk_no_permissions_account
                }
            } else {
                _stateFlowErrorAccounts.value = R.string.transfer_blank_no_account_found
            }
        }

        // The loaded flag is set even when no account qualifies, so an empty result is not
        // reloaded. With an empty list, the early return leaves the account picker, amount and
        // buttons disabled.
        isAccountsLoaded = true
        if (listAccountsFrom.isEmpty()) {
            _stateFlowErrorAccounts.value = R.string.transfer_dsk_no_permissions
            return
        } else
            _stateFlowDisableFromAccount.value = false

        _stateFlowDisableAmount.value = false

        // A template error recorded above keeps the buttons disabled until resetFromAccountError
        // and a new selection.
        if (_stateFlowErrorAccounts.value == 0)
            _stateFlowDisableButtons.value = false
    }

    private fun initAccountsRequest(): Deferred<Unit> = viewModelScope.async {
        val response = mClient.getBankAccountsWithDetails()
        ResponseHelper.handleResponse(
            response = response,
            onSuccess = { modelAccounts = it },
            onError = { _stateFlowError.value = true }
        )
    }

    private fun initFilteredAccountsRequest(): Deferred<Unit> = viewModelScope.async {
        val response = mClient.getFilteredAccounts()
        ResponseHelper.handleResponse(
            response = response,
            onSuccess = { modelFilter = it },
            onError = { _stateFlowError.value = true }
        )
    }

    private fun initAccountTypesRequest(): Deferred<Unit> =
        viewModelScope.async {
            val response = mClient.getAccountTypesLists()
            ResponseHelper.handleResponse(
                response = response,
                onSuccess = { modelTypes = it },
                onError = { _stateFlowError.value = true }
            )
        }

    /**
     * A wrapper with a null account keeps the previous selection but still refilters the picker.
     * Buttons are enabled regardless of any recorded account error.
     */
    fun setFromAccount(accountWrapper: AccountWrapper) {
        accountWrapper.account?.let {
            _stateFlowFromAccount.value = it
        }
        _stateFlowFromAccounts.value = listAccountsFrom.filter { acc ->
            acc.account?.accCommonInfo?.accountNumber != _stateFlowFromAccount.value.accCommonInfo.accountNumber
        }
        _stateFlowDisableButtons.value = false

    }

    /**
     * Takes epoch milliseconds and overwrites the date stamped at construction.
     */
    fun setPaymentDate(date: Long) {
        NewTransferDate.long = date
        mDateString =
            Instant.ofEpochMilli(date).toString()
    }

    fun isEmptyAccount() = _stateFlowFromAccount.value.accCommonInfo.accountNumber.isEmpty()

    /**
     * Only stores the currency. Rate texts change only when calculateRatesAmount is called again.
     */
    fun setAmountCurrency(text: String) {
        selectedCurrency = text
    }

    /**
     * Converts the amount to EUR and strips grouping spaces before parsing. The limit is strict,
     * so exactly 15000 EUR is accepted and 15000.01 is not. It needs modelRates loaded.
     */
    fun isAmountLimitError(amount: String): Boolean {
        val value = calculateLimitInEUR(
            amount,
            selectedCurrency,
            modelRates.data
        ).replace(" ", "").toDouble()
        return value > 15000.0
    }

    /**
     * Expresses the 15000.00 EUR limit in the selected currency using the fixing rate between
     * selectedCurrency and EUR. For EUR itself it uses rate "1" instead, so the fixing rate is
     * unused in that branch.
     */
    fun setAmountAndCurrencyForError() : String{
       val rate = calculateRate(
            selectedCurrency,
            "EUR",
            modelRates.data,
            byFixing = true
        )
        if (selectedCurrency == "EUR") {
            return calculateAmount("15000.00", "1") + " " + selectedCurrency
        } else{
            return calculateAmount("15000.00", rate) + " " + selectedCurrency
        }
    }

    /**
     * ratesAmount is cleared first so a stale conversion never reaches
     * updateAndGetTransferDetails. Rate texts are shown only when an account with a currency is
     * selected and that currency differs from selectedCurrency. Otherwise both flows are emptied.
     */
    fun calculateRatesAmount(amount: String) {
        val currency = _stateFlowFromAccount.value.accCommonInfo.accountCurency
        ratesAmount = ""
        if (currency.isNullOrEmpty()){
            _stateFlowRate.value = ""
            _stateFlowRateAmount.value = ""
        }else {
            if (currency != selectedCurrency) { //different
                val formattedAmount = Format.removeSpaces(amount)
                val rates = calculateRate(
                    currency, selectedCurrency,
                    modelRates.data,
                )
                val calcAmount = calculateAmount(formattedAmount, rates)

                //set rate
                if (rates.isNotEmpty()) {
                    _stateFlowRate.value =
                        "1.00 $selectedCurrency = ${rates.toBigDecimal().setScale(2, RoundingMode.HALF_UP)} $currency"
                } else _stateFlowRate.value = ""

                //set rate amount
                if (calcAmount.isNotEmpty()) {
                    ratesAmount =
                        "${Format.number(formattedAmount)} $selectedCurrency = $calcAmount $currency"
                    _stateFlowRateAmount.value =
                        "$calcAmount $currency"
                } else _stateFlowRateAmount.value = ""

            } else { //same
                _stateFlowRate.value = ""
                _stateFlowRateAmount.value = ""
            }
        }
    }

    /**
     * Reads SWIFT fields from the first field set of the first blank detail and turns missing
     * values into empty strings. With no details it returns a default TransferSwiftData.
     */
    private fun setTransferSwiftData(): TransferSwiftData {
        val blankData = getBlankDetails()
        return if (blankData != null) {
            val swiftAccountTo = blankData.swiftAccountTo ?: ""
            val beneficiaryBankName = blankData.beneficiaryBankName ?: ""
            val beneficentAddress = blankData.beneficentAddress ?: ""
            val beneficiaryBankCountry = blankData.beneficiaryBankCountry ?: ""
            val bankCharges = blankData.bankCharges ?: ""
            val paymentPriority = blankData.paymentPriority ?: ""
            TransferSwiftData(
                accountTo = swiftAccountTo,
                bankName = beneficiaryBankName,
                bankAddress = beneficentAddress,
                bankCountry = beneficiaryBankCountry,
                charges = bankCharges,
                priority = paymentPriority
            )
        } else TransferSwiftData()

    }

    /**
     * Snapshots current state rather than recomputing it. Exchange rate and amount come from the
     * last calculateRatesAmount call, so that call should follow any change of amount, currency or
     * account. Descriptions come from the first blank field set, or are empty.
     */
    fun updateAndGetTransferDetails(amount: String) = NewTransferData(
        toCurrency = selectedCurrency,
        exchangeAmount = ratesAmount,
        fromAccountType = _stateFlowFromAccount.value.accCommonInfo.accountType,
        fromAccountNumber = _stateFlowFromAccount.value.accCommonInfo.accountNumber,
        fromIBAN = _stateFlowFromAccount.value.IBAN,
        fromAccountOwnerClientNumber = _stateFlowFromAccount.value.accCommonInfo.accountOwnerClientNumber,
        fromApplication = _stateFlowFromAccount.value.accCommonInfo.application,
        toIBAN = mPaymentTemplate?.iBANAccountTo ?: "",
        toName = mPaymentTemplate?.beneficentName ?: "",
        amount = amount,
        fromCurrency = _stateFlowFromAccount.value.accCommonInfo.accountCurency,
        exchangeRate = _stateFlowRate.value,
        description = mBlankDetails?.listBlankDetails?.firstOrNull()?.listFields?.firstOrNull()?.description1
            ?: "",
        descriptionOptional = mBlankDetails?.listBlankDetails?.firstOrNull()?.listFields?.firstOrNull()?.description2
            ?: "",
        paymentSystem = setBlankPaymentSystem(),
        blankData = setBlankData(),
        swiftData = setTransferSwiftData()

    )

    /**
     * Built only for template transfers. The budget code is taken from the first field set's
     * typeOfPayment, or is empty.
     */
    private fun setBlankData(): TransferBlankData? =
        if (mPaymentTemplate != null) {
            TransferBlankData(
                representedCompanyClientNumber = if (UserData.isBSSON) mPaymentTemplate!!.companyNumber else UserData.representedCompanyClientNumber,
                customerIdTemplateCreator = mPaymentTemplate!!.customerIdTemplateCreator,
                templateType = mPaymentTemplate!!.templateType,
                templateSubtype = mPaymentTemplate!!.templateSubtype,
                templateNumber = mPaymentTemplate!!.templateNumber,
                budgetBulstat = setBlankBulstat(),
                budgetCode = mBlankDetails?.listBlankDetails?.firstOrNull()?.listFields?.firstOrNull()?.typeOfPayment
                    ?: "",
            )
        } else null

    /**
     * Chooses the identifier of the obligated person in priority order: bulstat, then personal
     * number, then foreigner number, each paired with its label resource. Pair(0, "") means no
     * label and no value.
     */
    private fun setBlankBulstat(): Pair<Int, String> {
        val data = getBlankDetails()
        return if (data != null) {
            data.obligatedPersonBulstat.let {
                if (!it.isNullOrEmpty())
                    Pair(R.string.transfer_budget_eik_title, it)
                else
                    data.obligatedPersonPersonalNumber.let { egn ->
                        if (!egn.isNullOrEmpty())
                            Pair(R.string.transfer_budget_egn, egn)
                        else {
                            data.obligatedPersonForeignerPersonalNumber.let { id ->
                                if (!id.isNullOrEmpty())
                                    Pair(R.string.transfer_budget_id_number, id)
                                else Pair(0, "")
                            }
                        }
                    }
            }
        } else Pair(0, "")
    }

    /**
     * The first matching template type wins. Budget templates read biseraRings ("0" BISERA6, "1"
     * RINGS) and other-account templates read paymentSystem ("0" BISERA6, "1" RINGS, "2" BLINK).
     * Missing details or unknown codes fall back to BISERA6. Both Bisera7 and SEPA types map to
     * SEPA.
     */
    private fun setBlankPaymentSystem(): PaymentSystem =
        if (mPaymentTemplate != null) {
            if (mPaymentTemplate!!.isInDskType())
                PaymentSystem.IN_DSK
            else if (mPaymentTemplate!!.isBudgetType()) {
                if (getBlankDetails() != null) {
                    if (getBlankDetails()!!.biseraRings == "0")
                        PaymentSystem.BISERA6
                    else if (getBlankDetails()!!.biseraRings == "1")
                        PaymentSystem.RINGS
                    else
                        PaymentSystem.BISERA6
                } else PaymentSystem.BISERA6
            } else if (mPaymentTemplate!!.isOtherAccountsType()) {
                if (getBlankDetails() != null) {
                    if (getBlankDetails()!!.paymentSystem == "0")
                        PaymentSystem.BISERA6
                    else if (getBlankDetails()!!.paymentSystem == "1")
                        PaymentSystem.RINGS
                    else if (getBlankDetails()!!.paymentSystem == "2")
                        PaymentSystem.BLINK
                    else
                        PaymentSystem.BISERA6
                } else PaymentSystem.BISERA6
            } else if (mPaymentTemplate!!.isBisera7Type())
                PaymentSystem.SEPA
            else if (mPaymentTemplate!!.isSepaType())
                PaymentSystem.SEPA
            else if (mPaymentTemplate!!.isSwiftType())
                // Only the priority code "TDY" selects the express variant. Anything else,
                // including missing details, gives plain SWIFT.
                if (getBlankDetails() != null && getBlankDetails()!!.paymentPriority == "TDY")
                    PaymentSystem.SWIFT_EXPRESS
                else PaymentSystem.SWIFT
            else if (mPaymentTemplate!!.isTargetType())
                PaymentSystem.TARGET2
            else
                PaymentSystem.IN_DSK
        } else PaymentSystem.IN_DSK

    /**
     * Only the first call takes effect, guarded by stateFlowBlankSet. It has to run before
     * loadDataIfNotLoaded for template details to be fetched and prefilled, and it also replaces
     * the amount currency.
     */
    fun setPaymentBlank(payment: PaymentTemplate) {
        if (!_stateFlowBlankSet.value) {
            mPaymentTemplate = payment
            _stateFlowBlankSet.value = true
            selectedCurrency = payment.transferCurrency
        }
    }

    /**
     * Clearing the error lets a later setFromAccount or reload proceed without the old message.
     */
    fun resetFromAccountError() {
        _stateFlowErrorAccounts.value = 0
    }

    /**
     * Returns the first field set of the first blank detail, or null when details are absent or
     * either list is empty. This lets callers avoid index errors.
     */
    private fun getBlankDetails(): GetTemplateDetailsModel.BlankDetails.Fields? {
        if (mBlankDetails == null || mBlankDetails!!.listBlankDetails.isEmpty() || mBlankDetails!!.listBlankDetails[0].listFields.isEmpty())
            return null
        else
            return mBlankDetails!!.listBlankDetails[0].listFields[0]
    }

    companion object {
        const val TAG = "TransferOtherEntryViewModel"

        /**
         * Builds the ViewModel with the application's transfer client. The !! throws if the
         * container has no client when the ViewModel is first requested.
         */
        @Suppress("UNCHECKED_CAST")
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return TransferOtherEntryViewModel(
                    BusinessApplication.appContainer.transferDskClient!!
                ) as T
            }
        }
    }
}
