/*
 * Transaction-list divider row whose background drawable can change after creation.
 */
package com.alvobex.dsk_smart_business.data.local.assets

class DividerItem(override var backgroundResource: Int) : TransactionItem {
    override val type = AccountDetailsRowTypes.TransactionsDivider.ordinal
}
