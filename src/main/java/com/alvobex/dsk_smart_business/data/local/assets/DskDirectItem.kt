/*
 * Stateless row whose only content is its DskDirect row type.
 */
package com.alvobex.dsk_smart_business.data.local.assets

class DskDirectItem : RowItem {
    override val type = AccountDetailsRowTypes.DskDirect.ordinal
}
