/*
 * Drives a transfer between a client's own accounts: it loads accounts, filters, and account types
 * together, builds source and target choice lists from them, and tracks the chosen pair. Screens
 * read everything through read-only StateFlows, which are backed by private MutableStateFlows. The
 * accounts must be loaded before setFromAccount or setEditState, because both read lateinit lists.
 * A payment must be saved before signing or deleting, since those steps reuse the stored
 * mPaymentId and mPaymentDigest. Signing runs as a chain of requests, each launched from the
 * previous one's success callback; the outcome is reported as a status string on
 * stateFlowStatusScreen.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.alvobex.dsk_smart_business.data.remote.client.MyAccountsClient
import com.alvobex.dsk_smart_business.data.remote.client.TransferMyAccountsClient
import com.alvobex.dsk_smart_business.data.remote.model.AccountTypesModel
import com.alvobex.dsk_smart_business.data.remote.model.DeletePaymentModel
import com.alvobex.dsk_smart_business.data.remote.model.FilteredAccountsModel
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.ProcessAuthorizationBetweenOwnAccountsModel
import com.alvobex.dsk_smart_business.data.remote.model.RequestAuthorizationBetweenOwnAccountsModel
import com.alvobex.dsk_smart_business.data.remote.model.SaveNewPaymentModel
import com.alvobex.dsk_smart_business.data.remote.model.SendPaymentOrderBetweenOwnAccountsModel
import com.alvobex.dsk_smart_business.data.remote.model.SignPaymentOrderBetweenOwnAccountsModel
import com.alvobex.dsk_smart_business.data.remote.utils.ExceptionHandler
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.utils.AccountWrapper
import com.alvobex.dsk_smart_business.utils.filterFromAccountsForTransaction
import com.alvobex.dsk_smart_business.utils.filterToAccountsForTransaction

import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class MyAccountsViewModel(
    private val mClient: MyAccountsClient,
    private val mClientTransfer: TransferMyAccountsClient
) : ViewModel() {

    companion object {
        const val TAG = "MyAccountsViewModel"

        /**
         * Takes both clients from BusinessApplication.appContainer with the !! operator. If either
         * client has not been set when the ViewModel is created, this throws a
         * NullPointerException.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val mClient = BusinessApplication.appContainer.myAccountsClient!!
                val mClientTransfer = BusinessApplication.appContainer.transferMyAccountsClient!!
                return MyAccountsViewModel(mClient, mClientTransfer) as T
            }
        }
    }


    /**
     * Set to true only in mapAvailableAccounts. A load that ends before mapping leaves it false,
     * so the next loadAccountsIfNotLoaded call sends the three requests again.
     */
    private var isAccountsLoaded = false

    /**
     * Each of these three models is assigned only in its request's success callback. If a request
     * fails, its model stays uninitialized, and reading it later throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var modelAccounts: GetBankAccountsWithDetailsModel
    private lateinit var modelFilter: FilteredAccountsModel
    private lateinit var modelTypes: AccountTypesModel

    /**
     * These are the full lists as loaded. setFromAccount and filterFromAccounts always filter from
     * them, so choosing a different account does not narrow an already narrowed list.
     */
    private lateinit var listAccountsFrom: List<AccountWrapper>
    private lateinit var listAccountsTo: List<AccountWrapper>

    private val _stateFlowFromAccounts = MutableStateFlow<List<AccountWrapper>>(emptyList())
    val stateFlowFromAccounts = _stateFlowFromAccounts.asStateFlow()

    private val _stateFlowToAccounts = MutableStateFlow<List<AccountWrapper>>(emptyList())
    val stateFlowToAccounts = _stateFlowToAccounts.asStateFlow()

    /**
     * Holds an empty Account until the user picks one. isEmptyAccount treats an empty account
     * number here as "nothing chosen".
     */
    private val _stateFlowFromAccount =
        MutableStateFlow(GetBankAccountsWithDetailsModel.Account())
    val stateFlowFromAccount = _stateFlowFromAccount.asStateFlow()

    private val _stateFlowToAccount = MutableStateFlow(GetBankAccountsWithDetailsModel.Account())
    val stateFlowToAccount = _stateFlowToAccount.asStateFlow()

    private val _stateFlowAccountsLoading = MutableStateFlow(true)
    val stateFlowAccountsLoading = _stateFlowAccountsLoading.asStateFlow()

    private val _stateFlowDisableFromAccount = MutableStateFlow(true)
    val stateFlowDisableFromAccount = _stateFlowDisableFromAccount.asStateFlow()

    private val _stateFlowDisableToAccount = MutableStateFlow(true)
    val stateFlowDisableToAccount = _stateFlowDisableToAccount.asStateFlow()

    private val _stateFlowDisableButtons = MutableStateFlow(true)
    val stateFlowDisableButtons = _stateFlowDisableButtons.asStateFlow()

    private val _stateFlowErrorNoFromAccounts = MutableStateFlow(false)
    val stateFlowErrorNoFromAccounts = _stateFlowErrorNoFromAccounts.asStateFlow()

    private val _stateFlowErrorNoToAccounts = MutableStateFlow(false)
    val stateFlowErrorNoToAccounts = _stateFlowErrorNoToAccounts.asStateFlow()

    /**
     * The initial event is already marked as handled, so its placeholder payload counts as
     * consumed before any real save result arrives.
     */
    private val _stateFlowSavePayment =
        MutableStateFlow(OneTimeEvent(SaveNewPaymentModel()).apply { hasBeenHandled = true })
    val stateFlowSavePayment = _stateFlowSavePayment.asStateFlow()

    private val _stateFlowDeletePayment =
        MutableStateFlow(OneTimeEvent(DeletePaymentModel()).apply { hasBeenHandled = true })
    val stateFlowDeletePayment = _stateFlowDeletePayment.asStateFlow()

    private val _stateFlowError = MutableStateFlow(OneTimeEvent("").apply { hasBeenHandled = true })
    val stateFlowError = _stateFlowError.asStateFlow()

    /**
     * The sign chain sets this to "sign", "signSend", "errorSign" or "errorSend".
     */
    private val _stateFlowStatusScreen = MutableStateFlow(OneTimeEvent("sign").apply { hasBeenHandled = true })
    val stateFlowStatusScreen = _stateFlowStatusScreen.asStateFlow()

    private var mFromCompanyText = ""
    private var mPaymentId = ""
    private var mPaymentDigest = ""
    private var mExpireDate = ""
    private var mAuthorizationID = ""
    private var mDateString = ""
    /**
     * Kept in epoch milliseconds alongside mDateString. Only mDateString is sent when a payment is
     * saved.
     */
    var mDate = 0L

    /**
     * Used only by the account load. It passes the exception on to the shared ExceptionHandler
     * flow and clears the loading flag, so the spinner does not stay on after a failure.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        ExceptionHandler.mutableStateFlowError.value = OneTimeEvent(exception)
        _stateFlowAccountsLoading.value = false
    }

    private var isEdit = false
    private var isSignSend = false

    /**
     * Two separate now() calls, so the two values can differ slightly. The string keeps the local
     * offset until setPaymentDate replaces it with a UTC instant.
     */
    init {
        mDate = OffsetDateTime.now().toInstant().toEpochMilli()
        mDateString = OffsetDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME)
    }


    fun loadAccountsIfNotLoaded() {
        if (!isAccountsLoaded)
            // Before the requests, the loading flag is set and every control is disabled. Only
            // mapAvailableAccounts enables the source picker and buttons again.
            viewModelScope.request(handler) {
                _stateFlowAccountsLoading.value = true
                _stateFlowDisableFromAccount.value = true
                _stateFlowDisableToAccount.value = true
                _stateFlowDisableButtons.value = true
                // The three async requests start when the list is built and run at the same time.
                // awaitAll suspends until all of them finish, so mapping sees all three models.
                listOf(
                    initAccountsRequest(),
                    initFilteredAccountsRequest(),
                    initAccountTypesRequest()
                ).awaitAll()
                mapAvailableAccounts()
                _stateFlowAccountsLoading.value = false
            }
    }

    /**
     * Builds both lists from the same three models. If no source account is left, it raises the
     * no-source error and keeps the source picker and buttons disabled. The target picker stays
     * disabled here in every case; only setFromAccount can enable it.
     */
    private fun mapAvailableAccounts() {
        listAccountsFrom =
            filterFromAccountsForTransaction(modelAccounts, modelFilter, modelTypes)
        listAccountsTo =
            filterToAccountsForTransaction(modelAccounts, modelFilter, modelTypes)

        _stateFlowFromAccounts.value = listAccountsFrom
        _stateFlowToAccounts.value = listAccountsTo

        isAccountsLoaded = true

        if (listAccountsFrom.isEmpty()){
            _stateFlowErrorNoFromAccounts.value = true
            return
        }

        _stateFlowDisableFromAccount.value = false
        _stateFlowDisableButtons.value = false
    }

    /**
     * onError is empty, so a failed call completes the Deferred normally and leaves modelAccounts
     * unset.
     */
    private fun initAccountsRequest(): Deferred<Unit> = viewModelScope.async {
        val response = mClient.getBankAccountsWithDetails()
        ResponseHelper.handleResponse(
            response,
            onSuccess = { model: GetBankAccountsWithDetailsModel ->
                modelAccounts = model
            },
            onError = {}
        )
    }

    private fun initFilteredAccountsRequest(): Deferred<Unit> = viewModelScope.async {
        val response = mClient.getFilteredAccounts()
        ResponseHelper.handleResponse(
            response,
            onSuccess = { model: FilteredAccountsModel ->
                modelFilter = model
            },
            onError = {}
        )
    }

    private fun initAccountTypesRequest(): Deferred<Unit> = viewModelScope.async {
        val response = mClient.getAccountTypesLists()
        ResponseHelper.handleResponse(
            response,
            onSuccess = { model: AccountTypesModel ->
                modelTypes = model
            },
            onError = {}
        )
    }

    /**
     * Reads the account numbers and applications of the current selections. In edit mode it
     * updates the payment stored in mPaymentId; otherwise it creates a new one. On success, the
     * returned id and digest replace the stored ones, and the later sign and delete requests use
     * them.
     */
    fun initSaveNewPayment(amount: String, description: String) = viewModelScope.request {
        ResponseHelper.initLoading()

        val responseFromNumber = _stateFlowFromAccount.value.accCommonInfo.accountNumber
        val responseFromApp = _stateFlowFromAccount.value.accCommonInfo.application
        val responseToNumber = _stateFlowToAccount.value.accCommonInfo.accountNumber
        val responseToApp = _stateFlowToAccount.value.accCommonInfo.application

        val response = if (isEdit){
            mClient.postUpdatePaymentBetweenOwnAccounts(
                mPaymentId,
                responseFromNumber,
                responseFromApp,
                responseToNumber,
                responseToApp,
                amount,
                description,
                mDateString,
            )
        }else{
            mClient.postSaveNewPaymentBetweenOwnAccounts(
                responseFromNumber,
                responseFromApp,
                responseToNumber,
                responseToApp,
                amount,
                description,
                mDateString,
            )
        }

        ResponseHelper.handleResponse(
            response,
            onSuccess = { model: SaveNewPaymentModel ->
                ResponseHelper.cancelLoading()
                mPaymentId = model.data.id
                mPaymentDigest = model.data.digest
                _stateFlowSavePayment.value = OneTimeEvent(model)
            }
        )
    }

    /**
     * Clears isSignSend, so the chain stops after signing and reports "sign".
     */
    fun initSignRequest(){
        ResponseHelper.initLoading()
        isSignSend = false
        initRequestAuthorizationBetweenOwnAccounts()
    }

    /**
     * Sets isSignSend, so the sign step goes on to send the order and reports "signSend".
     */
    fun initSignAndSendRequest(){
        ResponseHelper.initLoading()
        isSignSend = true
        initRequestAuthorizationBetweenOwnAccounts()
    }

    /**
     * First link of the chain. The authorization's expireDate and authorizationID are stored
     * because the process step must send them back together with the payment id and digest.
     */
    private fun initRequestAuthorizationBetweenOwnAccounts() = viewModelScope.request {

        val response = mClientTransfer.postRequestAuthorizationBetweenOwnAccounts("PhoneAndroid", mPaymentId, mPaymentDigest)

        ResponseHelper.handleResponse(
            response,
            onSuccess = { model: RequestAuthorizationBetweenOwnAccountsModel ->
                mExpireDate = model.data.expireDate
                mAuthorizationID = model.data.authorizationID
                initProcessAuthorizationBetweenOwnAccounts()
            },
            onError = {
                ResponseHelper.cancelLoading()
                _stateFlowStatusScreen.value = OneTimeEvent("errorSign")
            }
        )
    }

    private fun initProcessAuthorizationBetweenOwnAccounts() = viewModelScope.request {

        val response = mClientTransfer.postProcessAuthorizationBetweenOwnAccounts(
            "PhoneAndroid",
            mPaymentId,
            mPaymentDigest,
            mAuthorizationID,
            mExpireDate
        )

        ResponseHelper.handleResponse(
            response,
            onSuccess = { model: ProcessAuthorizationBetweenOwnAccountsModel ->
                if (model.data == "OK"){
                    initSignPaymentOrderBetweenOwnAccounts()
                }else{
                    ResponseHelper.cancelLoading()
                    _stateFlowStatusScreen.value = OneTimeEvent("errorSign")
                }
            },
            onError = {
                ResponseHelper.cancelLoading()
                _stateFlowStatusScreen.value = OneTimeEvent("errorSign")
            }
        )
    }

    private fun initSignPaymentOrderBetweenOwnAccounts() = viewModelScope.request {

        val response = mClientTransfer.postSignPaymentOrderBetweenOwnAccounts(
            "PhoneAndroid",
            mPaymentId
        )

        ResponseHelper.handleResponse(
            response,
            onSuccess = { _: SignPaymentOrderBetweenOwnAccountsModel ->
                if (isSignSend){
                    initSendPaymentOrderBetweenOwnAccounts()
                }else{
                    ResponseHelper.cancelLoading()
                    _stateFlowStatusScreen.value = OneTimeEvent("sign")
                }
            },
            onError = {
                ResponseHelper.cancelLoading()
                _stateFlowStatusScreen.value = OneTimeEvent("errorSign")
            }
        )
    }

    /**
     * A failure here reports "errorSend" rather than "errorSign", since the order was already
     * signed by this point.
     */
    private fun initSendPaymentOrderBetweenOwnAccounts() = viewModelScope.request {

        val response = mClientTransfer.postSendPaymentOrderBetweenOwnAccounts(
            "PhoneAndroid",
            mPaymentId
        )

        ResponseHelper.handleResponse(
            response,
            onSuccess = { _: SendPaymentOrderBetweenOwnAccountsModel ->
                ResponseHelper.cancelLoading()
                _stateFlowStatusScreen.value = OneTimeEvent("signSend")
            },
            onError = {
                ResponseHelper.cancelLoading()
                _stateFlowStatusScreen.value = OneTimeEvent("errorSend")
            }
        )
    }

    /**
     * Deletes the payment whose id was stored by the last save. A reply with
     * operationStatus.success false is reported with the same message as a failed request.
     */
    fun initDeletePayment() = viewModelScope.request {
        ResponseHelper.initLoading()
        val response = mClient.postDeletePayment(mPaymentId)
        ResponseHelper.handleResponse(
            response,
            onSuccess = { model: DeletePaymentModel ->
                ResponseHelper.cancelLoading()
                if (model.data.operationStatus.success){
                    _stateFlowDeletePayment.value = OneTimeEvent(model)
                }else{
                    _stateFlowError.value = OneTimeEvent("Payment not deleted!")
                }
            },
            onError = {
                ResponseHelper.cancelLoading()
                _stateFlowError.value = OneTimeEvent("Payment not deleted!")
            }
        )
    }

    /**
     * A wrapper with no account leaves the current source unchanged. In edit mode only the
     * selection is updated and the lists are left alone. Otherwise, the chosen account is removed
     * from the source list. The target list is limited to wrappers with the same companyName, and
     * the chosen account number is then removed from it.
     */
    fun setFromAccount(accountWrapper: AccountWrapper) {
        accountWrapper.account?.let {account ->
            _stateFlowFromAccount.value = account
        }

        if (isEdit) return

        _stateFlowFromAccounts.value = listAccountsFrom.filter { el ->
            el.account?.accCommonInfo?.accountNumber != _stateFlowFromAccount.value.accCommonInfo.accountNumber
        }

        _stateFlowToAccounts.value = listAccountsTo.filter { el ->
            el.companyName == accountWrapper.companyName
        }

        _stateFlowToAccounts.value = _stateFlowToAccounts.value.filter { el ->
            el.account?.accCommonInfo?.accountNumber != _stateFlowFromAccount.value.accCommonInfo.accountNumber
        }

        // Example: if the source type is in ifInToSkipInFrom, the set's types are removed from the
        // targets. With targets of types P and Q where only P is in the set, only Q remains, and
        // entries with a null account are dropped too.
        if (modelTypes.data.ifInToSkipInFrom.contains(_stateFlowFromAccount.value.accCommonInfo.accountType)) {
            _stateFlowToAccounts.value = _stateFlowToAccounts.value.filter { el ->
                el.account != null &&
                        !modelTypes.data.ifInToSkipInFrom.contains(el.account.accCommonInfo.accountType)
            }
        }

        // The current target is cleared if its owner client number differs from the new source's,
        // or if it is the same account as the new source.
        if (_stateFlowToAccount.value.accCommonInfo.accountOwnerClientNumber !=
            _stateFlowFromAccount.value.accCommonInfo.accountOwnerClientNumber ||
            _stateFlowToAccount.value.accCommonInfo.accountNumber == _stateFlowFromAccount.value.accCommonInfo.accountNumber
        ) {
            _stateFlowToAccount.value = GetBankAccountsWithDetailsModel.Account()
        }

        // A list left with company headers only (null account) is handled the same as none: it is
        // emptied and the no-target state below applies.
        if (stateFlowToAccounts.value.none { it.account != null }) {
            _stateFlowToAccounts.value = emptyList()
        }

        if (_stateFlowToAccounts.value.isEmpty()) {
            _stateFlowDisableToAccount.value = true
            _stateFlowDisableButtons.value = true
            _stateFlowErrorNoToAccounts.value = true
            return
        }

        if (isEdit) return

        // Reached only outside edit mode with at least one target account left, so the no-target
        // error is cleared here.
        _stateFlowDisableToAccount.value = false
        _stateFlowDisableButtons.value = false
        _stateFlowErrorNoToAccounts.value = false
    }

    /**
     * A wrapper without an account keeps the previous target. A non-null companyName is stored,
     * and filterFromAccounts later uses it to keep only that company's source accounts.
     */
    fun setToAccount(accountWrapper: AccountWrapper) {
        accountWrapper.account?.let {account ->
            _stateFlowToAccount.value = account
        }

        accountWrapper.companyName?.let {
            mFromCompanyText = it
        }
    }

    /**
     * Instant.toString gives an ISO-8601 UTC string ending in Z, which replaces the offset string
     * set in init.
     */
    fun setPaymentDate(date:Long){
        mDate = date
        mDateString = Instant.ofEpochMilli(date).toString()
    }

    /**
     * Turns on edit mode, which makes setFromAccount stop after updating the selection. Call it
     * after setToAccount, because the company text and target it filters by come from there.
     */
    fun setEditState(){
        isEdit = true
        _stateFlowDisableToAccount.value = true
        filterFromAccounts()
    }

    /**
     * Keeps the source entries of the stored company, then removes the selected target account. A
     * header with a null account has a null number here, so it passes the second filter as long as
     * a target is chosen.
     */
    private fun filterFromAccounts(){
        _stateFlowFromAccounts.value = listAccountsFrom.filter { el ->
            el.companyName == mFromCompanyText
        }

        _stateFlowFromAccounts.value = _stateFlowFromAccounts.value.filter { el ->
            el.account?.accCommonInfo?.accountNumber != _stateFlowToAccount.value.accCommonInfo.accountNumber
        }
    }

    /**
     * Returns true when either side has an empty account number, such as the default Account or a
     * target cleared by setFromAccount.
     */
    fun isEmptyAccount() : Boolean{
        return _stateFlowFromAccount.value.accCommonInfo.accountNumber.isEmpty() ||
                _stateFlowToAccount.value.accCommonInfo.accountNumber.isEmpty()
    }

}
