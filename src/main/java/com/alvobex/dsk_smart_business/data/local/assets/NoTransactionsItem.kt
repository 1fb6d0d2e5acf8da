/*
 * A row with no data whose only content is the NoTransactions row-type ordinal.
 */
package com.alvobex.dsk_smart_business.data.local.assets

class NoTransactionsItem : RowItem {
    override val type = AccountDetailsRowTypes.NoTransactions.ordinal
}
