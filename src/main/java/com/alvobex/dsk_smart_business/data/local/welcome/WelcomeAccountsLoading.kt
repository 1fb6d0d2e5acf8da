/*
 * Supplies a loading placeholder row typed by the Loading ordinal.
 */
package com.alvobex.dsk_smart_business.data.local.welcome

import com.alvobex.dsk_smart_business.data.local.assets.RowItem

class WelcomeAccountsLoading: RowItem {
    override val type = WelcomeRowTypes.Loading.ordinal
}
