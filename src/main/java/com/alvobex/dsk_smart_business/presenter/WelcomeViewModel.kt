/*
 * Keeps the welcome screen's rows in one StateFlow list: the account section (loading, no-data or
 * account rows) sits at the front, and the quick-link title and links come after it.
 * fetchHomeScreenAccounts puts a loading row at index 0, then swaps it for account rows on
 * success, or for a no-data row on error or exception. fetchQuickLinks replaces only the
 * quick-link section. Removing or renaming an account updates both the cached account list and the
 * rows. Account clicks travel on a second StateFlow as one-time events.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.assets.RowItem
import com.alvobex.dsk_smart_business.data.local.prefs.IPrefsQuickLinks
import com.alvobex.dsk_smart_business.data.local.welcome.WelcomeAccountItem
import com.alvobex.dsk_smart_business.data.local.welcome.WelcomeAccountsLoading
import com.alvobex.dsk_smart_business.data.local.welcome.WelcomeAccountsNoData
import com.alvobex.dsk_smart_business.data.local.welcome.WelcomeQuickLinkItem
import com.alvobex.dsk_smart_business.data.local.welcome.WelcomeQuickLinksTitleItem
import com.alvobex.dsk_smart_business.data.remote.client.WelcomeClient
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.PreferenceAccountModel
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.utils.WelcomeHelper

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WelcomeViewModel(private val client: WelcomeClient, private val prefs: IPrefsQuickLinks) : ViewModel() {

    companion object {
        const val TAG = "WelcomeViewModel"
        /**
         * Ignores modelClass and always builds a WelcomeViewModel from the application container.
         * The !! calls throw if either dependency is still null when the ViewModel is created.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val client = BusinessApplication.appContainer.welcomeClient!!
                val prefs = BusinessApplication.appContainer.prefsQuickLinks!!
                return WelcomeViewModel(client, prefs) as T
            }
        }
    }

    /**
     * Every change builds a new list and assigns it, so collectors receive a new value instead of
     * a list changed in place.
     */
    private val _stateFlowRowItems: MutableStateFlow<List<RowItem>> = MutableStateFlow(emptyList())
    val stateFlowRowItems: StateFlow<List<RowItem>> = _stateFlowRowItems.asStateFlow()

    /**
     * The initial placeholder is marked as handled, so a collector that subscribes before any
     * click does not act on the empty PreferenceAccountModel.
     */
    private val _stateFlowAccountsRedirect: MutableStateFlow<OneTimeEvent<PreferenceAccountModel>> =
        MutableStateFlow(
            OneTimeEvent(
                PreferenceAccountModel()
            ).apply {
                hasBeenHandled = true
            })

    val stateFlowAccountsRedirect: StateFlow<OneTimeEvent<PreferenceAccountModel>> = _stateFlowAccountsRedirect.asStateFlow()

    /**
     * Both jobs start already completed, so the first isCompleted check in fetchHomeScreenAccounts
     * lets the first fetch run.
     */
    private var jobAccountRedirect: Job = Job().apply { complete() }
    private var jobFetchAccounts: Job = Job().apply { complete() }

    /**
     * Cache of the accounts that are shown. removeHomeScreenAccount and updateAccountName rebuild
     * the account rows from it.
     */
    private var mListAccounts: List<PreferenceAccountModel> = emptyList()
    /**
     * Set by setAccountForRename and read by updateAccountName, so the number must be chosen
     * before the new name is applied.
     */
    private var mAccountNumberForRename: String = ""

    fun fetchHomeScreenAccounts() {
        // Numbers the saved home-screen accounts from 1. For example, three accounts get the
        // indexes 1, 2 and 3.
        UserData.homeScreenAccounts.forEachIndexed { itemIndex, item ->
            item.index = itemIndex + 1
        }
        val loadingAccounts = WelcomeAccountsLoading()
        // Drops any earlier account section and puts one loading row at index 0. The quick-link
        // rows keep their order after it.
        val tmpList: MutableList<RowItem> =
            _stateFlowRowItems.value.filterNot { it is WelcomeAccountItem || it is WelcomeAccountsLoading || it is WelcomeAccountsNoData }
                .toMutableList()
        tmpList.add(0, loadingAccounts)
        _stateFlowRowItems.value = tmpList
        val accountsExceptionHandler = CoroutineExceptionHandler { _, _ ->
            val noDataAccounts = WelcomeAccountsNoData()
            val tmpListAccountsError: MutableList<RowItem> =
                _stateFlowRowItems.value.toMutableList()
            // Relies on index 0 still holding the loading row. fetchQuickLinks only appends after
            // the account section, so it does not move that row.
            tmpListAccountsError.removeAt(0)
            tmpListAccountsError.add(0, noDataAccounts)
            _stateFlowRowItems.value = tmpListAccountsError
        }

        // A call made while a fetch is still running still shows the loading row but starts no
        // second request. The running request later replaces that loading row.
        if (jobFetchAccounts.isCompleted) {
            jobFetchAccounts = viewModelScope.request(accountsExceptionHandler) {
                val result = client.getBankAccountsWithDetails()
                // On success, filters the favourite accounts, caches them as preference models,
                // and replaces the loading row with one WelcomeAccountItem for each account, in
                // order.
                ResponseHelper.handleResponse(response = result, onSuccess = { response ->
                    val filteredAccounts = WelcomeHelper.filterFavAccounts(response)
                    mListAccounts = WelcomeHelper.convertModelToPreferenceList(filteredAccounts)
                    val welcomeAccountsTmp: List<WelcomeAccountItem> =
                        WelcomeHelper.updateCompanyNames(mListAccounts).map { account ->
                            WelcomeAccountItem(account)
                        }
                    val tmpListAccounts: MutableList<RowItem> =
                        _stateFlowRowItems.value.toMutableList()
                    tmpListAccounts.removeAt(0)
                    tmpListAccounts.addAll(0, welcomeAccountsTmp)
                    _stateFlowRowItems.value = tmpListAccounts
                }, onError = {
                    val noDataAccounts = WelcomeAccountsNoData()
                    val tmpListAccountsError: MutableList<RowItem> =
                        _stateFlowRowItems.value.toMutableList()
                    tmpListAccountsError.removeAt(0)
                    tmpListAccountsError.add(0, noDataAccounts)
                    _stateFlowRowItems.value = tmpListAccountsError
                })
            }

        }
    }

    fun removeHomeScreenAccount(model: PreferenceAccountModel) {
        // Removal runs only when more than one account is cached, so the last account cannot be
        // removed.
        if (mListAccounts.size > 1) {
            viewModelScope.request {
                UserData.removeHomeScreenAccount(model.accountNumber)
                val tmp = mListAccounts.toMutableList()
                tmp.removeAll { it.accountNumber == model.accountNumber }
                mListAccounts = tmp
                val tmpAccounts: List<WelcomeAccountItem> =
                    WelcomeHelper.updateCompanyNames(tmp).map { account ->
                        WelcomeAccountItem(account)
                    }
                // Rebuilds the whole account section from the trimmed cache. This also clears any
                // loading or no-data row that was still showing.
                val newList = _stateFlowRowItems.value.filterNot { it is WelcomeAccountItem || it is WelcomeAccountsLoading || it is WelcomeAccountsNoData }.toMutableList()
                newList.addAll(0, tmpAccounts)
                _stateFlowRowItems.value = newList
                // The rows are already updated before the server call. The empty onSuccess means
                // the server's reply never changes the rows.
                val result = client.setPreferenceAccountInformation(
                    WelcomeHelper.paramsPreferenceAccounts(UserData.homeScreenAccounts)
                )
                ResponseHelper.handleResponse(response = result, onSuccess = {})
            }
        }
    }

    fun fetchQuickLinks() {
        viewModelScope.launch {
            val quickLinksTmp: List<Pair<Int, Int>> = prefs.fetchQuickLinks()
            // The title's button shows only when fewer than six links are saved. For example, 5
            // links gives true and 6 gives false.
            val title = WelcomeQuickLinksTitleItem(withButton = quickLinksTmp.size < 6)
            // Each pair's second value is passed first, swapping the pair's order into the item's
            // constructor order.
            val quickLinks: List<WelcomeQuickLinkItem> = quickLinksTmp.map { link ->
                WelcomeQuickLinkItem(link.second, link.first)
            }
            // Removes the old quick-link section and appends the new one at the end, which keeps
            // the account section at the front.
            val newList = _stateFlowRowItems.value.filterNot { it is WelcomeQuickLinkItem || it is WelcomeQuickLinksTitleItem }.toMutableList()
            newList.add(title)
            newList.addAll(quickLinks)
            _stateFlowRowItems.value = newList
        }
    }

    fun onAccountClick(model: PreferenceAccountModel) {
        // Each click creates a new event, so clicking the same account twice is still delivered
        // twice.
        _stateFlowAccountsRedirect.value = OneTimeEvent(model)
    }

    fun cancelRedirectJob() {
        // Cancels the redirect job and then asks ResponseHelper to cancel its loading state.
        jobAccountRedirect.apply {
            cancel()
            ResponseHelper.cancelLoading()
        }
    }

    fun setAccountForRename(account: GetBankAccountsWithDetailsModel.Account) {
        // Only the account number is kept. Matching later in updateAccountName is done by this
        // number.
        mAccountNumberForRename = account.accCommonInfo.accountNumber
    }

    fun updateAccountName(it: String) {
        // Applies the new name to the cache through data-class copies, so later removals rebuild
        // the rows with the new name.
        mListAccounts = mListAccounts.map { account ->
            if (account.accountNumber == mAccountNumberForRename) {
                val newCommonInfo = account.data.accCommonInfo.copy(accountName = it)
                account.copy(data = account.data.copy(accCommonInfo = newCommonInfo))
            } else account
        }
        // Applies the same rename to the matching row and gives the StateFlow a new list. Rows
        // that do not match are kept as they are.
        _stateFlowRowItems.value = _stateFlowRowItems.value.map { rowItem ->
            if (rowItem is WelcomeAccountItem && rowItem.account.accountNumber == mAccountNumberForRename) {
                val newCommonInfo =
                    rowItem.account.data.accCommonInfo.copy(accountName = it)
                val newData = rowItem.account.data.copy(accCommonInfo = newCommonInfo)
                rowItem.copy(account = rowItem.account.copy(data = newData))
            } else rowItem
        }
    }

}
