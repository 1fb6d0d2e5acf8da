/*
 * Turns a list of transaction items into display rows: one title per distinct effective date,
 * followed by that date's items, with a divider between date groups. When the full raw list is
 * also supplied, an expand row is appended if only part of it is shown, or a reduce row if all of
 * more than two raw items are shown. A final pass sets the background of every row so the first
 * uses the begin drawable, the last the end drawable and the rest the middle one. Empty items give
 * an empty list.
 */
package com.alvobex.dsk_smart_business.domain.usecase

import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.assets.DividerItem
import com.alvobex.dsk_smart_business.data.local.assets.InteractiveTransactionItem
import com.alvobex.dsk_smart_business.data.local.assets.MemoHoldExpandItem
import com.alvobex.dsk_smart_business.data.local.assets.MemoHoldReduceItem
import com.alvobex.dsk_smart_business.data.local.assets.TitleItem
import com.alvobex.dsk_smart_business.data.local.assets.TransactionItem
import com.alvobex.dsk_smart_business.data.remote.model.Transaction

/**
 * Constants
 */
private const val MIN_ITEMS_FOR_REDUCE_OPTION = 2

/**
 * UseCase for grouping transactions by effective date and organizing them into a visual structure
 * with appropriate separators and background drawables
 */
class GroupTransactionsByEffectiveDateUseCase {

    operator fun invoke(
        items: List<InteractiveTransactionItem>,
        listRaw: List<Transaction>?
    ): List<TransactionItem> {
        val titleEffDate = mutableListOf<TransactionItem>()
        // groupBy keeps the order in which dates first appear and merges items with the same date
        // even when they are not adjacent in the input.
        val map = items.groupBy { it.transaction.effectiveDate }

        if (items.isNotEmpty()) {
            map.keys.forEachIndexed { index, key ->
                val itemsEffDate = map[key]
                if (itemsEffDate != null) {
                    // Dividers go only before groups after the first, so three dates give two
                    // dividers.
                    if (index != 0) {
                        // Drawables set in this loop are overwritten by the final pass.
                        titleEffDate.add(DividerItem(R.drawable.background_transactions_middle))
                    }
                    titleEffDate.add(
                        TitleItem(
                            key,
                            R.drawable.background_transactions_middle
                        )
                    )
                    // The caller's item objects are added as they are, so the final pass changes
                    // their backgroundResource in place.
                    titleEffDate.addAll(itemsEffDate)
                }
            }

            // Add expand/reduce options for holds and memos groups
            if (listRaw != null && items.isNotEmpty()) {
                // The first item's group decides the type of the expand or reduce row.
                val itemType = items[0].transaction.transactionGroup
                // With five raw items, showing two adds expand and showing five adds reduce; with
                // two raw items both shown, neither is added, since two is not above the minimum.
                if (listRaw.size > items.size) {
                    titleEffDate.add(MemoHoldExpandItem(itemType))
                } else if (listRaw.size > MIN_ITEMS_FOR_REDUCE_OPTION && listRaw.size == items.size) {
                    titleEffDate.add(MemoHoldReduceItem(itemType))
                }
            }

            // Set appropriate background drawables
            titleEffDate.forEachIndexed { index, transactionItem ->
                when (index) {
                    // The branches are checked in order, so a list with a single row gets the
                    // begin drawable.
                    0 -> transactionItem.backgroundResource = R.drawable.background_transactions_begin
                    titleEffDate.size - 1 -> transactionItem.backgroundResource = R.drawable.background_transactions_end
                    else -> transactionItem.backgroundResource = R.drawable.background_transactions_middle
                }
            }
        }

        return titleEffDate
    }
}
