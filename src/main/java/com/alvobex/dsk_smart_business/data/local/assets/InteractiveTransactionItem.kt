/*
 * Wraps one Transaction as a transaction-list row with a mutable background drawable, typed by the
 * InteractiveTransaction ordinal.
 */
package com.alvobex.dsk_smart_business.data.local.assets

import com.alvobex.dsk_smart_business.data.remote.model.Transaction

data class InteractiveTransactionItem(
    override var backgroundResource: Int,
    val transaction: Transaction,
) : TransactionItem {
    override val type = AccountDetailsRowTypes.InteractiveTransaction.ordinal
}
