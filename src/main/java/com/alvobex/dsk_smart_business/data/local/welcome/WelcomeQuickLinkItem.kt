/*
 * Holds a quick-link row's text and image resource ids, typed by the QuickLink ordinal.
 */
package com.alvobex.dsk_smart_business.data.local.welcome

import com.alvobex.dsk_smart_business.data.local.assets.RowItem

data class WelcomeQuickLinkItem(
    val textResource: Int,
    val imageResource: Int,
) : RowItem {
    override val type = WelcomeRowTypes.QuickLink.ordinal
}
