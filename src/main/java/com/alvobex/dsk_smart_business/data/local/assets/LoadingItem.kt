/*
 * Placeholder row carrying nothing but the Loading row type ordinal.
 */
package com.alvobex.dsk_smart_business.data.local.assets

class LoadingItem : RowItem {
    override val type = AccountDetailsRowTypes.Loading.ordinal
}
