/*
 * Row tied to one TransactionGroup, whose background defaults to the background_transactions_end
 * drawable unless given.
 */
package com.alvobex.dsk_smart_business.data.local.assets

import com.alvobex.dsk_smart_business.R

class MemoHoldExpandItem(val group: TransactionGroup, override var backgroundResource: Int = R.drawable.background_transactions_end) : TransactionItem {
    override val type = AccountDetailsRowTypes.MemoHoldExpand.ordinal
}
