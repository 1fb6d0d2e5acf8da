/*
 * Turns one page of transaction response into the final row list plus the state the caller keeps
 * for the next page. On the first request the response's holds and memos replace the stored ones,
 * and at most two of each are shown, grouped with an expand row when more exist. On later requests
 * the stored holds, memos and their grouped rows are reused unchanged, and the new page's
 * transactions are appended to the previously loaded ones. The returned page info and lists are
 * meant to be passed back in on the following call.
 */
package com.alvobex.dsk_smart_business.domain.usecase

import com.alvobex.dsk_smart_business.data.local.assets.InteractiveTransactionItem
import com.alvobex.dsk_smart_business.data.local.assets.NoTransactionsItem
import com.alvobex.dsk_smart_business.data.local.assets.RowItem
import com.alvobex.dsk_smart_business.data.local.assets.TransactionGroup
import com.alvobex.dsk_smart_business.data.local.assets.TransactionItem
import com.alvobex.dsk_smart_business.data.local.assets.TransactionProcessingResult
import com.alvobex.dsk_smart_business.data.remote.model.Transaction
import com.alvobex.dsk_smart_business.data.remote.model.TransactionsModelNew

class ProcessTransactionsUseCase(
    private val groupTransactionsByEffectiveDateUseCase: GroupTransactionsByEffectiveDateUseCase,
    private val addLastRowItemUseCase: AddLastRowItemUseCase
) {
    operator fun invoke(
        responseData: TransactionsModelNew.Data,
        isFirstRequest: Boolean,
        listHoldsTransactions: List<Transaction>,
        listMemosTransactions: List<Transaction>,
        listOtherTransactions: List<Transaction>,
        groupedHolds: List<TransactionItem>,
        groupedMemos: List<TransactionItem>,
        fromDate: String?
    ): TransactionProcessingResult {
        // These start as the caller's stored state and are replaced only on the first request.
        var updatedHolds = listHoldsTransactions
        var updatedMemos = listMemosTransactions
        var updatedGroupedHolds = groupedHolds
        var updatedGroupedMemos = groupedMemos

        // Only the begin values advance to the response's next values, while the end values stay
        // at the response's end, giving the cursor for the next page.
        val pageInfo = TransactionsModelNew.ResponsePageInfo(
            TransactionsModelNew.ResponsePageInfo.DateRange(
                responseData.nextBeginEffectiveDate,
                responseData.endEffectiveDate
            ),
            TransactionsModelNew.ResponsePageInfo.SequenceRange(
                responseData.nextBeginSequenceNumber,
                responseData.endSequenceNumber
            )
        )

        val transactionItems: List<InteractiveTransactionItem>
        val memoItems = mutableListOf<InteractiveTransactionItem>()
        val holdItems = mutableListOf<InteractiveTransactionItem>()
        val sortTransactions: List<Transaction>

        if (isFirstRequest) {
            updatedHolds = responseData.holds
            updatedMemos = responseData.memos
            sortTransactions = responseData.transactions

            // Tagging the copies as HOLD makes the grouping pick HOLD for the expand row; with
            // three holds, two are shown and an expand row follows.
            updatedHolds.take(2).forEach { transactionModel ->
                val transaction = transactionModel.copy(transactionGroup = TransactionGroup.HOLD)
                holdItems.add(InteractiveTransactionItem(0, transaction))
            }
            updatedGroupedHolds = groupTransactionsByEffectiveDateUseCase(holdItems, updatedHolds)

            // Memos follow the same rule: at most two shown, the full list passed so an expand or
            // reduce row can be added.
            updatedMemos.take(2).forEach { transactionModel ->
                val transaction = transactionModel.copy(transactionGroup = TransactionGroup.MEMO)
                memoItems.add(InteractiveTransactionItem(0, transaction))
            }
            updatedGroupedMemos = groupTransactionsByEffectiveDateUseCase(memoItems, updatedMemos)
        } else {
            // The whole accumulated list is regrouped each time, so a date spanning two pages ends
            // up under one title.
            sortTransactions = listOtherTransactions + responseData.transactions
        }

        // Get the transactions to display
        transactionItems = sortTransactions
            .map {
                // Every shown transaction is tagged TRANSACTION, whatever group it had.
                val transaction = it.copy(transactionGroup = TransactionGroup.TRANSACTION)
                InteractiveTransactionItem(0, transaction)
            }

        // Apply grouping by date
        val groupedTransactions = groupTransactionsByEffectiveDateUseCase(transactionItems, null)

        // Combine all items
        val updatedTransactionItems = (updatedGroupedHolds + updatedGroupedMemos + groupedTransactions)
            .ifEmpty { listOf(NoTransactionsItem()) }

        // Add the last row
        val finalTransactionItems: List<RowItem> = addLastRowItemUseCase(
            responseData,
            updatedTransactionItems,
            fromDate
        )

        // Return the result
        return TransactionProcessingResult(
            finalRowItems = finalTransactionItems,
            newPageInfo = pageInfo,
            updatedHolds = updatedHolds,
            updatedMemos = updatedMemos,
            updatedTransactions = sortTransactions,
            updatedGroupedHolds = updatedGroupedHolds,
            updatedGroupedMemos = updatedGroupedMemos,
            updatedTransactionItems = updatedTransactionItems
        )
    }
}
