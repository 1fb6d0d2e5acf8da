/*
 * Wraps one preference account as a welcome-list row whose type is the Account position in
 * WelcomeRowTypes.
 */
package com.alvobex.dsk_smart_business.data.local.welcome

import com.alvobex.dsk_smart_business.data.local.assets.RowItem
import com.alvobex.dsk_smart_business.data.remote.model.PreferenceAccountModel

data class WelcomeAccountItem(
    val account: PreferenceAccountModel
) : RowItem {
    override val type = WelcomeRowTypes.Account.ordinal
}
