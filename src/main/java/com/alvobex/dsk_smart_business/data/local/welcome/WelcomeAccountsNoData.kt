/*
 * Supplies a no-data placeholder row typed by the NoData ordinal.
 */
package com.alvobex.dsk_smart_business.data.local.welcome

import com.alvobex.dsk_smart_business.data.local.assets.RowItem

class WelcomeAccountsNoData : RowItem {
    override val type = WelcomeRowTypes.NoData.ordinal
}
