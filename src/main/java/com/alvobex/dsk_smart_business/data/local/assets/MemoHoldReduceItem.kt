/*
 * A list row linked to one TransactionGroup, drawn with the transactions-end background unless
 * another drawable is passed.
 */
package com.alvobex.dsk_smart_business.data.local.assets

import com.alvobex.dsk_smart_business.R

class MemoHoldReduceItem(
    val group: TransactionGroup,
    override var backgroundResource: Int = R.drawable.background_transactions_end
) : TransactionItem {
    /**
     * The row type is this enum constant's position, so reordering AccountDetailsRowTypes changes
     * it.
     */
    override val type = AccountDetailsRowTypes.MemoHoldReduce.ordinal
}
