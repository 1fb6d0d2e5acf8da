/*
 * Describes the quick-links title row, with a flag for showing a button, typed QuickLinksTitle.
 */
package com.alvobex.dsk_smart_business.data.local.welcome

import com.alvobex.dsk_smart_business.data.local.assets.RowItem

data class WelcomeQuickLinksTitleItem(
    val withButton: Boolean,
) : RowItem {
    override val type = WelcomeRowTypes.QuickLinksTitle.ordinal
}
