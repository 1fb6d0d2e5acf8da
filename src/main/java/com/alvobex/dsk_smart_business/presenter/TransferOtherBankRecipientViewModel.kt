/*
 * Keeps the state of a screen for the recipient bank of a transfer to another bank, around one
 * NewTransferData held in mPayment. setTransferData must run first: it stores the payment and
 * picks a lock state. initGetCountriesForSWIFT then either loads countries into a grouped list
 * with letter headers or, when LOCKED, re-emits the stored SWIFT data. updateTransferDetails
 * copies form values, the selected country and the taxes share into the payment.
 * initTaxesForPaymentOperation adds the fee text to the payment and raises the next flag.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.alvobex.dsk_smart_business.data.local.BankRecipientState
import com.alvobex.dsk_smart_business.data.local.CountryListBackground
import com.alvobex.dsk_smart_business.data.local.NewTransferDate
import com.alvobex.dsk_smart_business.data.local.prefs.IPrefsDefault
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.data.local.transfers.TransferSwiftData
import com.alvobex.dsk_smart_business.data.remote.client.TransferDskClient
import com.alvobex.dsk_smart_business.data.remote.model.CountriesForSWIFTModel
import com.alvobex.dsk_smart_business.data.remote.utils.ExceptionHandler
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.domain.usecase.ExtractTaxesUseCase
import com.alvobex.dsk_smart_business.main.BusinessApplication

import java.time.Instant

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TransferOtherBankRecipientViewModel(
    private val mClient: TransferDskClient,
    private val prefs: IPrefsDefault,
    private val extractTaxesUseCase: ExtractTaxesUseCase
) : ViewModel() {

    /**
     * Set only in setTransferData; any method that reads it earlier throws
     * UninitializedPropertyAccessException. Later changes replace it with copies rather than
     * mutating it.
     */
    private lateinit var mPayment: NewTransferData

    var test = 0

    /**
     * Also serves as a guard: setTransferData acts only while this is empty. If setPaymentDate
     * runs first, the payment is never stored.
     */
    private var mDateString = ""

    /**
     * Unfiltered server list, kept as the source for filterCountries; stateFlowCountries holds the
     * display list with header rows added.
     */
    var listCountriesRaw = listOf<CountriesForSWIFTModel.Country>()

    private val _stateFlowScreenState = MutableStateFlow(BankRecipientState.UNLOCKED)
    val stateFlowScreenState = _stateFlowScreenState.asStateFlow()

    /**
     * Starts marked as handled, so the initial blank TransferSwiftData does not count as a pending
     * event.
     */
    private val _stateFlowBlankSwiftData =
        MutableStateFlow(OneTimeEvent(TransferSwiftData()).apply { hasBeenHandled = true })
    val stateFlowBlankSwiftData = _stateFlowBlankSwiftData.asStateFlow()

    private val _stateFlowCountries = MutableStateFlow(listOf<CountriesForSWIFTModel.Country>())
    val stateFlowCountries = _stateFlowCountries.asStateFlow()

    private val _stateFlowListEmpty = MutableStateFlow(false)
    val stateFlowListEmpty = _stateFlowListEmpty.asStateFlow()

    private val _stateFlowCountry = MutableStateFlow(CountriesForSWIFTModel.Country())
    val stateFlowCountry = _stateFlowCountry.asStateFlow()

    private val _stateFlowNext = MutableStateFlow(false)
    val stateFlowNext = _stateFlowNext.asStateFlow()

    private val _stateFlowLoading = MutableStateFlow(false)
    val stateFlowLoading = _stateFlowLoading.asStateFlow()

    /**
     * Default share is "OUR"; EIP payments switch it to "SHA". It reaches the payment only through
     * updateTransferDetails.
     */
    private var mTaxesShare = "OUR"

    /**
     * Reports the failure through the shared error flow and clears both loading indicators, so a
     * throwing use case does not leave the screen loading.
     */
    private val taxesHandler = CoroutineExceptionHandler { _, throwable ->
        ExceptionHandler.mutableStateFlowError.value = OneTimeEvent(throwable)
        ResponseHelper.cancelLoading()
        _stateFlowLoading.value = false
    }

    fun setTransferData(payment: NewTransferData) {
        if (mDateString.isEmpty()) {
            mPayment = payment

            mDateString = Instant.ofEpochMilli(NewTransferDate.long).toString()
            // A payment with blankData locks the screen and shows its bankCountry as both the bg
            // and en name. Without blankData, only EIP payments lock, as LOCKED_EIP.
            payment.blankData?.let {
                _stateFlowScreenState.value = BankRecipientState.LOCKED
                _stateFlowCountry.value = CountriesForSWIFTModel.Country(
                    bg = payment.swiftData.bankCountry,
                    en = payment.swiftData.bankCountry
                )

            } ?: run {
                if (payment.isInEip) {
                    _stateFlowScreenState.value = BankRecipientState.LOCKED_EIP
                    mTaxesShare = "SHA"
                }
            }
        }
    }

    fun initGetCountriesForSWIFT() {
        // Only LOCKED skips the network call; UNLOCKED and LOCKED_EIP both fetch countries.
        if (_stateFlowScreenState.value != BankRecipientState.LOCKED) {
            viewModelScope.request {
                val response = mClient.getCountriesForSWIFT()
                withContext(Dispatchers.Main) {
                    ResponseHelper.handleResponse(response, { countriesModel ->
                        listCountriesRaw = countriesModel.listCountries.filterNotNull()
                        val listCountries = sortGroupSetListCountries(listCountriesRaw)
                        _stateFlowCountries.value = listCountries

                        // Preselects the country that matches the payment's code; for example,
                        // server code "040" matches payment code "40". If nothing matches, the
                        // current selection stays.
                        if (_stateFlowScreenState.value == BankRecipientState.LOCKED_EIP) {
                            // country codes may come zero-padded from the server
                            val country = listCountriesRaw.find { country ->
                                country.cc.trimStart('0') == mPayment.countryCode
                            }
                            country?.let {
                                _stateFlowCountry.value = it
                            }
                        }
                    }) { }
                }
            }
        } else {
            // Wraps the stored SWIFT data in a new event on every call, so each call delivers it
            // again.
            _stateFlowBlankSwiftData.value = OneTimeEvent(mPayment.swiftData)
        }
    }

    fun initTaxesForPaymentOperation() {
        viewModelScope.launch(taxesHandler) {
            _stateFlowLoading.value = true
            // The success and failure callbacks both end loading and raise next; on failure the
            // payment's tax is left unchanged.
            extractTaxesUseCase(
                mPayment,
                { listTaxes ->
                    // joins the fees as "amount currency / amount currency"
                    val taxes = listTaxes.foldIndexed(String()) { index, acc, element ->
                        if (index > 0) {
                            "${acc} / ${element.amount} ${element.currencyCode}"
                        } else {
                            "${element.amount} ${element.currencyCode}"
                        }
                    }
                    // With fees 5 BGN and 2 EUR, tax becomes "5 BGN / 2 EUR"; an empty list gives
                    // an empty string.
                    mPayment = mPayment.copy(tax = taxes)
                    _stateFlowLoading.value = false
                    _stateFlowNext.value = true

                },
                {
                    _stateFlowLoading.value = false
                    _stateFlowNext.value = true
                }
            )
        }
    }

    fun setPaymentDate(date: Long) {
        // Writes the shared NewTransferDate holder, which setTransferData also reads when building
        // the date string.
        NewTransferDate.long = date
        mDateString = Instant.ofEpochMilli(date).toString()
    }

    fun updateTransferDetails(
        bicSwift: String,
        bankRecipient: String,
        addressRecipient: String
    ) {
        // Country code comes from whatever country is selected at this moment.
        val byCode = _stateFlowCountry.value.cc
        mPayment = mPayment.copy(
            bicSwift = bicSwift,
            bankRecipient = bankRecipient,
            addressRecipient = addressRecipient,
            taxesShare = mTaxesShare,
            countryCode = byCode
        )
    }

    fun setTaxesShare(taxesShare: String) {
        mTaxesShare = taxesShare
    }

    fun getTransferDetails(): NewTransferData {
        return mPayment
    }

    fun filterCountries(string: String) {
        // Reset first, so the flag reflects only this search.
        _stateFlowListEmpty.value = false

        // Case-insensitive substring match on either name or the a2 code; a null a2 never matches.
        // An empty query keeps every country.
        val filtered = listCountriesRaw.filter { country ->
            country.bg.lowercase().contains(string.lowercase())
                    || country.en.lowercase().contains(string.lowercase())
                    || country.a2?.lowercase()?.contains(string.lowercase()) == true
        }
        val listCountries = sortGroupSetListCountries(filtered)

        // Each non-empty group adds a header row, so the result is empty only when no country
        // matched.
        if (listCountries.isEmpty()) {
            _stateFlowListEmpty.value = true
        }

        _stateFlowCountries.value = listCountries
    }

    /**
     * The sort key and the grouping letter follow prefs.language: "bg" uses bg names, any other
     * value uses en. Example: Austria, Albania, Belgium become header A, Albania (BEGIN), Austria
     * (END), header B, Belgium (SINGLE).
     */
    private fun sortGroupSetListCountries(listCountries: List<CountriesForSWIFTModel.Country>): List<CountriesForSWIFTModel.Country> {
        // sorted by localized name, grouped by first letter, each group preceded by a letter header
        return listCountries.sortedBy { if(prefs.language == "bg") it.bg else it.en }.groupBy {
            (if(prefs.language == "bg") it.bg else it.en).first()
        }.flatMap { it ->
            listOf(
                CountriesForSWIFTModel.Country(
                    background = CountryListBackground.LETTER,
                    letter = it.key.toString().uppercase()
                )
            ) + setCountriesBackgrounds(it.value)
        }.toList()
    }

    private fun setCountriesBackgrounds(list: List<CountriesForSWIFTModel.Country>): List<CountriesForSWIFTModel.Country> {
        // Copies the list but not its elements, so the backgrounds are set on the same Country
        // objects held in listCountriesRaw.
        val mutableResult = list.toMutableList()
        // An empty list falls to the else branch and comes back empty.
        return when (mutableResult.size) {
            1 -> mutableResult.apply {
                first().background = CountryListBackground.SINGLE
            }
            2 -> mutableResult.apply {
                first().background = CountryListBackground.BEGIN
                last().background = CountryListBackground.END
            }
            else -> mutableResult.apply {
                this.forEachIndexed { index, country ->
                    when (index) {
                        0 -> country.background = CountryListBackground.BEGIN
                        // Checked only for groups of three or more; the middle entries get MIDDLE.
                        mutableResult.size - 1 -> country.background = CountryListBackground.END
                        else -> country.background = CountryListBackground.MIDDLE
                    }
                }
            }
        }.toList()
    }

    fun updateCountry(country: CountriesForSWIFTModel.Country) {
        _stateFlowCountry.value = country
    }

    /**
     * Next stays true after initTaxesForPaymentOperation until this is called.
     */
    fun resetStateNext() {
        _stateFlowNext.value = false
    }

    companion object {
        const val TAG = "TransferOtherBankRecipientViewModel"

        /**
         * Reads dependencies from the app container with !!, so creation throws if any of them is
         * null. Each ViewModel gets its own ExtractTaxesUseCase.
         */
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return TransferOtherBankRecipientViewModel(
                    BusinessApplication.appContainer.transferDskClient!!,
                    BusinessApplication.appContainer.prefsDefault!!,
                    ExtractTaxesUseCase(BusinessApplication.appContainer.transferDetailsClient!!)
                ) as T
            }
        }
    }
}
