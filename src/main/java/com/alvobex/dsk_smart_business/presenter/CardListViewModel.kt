/*
 * Loads a user's bank accounts and card list in parallel through the cards client, then flattens
 * them into one ordered list of JSON rows: company titles, account subtitles and cards. The rows
 * are exposed to the screen through StateFlows. loadCardAndAccounts awaits both requests and then
 * calls combine. combine runs orderCards, which rebuilds the shared mArrayList, fetches each
 * card's details concurrently and merges them into matching rows. orderCardsAndAccounts then adds
 * balance, currency and IBAN from the accounts response. Both responses are kept in mutable fields
 * that orderCards reads, so ordering is meaningful only after both requests have finished.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.gson.Gson
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.remote.client.CardsListClient
import com.alvobex.dsk_smart_business.data.remote.model.CardDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.CardsListModel
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.utils.ExceptionHandler
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.screen.CardsFragmentListWrapper
import java.util.ArrayList
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps all state for the card list screen; instances come from factory, which supplies the client
 * from the application container.
 */
class CardListViewModel(
    private val client: CardsListClient,
) : ViewModel() {
    companion object {
        const val TAG = "CardListViewModel"
        /**
         * create ignores modelClass and extras and always returns a CardListViewModel cast to T;
         * the !! throws if the container's cardsListClient is null.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return CardListViewModel(
                    client = BusinessApplication.appContainer.cardsListClient!!
                ) as T
            }
        }
    }


    /**
     * General loading flag, starting true: each card details request sets it true, and it is set
     * false by the list requests' callbacks and after all detail requests have been awaited.
     */
    private val _mutableStateFlowLoading = MutableStateFlow(true)
    val stateFlowLoading = _mutableStateFlowLoading.asStateFlow()

    private val _mutableStateFlowState = MutableStateFlow(true)
    val stateFlowState = _mutableStateFlowState.asStateFlow()


    /**
     * Brackets loadCardAndAccounts: set true before the requests and false after ordering
     * finishes, or by handler when an exception reaches it.
     */
    private val _stateFlowAccountsLoading = MutableStateFlow(true)
    val stateFlowAccountsLoading = _stateFlowAccountsLoading.asStateFlow()

    private val _stateFlowScreenIsReady = MutableStateFlow(true)
    val stateFlowScreenIsReady = _stateFlowAccountsLoading.asStateFlow()

    private val _stateFlowFromAccount =
        MutableStateFlow(GetBankAccountsWithDetailsModel.Account())
    val stateFlowFromAccount = _stateFlowFromAccount.asStateFlow()


    /**
     * Published as soon as the cards response succeeds, before the ordered rows are built.
     */
    private val _mutableStateFlowCards =
        MutableStateFlow(CardsFragmentListWrapper(emptyList()))
    val mutableStateFlowCards = _mutableStateFlowCards.asStateFlow()


    /**
     * Ordered rows for the screen; every publish wraps mArrayList in a new ArrayList, so a later
     * clear or add on mArrayList does not change a list that was already emitted.
     */
    private val _mutableStateFlowOrder =
        MutableStateFlow<ArrayList<JSONObject>>(arrayListOf())

    val mutableStateFlowOrder = _mutableStateFlowOrder.asStateFlow()


    private val _mutableStateFlowPairDates =
        MutableStateFlow<Pair<Date, Date>?>(null)
    val stateFlowPairDates = _mutableStateFlowPairDates.asStateFlow()


    /**
     * Both deferreds start when they are created, so the two requests run at the same time;
     * awaitAll suspends until both finish and rethrows the first failure, so combine never runs on
     * a half-loaded state.
     */
    fun loadCardAndAccounts() {
        viewModelScope.request(
            handler = handler,
        ) {
            _stateFlowAccountsLoading.value = true
            listOf(initAccountsRequest(), initCards()).awaitAll()
            combine()
            _stateFlowAccountsLoading.value = false
        }
    }

    /**
     * Orders the rows from whatever cardsModel holds; this is still the empty default if the cards
     * request failed.
     */
    private suspend fun combine() {
        orderCards(cardsModel)

    }

    /**
     * Created and completed at once, so it starts out inactive.
     */
    private var job: Job = Job().apply { complete() }
    /**
     * Subclassing AbstractCoroutineContextElement with the CoroutineExceptionHandler key lets this
     * object sit in a coroutine context as the exception handler. Wrapping the error in
     * OneTimeEvent lets it be consumed once, and resetting the accounts flag stops the loading
     * state from staying on after a failure.
     */
    private val handler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ExceptionHandler.mutableStateFlowError.value =
                OneTimeEvent(exception)
            _stateFlowAccountsLoading.value = false
        }
    }

    /**
     * Holds the details from whichever detail request succeeded last; with several requests in
     * flight, the last to finish wins.
     */
    private val _mutableStateFlowCardDetails = MutableStateFlow(CardDetailsModel.Data())
    val mutableStateFlowCardDetails = _mutableStateFlowCardDetails.asStateFlow()

    /**
     * Working list of rows shared by orderCards, getCardsDetails and orderCardsAndAccounts. Rows
     * are told apart by marker keys: thisIsTitle marks a company, thisIsSubTitle marks an account,
     * and a row with neither is a card.
     */
    private val mArrayList = arrayListOf<JSONObject>()

    /**
     * Stays at the empty default until the accounts request succeeds; orderCardsAndAccounts then
     * finds no matching accounts.
     */
    private var accountsWithDetailsModel = GetBankAccountsWithDetailsModel()

    private var cardsModel = CardsListModel()

    /**
     * On success only the model is stored; on error the general loading flag is cleared and the
     * previous model is kept.
     */
    private fun initAccountsRequest(): Deferred<Unit> {
        return viewModelScope.async {
            val response = client.getBankAccountsWithDetails()
            ResponseHelper.handleResponse(
                response = response,
                onSuccess = {
                    accountsWithDetailsModel = it
                },
                onError = {
                    _mutableStateFlowLoading.value = false
                }
            )
        }
    }

    private fun initCards(): Deferred<Unit> {
        return viewModelScope.async {
            // Sends the fixed argument "PhoneAndroid"; on success it clears loading, publishes the
            // raw card list and stores the model for ordering.
            val response = client.postGetCards("PhoneAndroid")
            ResponseHelper.handleResponse(
                response = response,
                onSuccess = {
                    _mutableStateFlowLoading.value = false
                    _mutableStateFlowCards.value = CardsFragmentListWrapper(it.data)
                    cardsModel = it
                },
                onError = {
                    _mutableStateFlowLoading.value = false
                }
            )
        }
    }

    /**
     * Fetches one card's details and attaches them to each row whose CardInstanceID equals the
     * returned one. The card's cardInstanceID is passed as the cardRecordNumber argument.
     */
    private fun getCardsDetails(
        accountNumber: String,
        application: String,
        cardRecordNumber: String
    ): Deferred<Unit> = viewModelScope.async {
        _mutableStateFlowLoading.value = true
        val response = client.postCardDetails(accountNumber, application, cardRecordNumber)
        ResponseHelper.handleResponse(
            response = response,
            onSuccess = {
                _mutableStateFlowCardDetails.value = it.data
                val instanceId = it.data.CardInstanceID
                for (i in 0 until mArrayList.size) {
                    // The has check on "cardDetails" keeps the first details attached to a row, so
                    // a second response for the same instance does not overwrite it.
                    if (mArrayList[i].has("CardInstanceID") &&
                        mArrayList[i].getString("CardInstanceID") == instanceId &&
                        !mArrayList[i].has("cardDetails")
                    ) {
                        // Gson turns the data into a JSON string, which org.json parses into a
                        // JSONObject so the details can be nested inside the row.
                        mArrayList[i].put("cardDetails", JSONObject(Gson().toJson(it.data)))
                    }
                }
                _mutableStateFlowOrder.value = ArrayList(mArrayList)
            },
            onError = {
                ResponseHelper.cancelLoading()
                _mutableStateFlowLoading.value = false
            }
        )
    }

    // Builds the flat list of company titles, account subtitles and cards shown on the screen.
    private suspend fun orderCards(cardsListModel: CardsListModel) {
        // Cleared first so that running the ordering again does not duplicate rows.
        mArrayList.clear()

        // One title per entry in UserData.listBSSON, each followed by the accounts owned by that
        // company and their cards.
        if (UserData.isBSSON) {
            for (j in 0 until UserData.listBSSON.size) {
                val currentRepresentedCompanyClientNumber =
                    UserData.listBSSON[j].representedCompanyClientNumber
                val mUserJsonObject = JSONObject()
                mUserJsonObject.put(
                    "RepresentedCompanyName",
                    UserData.listBSSON[j].representedCompanyName
                )
                mUserJsonObject.put("thisIsTitle", "yes")
                mArrayList.add(mUserJsonObject)

                // Example: cards A1 and A2 on account X and A3 on account Y, all owned by company
                // C, give the rows title C, subtitle X, A1, A2, subtitle Y, A3. When A2 is
                // reached, X already has a subtitle, so nothing is added.
                for (lk in 0 until cardsListModel.data.size) {

                    val accountNumber = JSONObject()
                    accountNumber.put("AccountName", cardsListModel.data[lk].accountName)
                    accountNumber.put("AccountNumber", cardsListModel.data[lk].accountNumber)
                    accountNumber.put("thisIsSubTitle", "yes")
                    var isNotCreatedYet = true

                    if (currentRepresentedCompanyClientNumber.equals(
                            cardsListModel.data[lk].accountOwnerClientNumber,
                            ignoreCase = true
                        )
                    ) {

                        // Scans subtitles under every company built so far, so an account already
                        // listed under an earlier company is not listed again.
                        for (i in 0 until mArrayList.size) {
                            if (mArrayList[i].has("thisIsSubTitle")) {
                                val accountNumberFromBSSONCompanyLabel =
                                    mArrayList[i].optString("AccountNumber")
                                val accountNumberFromBSSON =
                                    accountNumber.optString("AccountNumber")
                                isNotCreatedYet = isNotCreatedYet &&
                                    !accountNumberFromBSSONCompanyLabel.equals(accountNumberFromBSSON,
                                        ignoreCase = true)
                            }
                        }

                        if (isNotCreatedYet) {
                            mArrayList.add(accountNumber)

                            // Adds every card on this account number, whoever owns it, tagging
                            // each with the current company's name.
                            for (w in cardsListModel.data.indices) {
                                val accountNumberFromBSSONCompanyLabel =
                                    accountNumber.optString("AccountNumber")
                                if (accountNumberFromBSSONCompanyLabel.equals(
                                        cardsListModel.data[w].accountNumber,
                                        ignoreCase = true
                                    )
                                ) {
                                    val mCardObject =
                                        JSONObject(Gson().toJson(cardsListModel.data[w]))
                                    mCardObject.put(
                                        "cardCompanyName",
                                        UserData.listBSSON[j].representedCompanyName
                                    )
                                    mArrayList.add(mCardObject)
                                }
                            }
                        }
                    }
                }
                // If the company got no subtitle, its title is still the last row and is removed,
                // so companies without cards do not show.
                if (mArrayList[mArrayList.size - 1].has("RepresentedCompanyName")) {
                    mArrayList.remove(mArrayList[mArrayList.size - 1])
                }
            }


            // Detail requests start only after all rows exist, so every matching row can receive
            // its details; awaiting them all lets loading be cleared once.
            mutableListOf<Deferred<Unit>>().also {
                for (i in 0 until cardsListModel.data.size) {
                    val accountNumber = cardsListModel.data[i].accountNumber
                    val application = cardsListModel.data[i].application
                    val cardRecordNumber = cardsListModel.data[i].cardInstanceID
                    it.add(getCardsDetails(
                        accountNumber,
                        application,
                        cardRecordNumber
                    ))
                }
            }.awaitAll()
            _mutableStateFlowLoading.value = false

            orderCardsAndAccounts(accountsWithDetailsModel)
            orderCardsAndAccounts(accountsWithDetailsModel)
        } else {
            // Single company: one title from UserData.representedCompanyName, with all cards
            // grouped by account beneath it.
            val mUserJsonObject = JSONObject()
            mUserJsonObject.put("RepresentedCompanyName", UserData.representedCompanyName)
            mUserJsonObject.put("thisIsTitle", "yes")
            mArrayList.add(mUserJsonObject)
            // Each card's detail request starts inside the same loop that builds the rows.
            mutableListOf<Deferred<Unit>>().also { deffered ->
                for (i in 0 until cardsListModel.data.size) {
                    val accountNumber = cardsListModel.data[i].accountNumber
                    val application = cardsListModel.data[i].application
                    val cardRecordNumber = cardsListModel.data[i].cardInstanceID
                    deffered.add(getCardsDetails(
                        accountNumber,
                        application,
                        cardRecordNumber
                    ))
                    // Same subtitle and duplicate check as the multi-company branch; each account
                    // number gets one subtitle, followed by all of its cards.
                    val accountNumberObject = JSONObject()
                    accountNumberObject.put("AccountName", cardsListModel.data[i].accountName)
                    accountNumberObject.put("AccountNumber", cardsListModel.data[i].accountNumber)
                    accountNumberObject.put("thisIsSubTitle", "yes")
                    var notCreated = true
                    for (k in 0 until mArrayList.size) {
                        if (mArrayList[k].has("thisIsSubTitle")) {
                            val accountNumberFromBSSONCompanyLabel =
                                mArrayList[k].optString("AccountNumber")
                            val accountNumberFromBSSON =
                                accountNumberObject.optString("AccountNumber")
                            notCreated = notCreated && !accountNumberFromBSSONCompanyLabel.equals(
                                accountNumberFromBSSON,
                                ignoreCase = true
                            )
                        }
                    }
                    if (notCreated) {
                        mArrayList.add(accountNumberObject)
                        for (jk in 0 until cardsListModel.data.size) {
                            val accountNumberFromBSSONCompanyLabel =
                                accountNumberObject.optString("AccountNumber")
                            if (accountNumberFromBSSONCompanyLabel.equals(
                                    cardsListModel.data[jk].accountNumber,
                                    ignoreCase = true
                                )
                            ) {
                                val mCardObject =
                                    JSONObject(Gson().toJson(cardsListModel.data[jk]))
                                mCardObject.put(
                                    "cardCompanyName",
                                    UserData.representedCompanyName
                                )
                                mArrayList.add(mCardObject)
                            }
                        }
                    }
                }
            }.awaitAll()
            _mutableStateFlowLoading.value = false

            // When there are no cards, only the title is left; removing it leaves the list empty.
            if (mArrayList[mArrayList.size - 1].has("RepresentedCompanyName")) {
                mArrayList.remove(mArrayList[mArrayList.size - 1])
            }

            val companyUserLabelPosition = mArrayList.size

            orderCardsAndAccounts(accountsWithDetailsModel)
        }

    }

    /**
     * Enriches rows in place by case-insensitive account number. Subtitles get Application,
     * AccountBalance and AccountCurency; all other rows get AccountCurrency, accountCardIban and
     * AccountBalance. Readers must use each key spelled exactly as it is written here.
     */
    @Throws(JSONException::class)
    fun orderCardsAndAccounts(accountsWithDetailsModel: GetBankAccountsWithDetailsModel) {

        for (k in 0 until mArrayList.size) {
            if (mArrayList[k].has("thisIsSubTitle")) {
                val accountNumberFromBSSONCompanyLabel =
                    mArrayList[k].optString("AccountNumber")
                // Every account with a matching number writes its values, so with duplicates the
                // last match in the accounts list decides.
                for (t in 0 until accountsWithDetailsModel.accounts.size) {
                    if (accountsWithDetailsModel.accounts[t].accCommonInfo.accountNumber.equals(
                            accountNumberFromBSSONCompanyLabel,
                            ignoreCase = true
                        )
                    ) {
                        mArrayList[k].put(
                            "Application",
                            accountsWithDetailsModel.accounts[t].accCommonInfo.application
                        )
                        mArrayList[k].put(
                            "AccountBalance",
                            accountsWithDetailsModel.accounts[t].accCommonInfo.accountBalance
                        )
                        mArrayList[k].put(
                            "AccountCurency",
                            accountsWithDetailsModel.accounts[t].accCommonInfo.accountCurency
                        )
                    }
                }
            } else {
                val accountNumberFromBSSONCompanyLabel =
                    mArrayList[k].optString("AccountNumber")
                for (t in 0 until accountsWithDetailsModel.accounts.size) {
                    if (accountsWithDetailsModel.accounts[t].accCommonInfo.accountNumber.equals(
                            accountNumberFromBSSONCompanyLabel,
                            ignoreCase = true
                        )
                    ) {
                        mArrayList[k].put(
                            "AccountCurrency",
                            accountsWithDetailsModel.accounts[t].accCommonInfo.accountCurency
                        )
                        mArrayList[k].put(
                            "accountCardIban",
                            accountsWithDetailsModel.accounts[t].IBAN
                        )
                        mArrayList[k].put(
                            "AccountBalance",
                            accountsWithDetailsModel.accounts[t].accCommonInfo.accountBalance
                        )
                    }
                }
            }
        }
        // Publishes a fresh copy of the enriched rows.
        _mutableStateFlowOrder.value = ArrayList(mArrayList)
    }
}
