/*
 * Bundles the output of one processing pass: the final row list, new page info, and updated plain
 * and grouped lists for holds, memos and transactions.
 */
package com.alvobex.dsk_smart_business.data.local.assets

import com.alvobex.dsk_smart_business.data.remote.model.Transaction
import com.alvobex.dsk_smart_business.data.remote.model.TransactionsModelNew

/**
 * Because this is a data class, results compare by value and can be copied with changed fields.
 */
data class TransactionProcessingResult(
    val finalRowItems: List<RowItem>,
    val newPageInfo: TransactionsModelNew.ResponsePageInfo,
    val updatedHolds: List<Transaction>,
    val updatedMemos: List<Transaction>,
    val updatedTransactions: List<Transaction>,
    val updatedGroupedHolds: List<TransactionItem>,
    val updatedGroupedMemos: List<TransactionItem>,
    val updatedTransactionItems: List<RowItem>
)
