/*
 * A titled row whose background must be passed in, unlike MemoHoldReduceItem, which has a default.
 */
package com.alvobex.dsk_smart_business.data.local.assets

class TitleItem(
    val title: String,
    override var backgroundResource: Int
) : TransactionItem {
    override val type = AccountDetailsRowTypes.TransactionsTitle.ordinal
}
