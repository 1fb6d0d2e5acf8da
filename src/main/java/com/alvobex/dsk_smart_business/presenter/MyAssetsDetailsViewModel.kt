/*
 * Loads one account's details and its transaction pages, and exposes a loading flag, the row list
 * and the current filter as state flows. The init block asks the bank-accounts use case for the
 * account wrapper and first rows. After that, initTransactionsRequest fetches pages from the
 * stored page cursor and lets processTransactionsUseCase merge each page with the lists kept here.
 * resetRowItems rewinds that cursor, and filter changes persist the wrapper through UserData.
 * Expanding or collapsing the memo and hold sections rebuilds the top of the row list from the
 * stored full lists.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.assets.AssetFilterData
import com.alvobex.dsk_smart_business.data.local.assets.AssetWrapper
import com.alvobex.dsk_smart_business.data.local.assets.DskDirectItem
import com.alvobex.dsk_smart_business.data.local.assets.InteractiveTransactionItem
import com.alvobex.dsk_smart_business.data.local.assets.LoadingItem
import com.alvobex.dsk_smart_business.data.local.assets.MemoHoldExpandItem
import com.alvobex.dsk_smart_business.data.local.assets.RowItem
import com.alvobex.dsk_smart_business.data.local.assets.TransactionGroup
import com.alvobex.dsk_smart_business.data.local.assets.TransactionItem
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.PreferenceAccountModel
import com.alvobex.dsk_smart_business.data.remote.model.Transaction
import com.alvobex.dsk_smart_business.data.remote.model.TransactionsModelNew
import com.alvobex.dsk_smart_business.domain.usecase.ExtractBankAccountsUseCase
import com.alvobex.dsk_smart_business.domain.usecase.ExtractTransactionsUseCase
import com.alvobex.dsk_smart_business.domain.usecase.GroupTransactionsByEffectiveDateUseCase
import com.alvobex.dsk_smart_business.domain.usecase.ProcessTransactionsUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class MyAssetsDetailsViewModel(
    mModel: PreferenceAccountModel,
    private val extractTransactionsUseCase: ExtractTransactionsUseCase,
    private val groupTransactionsByEffectiveDateUseCase: GroupTransactionsByEffectiveDateUseCase,
    private val processTransactionsUseCase: ProcessTransactionsUseCase,
    extractBankAccountsUseCase: ExtractBankAccountsUseCase
) : ViewModel() {

    /**
     * Starts as an empty account with a default filter. It is replaced by the init callback,
     * account switches and filter edits, and it is passed to every transactions request.
     */
    private var mAssetWrapper = AssetWrapper(GetBankAccountsWithDetailsModel.Account(), AssetFilterData())

    /**
     * Full hold and memo lists, captured only from the first response after a reset; the expand
     * and collapse logic trims them.
     */
    private var mListHolds: List<Transaction> = listOf()
    private var mListMemos: List<Transaction> = listOf()
    private var mListTransactions: List<Transaction> = listOf()
    /**
     * Last published rows without their final row (see updateMemoHoldSections); used to detect
     * memo and hold expand rows.
     */
    private var mListTransactionItems: List<RowItem> = listOf()

    /**
     * Grouped rows for the hold and memo sections, rebuilt on every expand or collapse.
     */
    private var mGroupedHolds: List<TransactionItem> = listOf()
    private var mGroupedMemos: List<TransactionItem> = listOf()
    val assetWrapper get() = mAssetWrapper

    private val _stateFlowAccountsLoading = MutableStateFlow(true)
    val stateFlowAccountsLoading = _stateFlowAccountsLoading.asStateFlow()

    private val _stateFlowRowItems = MutableStateFlow<List<RowItem>>(listOf())
    val stateFlowRowItems = _stateFlowRowItems.asStateFlow()

    private val _stateFlowFilterData = MutableStateFlow(mAssetWrapper.assetFilterData)
    val stateFlowFilterData = _stateFlowFilterData.asStateFlow()

    /**
     * Jobs start already completed, so the first cancel() is a no-op and no null check is needed.
     */
    private var jobTransactions: Job = Job().apply { complete() }
    private var jobChangeAsset: Job = Job().apply { complete() }
    private var jobFilterText: Job = Job().apply { complete() }

    /**
     * Paging cursor fed back into each request; a fresh instance means the next request starts
     * from the first page.
     */
    private var responsePageInfo = TransactionsModelNew.ResponsePageInfo()
    private var isFirstRequest = true


    init {
        // The callback replaces the wrapper, clears the loading flag and publishes the initial
        // rows and filter.
        extractBankAccountsUseCase(viewModelScope, mModel) { result ->
            mAssetWrapper = result.assetWrapper
            _stateFlowAccountsLoading.value = false
            _stateFlowRowItems.value = result.rowItems
            _stateFlowFilterData.value = result.assetWrapper.assetFilterData
        }
    }

    fun initTransactionsRequest() {
        // Cancels the previous request's job before launching another, so two requests started
        // from here don't both stay active.
        jobTransactions.cancel()

        jobTransactions = extractTransactionsUseCase(
            viewModelScope,
            mAssetWrapper,
            responsePageInfo
        ) { data, extractedData ->

            val processedResult = processTransactionsUseCase(
                data,
                isFirstRequest,
                mListHolds,
                mListMemos,
                mListTransactions,
                mGroupedHolds,
                mGroupedMemos,
                extractedData
            )

            // Stored so the next call continues from the page after this one.
            responsePageInfo = processedResult.newPageInfo

            // Holds and memos from later pages are ignored; only the transaction lists change per
            // page.
            if (isFirstRequest) {

                mListHolds = processedResult.updatedHolds
                mListMemos = processedResult.updatedMemos
                mGroupedHolds = processedResult.updatedGroupedHolds
                mGroupedMemos = processedResult.updatedGroupedMemos
                isFirstRequest = false
            }

            mListTransactions = processedResult.updatedTransactions
            mListTransactionItems = processedResult.updatedTransactionItems

            _stateFlowRowItems.value = processedResult.finalRowItems
        }
    }


    fun resetRowItems() {
        // Publishes an empty list, then a single loading row.
        _stateFlowRowItems.value = listOf()
        _stateFlowRowItems.value = listOf(LoadingItem())
        mListTransactionItems = listOf()
        // Rewinds the cursor and first-request flag, so the next request refetches from the start
        // and re-captures holds and memos.
        responsePageInfo = TransactionsModelNew.ResponsePageInfo()
        isFirstRequest = true
    }


    fun updateAccount(assetWrapper: AssetWrapper) {
        jobChangeAsset.cancel()
        jobChangeAsset = viewModelScope.launch {
            // Clears the search text of the outgoing account's filter and persists it before the
            // switch.
            val oldFilter = mAssetWrapper.assetFilterData.copy(searchText = "")
            updateFilter(oldFilter)
            mAssetWrapper = assetWrapper
            // A new switch within 700 ms cancels this job, so only the last switch resets the
            // rows.
            delay(700)
            resetRowItems()
            mListTransactionItems = listOf()
            // Replaces the old account's filter that updateFilter published just above.
            _stateFlowFilterData.value = assetWrapper.assetFilterData

        }
    }

    /**
     * Rebuilds the nested account copy with the new name; this changes only the in-memory wrapper
     * and does not call UserData.
     */
    fun updateAccountName(newName: String) {
        val updatedAccount = mAssetWrapper.copy(
            account = mAssetWrapper.account.let { accountData ->
                accountData.copy(
                    accCommonInfo = accountData.accCommonInfo.copy(
                        accountName = newName
                    )
                )
            }
        )
        mAssetWrapper = updatedAccount
    }


    fun onFilterTextChange(text: String) {
        // Identical text is ignored, so no reset is scheduled.
        if (_stateFlowFilterData.value.searchText != text) {
            updateFilter(mAssetWrapper.assetFilterData.copy(searchText = text))
            // Debounce: reload the rows only after typing has paused
            jobFilterText.cancel()
            jobFilterText = viewModelScope.launch {
                delay(1000)
                resetRowItems()
            }
        }
    }


    fun updateFilter(filterData: AssetFilterData) {
        _stateFlowFilterData.value = filterData
        mAssetWrapper = mAssetWrapper.copy(assetFilterData = filterData)
        // The first argument is true only when the account's application field equals "06".
        UserData.updateAccount(mAssetWrapper.account.accCommonInfo.application == "06", mAssetWrapper)
    }

    fun resetFilter() {
        // Clears the filter without resetting the rows.
        _stateFlowFilterData.value = AssetFilterData()
        mAssetWrapper = mAssetWrapper.copy(assetFilterData = AssetFilterData())
        UserData.updateAccount(mAssetWrapper.account.accCommonInfo.application == "06", mAssetWrapper)
    }

    fun onExpandReduceClick(group: TransactionGroup, isExpanding: Boolean) {
        handleMemoHoldClick(group, isExpanding)
    }


    private fun handleMemoHoldClick(group: TransactionGroup, isExpanding: Boolean) {
        // These flags decide whether the section that was not clicked stays collapsed. The check
        // uses rows from the last published list.
        val hasMemoGroup = mListTransactionItems.any { it is MemoHoldExpandItem && it.group == TransactionGroup.MEMO }
        val hasHoldGroup = mListTransactionItems.any { it is MemoHoldExpandItem && it.group == TransactionGroup.HOLD }

        // A collapsed section shows only its first two entries
        val memoToShow = when {
            group == TransactionGroup.MEMO -> {
                if (isExpanding) mListMemos else mListMemos.take(2)
            }

            else -> {
                // Example: HOLD is expanded, there are 5 memos and a memo expand row is present,
                // so memos show 2 entries and holds show all of theirs.
                if (hasMemoGroup) mListMemos.take(2) else mListMemos
            }
        }
        val holdToShow = when {
            group == TransactionGroup.HOLD -> {
                if (isExpanding) mListHolds else mListHolds.take(2)
            }

            else -> {
                if (hasHoldGroup) mListHolds.take(2) else mListHolds
            }
        }
        updateMemoHoldSections(memoToShow, holdToShow)
    }


    private fun updateMemoHoldSections(
        memoToShow: List<Transaction>,
        holdToShow: List<Transaction>
    ) {
        val currentTransactions = _stateFlowRowItems.value
        // Index of the first regular transaction, which marks where the memo and hold sections
        // end.
        val transactionIndex =
            currentTransactions.indexOfFirst { it is InteractiveTransactionItem && it.transaction.transactionGroup == TransactionGroup.TRANSACTION }
        // Keep the row just before the first regular transaction and everything after it
        val itemsAfterShowMore = if (transactionIndex != -1) {
            // Example: a transactionIndex of 6 gives drop(5), which keeps rows 5 onward.
            currentTransactions.drop(transactionIndex - 1)
        } else {
            // With no regular transactions, the tail starts at the first DskDirectItem; otherwise
            // it is empty.
            val index = currentTransactions.indexOfFirst { it is DskDirectItem }
            if (index != -1) {
                currentTransactions.drop(index)
            } else {
                listOf()
            }
        }

        // Each shown hold is wrapped with id 0 and its group forced to HOLD. The use case receives
        // both the shown subset and the full list.
        mGroupedHolds = groupTransactionsByEffectiveDateUseCase(
            holdToShow.map { transaction ->
                InteractiveTransactionItem(
                    0,
                    transaction.copy(transactionGroup = TransactionGroup.HOLD)
                )
            },
            mListHolds
        )

        mGroupedMemos = groupTransactionsByEffectiveDateUseCase(
            memoToShow.map { transaction ->
                InteractiveTransactionItem(
                    0,
                    transaction.copy(transactionGroup = TransactionGroup.MEMO)
                )
            },
            mListMemos
        )

        // Holds come first, then memos, then the preserved tail.
        val newItems = mGroupedHolds + mGroupedMemos + itemsAfterShowMore

        if (newItems.isNotEmpty()) {
            // Keeps everything except the final row; an empty result leaves the previous value
            // untouched.
            mListTransactionItems = newItems.dropLast(1)
        }

        _stateFlowRowItems.value = newItems
    }

}
