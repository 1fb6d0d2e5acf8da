/*
 * Holds the details screen's state for a transfer being prepared: the deadline, the exchange rate
 * and converted amount, and the fees. `requestDetails` is the single entry point. It cancels any
 * earlier run, waits briefly, then starts three parallel requests through the shared client and
 * use case, and waits for all of them. Each request writes only its own StateFlow. The flows that
 * carry a `Pair` hold a value and a string resource id, where 0 means no error, so the UI can show
 * either the value or the message. The loading and hide-rates flags frame the whole run.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.PaymentSystem
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.data.remote.client.TransferDetailsClient
import com.alvobex.dsk_smart_business.data.remote.model.DeadlinesPaymentOperationsModel.Data.Deadline
import com.alvobex.dsk_smart_business.data.remote.model.TaxesForPaymentOperationsModel.Tax
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.domain.usecase.ExtractTaxesUseCase
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.utils.Format
import com.alvobex.dsk_smart_business.utils.calculateAmount
import com.alvobex.dsk_smart_business.utils.calculateRate

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TransferDetailsViewModel(
    private val mClient: TransferDetailsClient,
    private val extractTaxesUseCase: ExtractTaxesUseCase,
) : ViewModel() {
    companion object {
        const val TAG = "TransferDetailsViewModel"

        /**
         * Pulls the client from the application container and throws `NullPointerException` if it
         * is absent; the use case is built around the same client.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val mClient = BusinessApplication.appContainer.transferDetailsClient!!
                val extractTaxesUseCase = BusinessApplication.appContainer.transferDetailsClient!!.let(::ExtractTaxesUseCase)
                return TransferDetailsViewModel(mClient, extractTaxesUseCase) as T
            }
        }
    }

    /**
     * Starts true so the screen shows loading before the first `requestDetails` call completes.
     */
    private val _stateFlowLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val stateFlowLoading: StateFlow<Boolean> = _stateFlowLoading.asStateFlow()
    /**
     * The starting value already carries the error message, so the UI shows an error until a
     * successful response replaces it with a 0 id.
     */
    private val _stateFlowTaxes: MutableStateFlow<Pair<List<Tax>, Int>> = MutableStateFlow(Pair(listOf(), R.string.transfer_my_accounts_details_error))
    val stateFlowTaxes: StateFlow<Pair<List<Tax>, Int>> = _stateFlowTaxes.asStateFlow()
    private val _stateFlowTextRate: MutableStateFlow<Pair<String, Int>> = MutableStateFlow(Pair("", R.string.transfer_my_accounts_details_error))
    val stateFlowTextRate: StateFlow<Pair<String, Int>> = _stateFlowTextRate.asStateFlow()
    private val _stateFlowTextAmount: MutableStateFlow<String> = MutableStateFlow("")
    val stateFlowTextAmount: StateFlow<String> = _stateFlowTextAmount.asStateFlow()
    private val _stateFlowTextDeadline: MutableStateFlow<Pair<Deadline, Int>> = MutableStateFlow(Pair(Deadline(), R.string.transfer_my_accounts_details_error))
    val stateFlowTextDeadline: StateFlow<Pair<Deadline, Int>> = _stateFlowTextDeadline.asStateFlow()
    /**
     * True until a completed run finds that the source and target currencies differ.
     */
    private val _stateFlowHideRates: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val stateFlowHideRates: StateFlow<Boolean> = _stateFlowHideRates.asStateFlow()
    /**
     * Job of the latest `requestDetails` run, kept so a newer call can cancel it.
     */
    private var detailsJob: Job? = null
    /**
     * The three async requests are launched in `viewModelScope`, not as children of `detailsJob`,
     * so cancelling the job alone would leave them running; they are kept here to be cancelled
     * explicitly.
     */
    private var detailsRequests: List<Deferred<Unit>> = listOf()

    fun requestDetails(newTransferData: NewTransferData) {
        // Each request reports its own failure, so the handler does nothing
        viewModelScope.request(CoroutineExceptionHandler { _, _ -> }) {
            // Stops the previous run and its requests before this one takes over, so stale
            // responses cannot overwrite newer state.
            detailsJob?.cancel()
            detailsRequests.forEach { it.cancel() }
            detailsJob = coroutineContext[Job]
            _stateFlowHideRates.value = true
            _stateFlowLoading.value = true

            // Acts as a debounce: if another call arrives within 500 ms, this run is cancelled
            // before any network request starts.
            delay(500)

            detailsRequests = listOf(
                initDeadlinesRequest(newTransferData.paymentSystem),
                initCurrencyRatesRequest(newTransferData.fromCurrency, newTransferData.toCurrency, newTransferData.amount),
                initTaxesRequest(newTransferData)
            )
            // Each deferred catches its own errors, so `awaitAll` normally returns only after all
            // three have written their flows.
            detailsRequests.awaitAll()

            _stateFlowLoading.value = false
            // When both currencies are equal, for example BGN to BGN, the rate row stays hidden.
            if (newTransferData.fromCurrency != newTransferData.toCurrency)
                _stateFlowHideRates.value = false

        }
    }

    /**
     * Picks one deadline out of the response according to the payment system; a null or unmapped
     * system gets an empty `Deadline` with the error id.
     */
    private fun initDeadlinesRequest(paymentSystem: PaymentSystem?): Deferred<Unit> = viewModelScope.async {
        runCatching {
            ResponseHelper.handleResponse(
                mClient.getDeadlinesForPaymentOperations(),
                onSuccess = { deadlines ->
                    _stateFlowTextDeadline.value = when (paymentSystem) {
                        PaymentSystem.MY_ACCOUNTS -> Pair(deadlines.data.d8, 0)
                        PaymentSystem.IN_DSK -> Pair(deadlines.data.d11, 0)
                        PaymentSystem.BISERA6 -> Pair(deadlines.data.d1, 0)
                        PaymentSystem.RINGS -> Pair(deadlines.data.d2, 0)
                        PaymentSystem.BLINK -> Pair(deadlines.data.d12, 0)
                        // For example, SEPA yields `Pair(deadlines.data.d7, 0)`.
                        PaymentSystem.SEPA -> Pair(deadlines.data.d7, 0)
                        PaymentSystem.SEPA_INSTANT -> Pair(deadlines.data.d13, 0)
                        PaymentSystem.TARGET2 -> Pair(deadlines.data.d5, 0)
                        PaymentSystem.SWIFT -> Pair(deadlines.data.d3, 0)
                        PaymentSystem.SWIFT_EXPRESS -> Pair(deadlines.data.d4, 0)
                        else -> Pair(Deadline(), R.string.transfer_my_accounts_details_error)
                    }
                },
                onError = {
                    _stateFlowTextDeadline.value = Pair(Deadline(), R.string.transfer_my_accounts_details_error)
                }
            )
        }.onFailure {
            // Catches any exception from the call or the handlers, so this deferred always
            // completes normally.
            _stateFlowTextDeadline.value = Pair(Deadline(), R.string.transfer_my_accounts_details_error)
        }
    }

    /**
     * Builds the rate text and the converted-amount text from the fetched rates via
     * `calculateRate` and `calculateAmount`.
     */
    private fun initCurrencyRatesRequest(currencyFrom: String, currencyTo: String, amount: String): Deferred<Unit> = viewModelScope.async {
        runCatching {
            // A missing currency on either side is shown as an error without contacting the
            // server.
            if (currencyFrom.isEmpty() || currencyTo.isEmpty()) {
                _stateFlowTextRate.value = Pair("", R.string.transfer_my_accounts_details_error)
            } else {
                // When both sides are BGN, no request is made, and the rate and amount flows keep
                // whatever they held before.
                if (currencyFrom != "BGN" || currencyTo != "BGN")
                    ResponseHelper.handleResponse(
                        mClient.getCurrencyRatesForTransfer(),
                        onSuccess = { currencyRates ->
                            val rate = calculateRate(currencyFrom, currencyTo, currencyRates.data)
                            val convertedAmount = calculateAmount(amount, rate)

                            if (rate.isNotEmpty()) {
                                // The text is written target-first; for example, from EUR to USD
                                // with rate "1.08" it becomes "1 USD = 1.08 EUR".
                                val text = "1 $currencyTo = $rate $currencyFrom"
                                _stateFlowTextRate.value = Pair(text, 0)
                            } else {
                                _stateFlowTextRate.value = Pair("", R.string.transfer_my_accounts_details_error)
                            }

                            if (convertedAmount.isNotEmpty()) {
                                // The amount is formatted with `Format.number`, and the converted
                                // value is placed on the source-currency side.
                                val text = "${Format.number(amount)} $currencyTo = $convertedAmount $currencyFrom"
                                _stateFlowTextAmount.value = text
                            } else {
                                _stateFlowTextAmount.value = ""
                            }
                        },
                        onError = {
                            _stateFlowTextRate.value = Pair("", R.string.transfer_my_accounts_details_error)
                            _stateFlowTextAmount.value = ""
                        }
                    )
            }
        }.onFailure {
            // Only the rate flow is reset here; the amount flow keeps its last value.
            _stateFlowTextRate.value = Pair("", R.string.transfer_my_accounts_details_error)
        }
    }

    /**
     * Fetches fees only when the transfer data is complete enough to describe both ends.
     */
    private fun initTaxesRequest(newTransferData: NewTransferData): Deferred<Unit> = viewModelScope.async {
        runCatching {
            // The source needs its account type, number, application and currency. The target
            // needs either an account number with its application, or an IBAN. The target currency
            // and the amount must also be present.
            if (
                newTransferData.fromAccountType.isNotEmpty() &&
                newTransferData.fromAccountNumber.isNotEmpty() &&
                newTransferData.fromApplication.isNotEmpty() &&
                newTransferData.fromCurrency.isNotEmpty() &&
                (
                    (newTransferData.toAccountNumber.isNotEmpty() && newTransferData.toApplication.isNotEmpty()) ||
                    newTransferData.toIBAN.isNotEmpty()
                ) &&
                newTransferData.toCurrency.isNotEmpty() &&
                newTransferData.amount.isNotEmpty()
            ) {
                // The use case reports its result through callbacks; an empty fee list is treated
                // the same as an error.
                extractTaxesUseCase(
                    newTransferData,
                    onSuccess = { taxesData ->
                        if (taxesData.isNotEmpty())
                            _stateFlowTaxes.value = Pair(taxesData, 0)
                        else
                            _stateFlowTaxes.value = Pair(listOf(), R.string.transfer_my_accounts_details_error)
                    },
                    onError = {
                        _stateFlowTaxes.value = Pair(listOf(), R.string.transfer_my_accounts_details_error)
                    }
                )
            } else {
                // Incomplete data shows the error message without any request being made.
                _stateFlowTaxes.value = Pair(listOf(), R.string.transfer_my_accounts_details_error)
            }
        }.onFailure {
            // Any exception ends in the same error state, so `awaitAll` in `requestDetails` is not
            // interrupted by this request.
            _stateFlowTaxes.value = Pair(listOf(), R.string.transfer_my_accounts_details_error)
        }
    }
}
