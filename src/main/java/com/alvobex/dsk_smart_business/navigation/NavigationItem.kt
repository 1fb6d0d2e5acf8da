/*
 * A closed set of navigation destinations, each tied to the resource id of its menu item, so a
 * when over it must cover all five.
 */
package com.alvobex.dsk_smart_business.navigation

import androidx.annotation.IdRes
import com.alvobex.dsk_smart_business.R

sealed class NavigationItem(@IdRes val itemId: Int) {
    data object Welcome : NavigationItem(itemId = R.id.menu_item_home)
    data object Assets : NavigationItem(itemId = R.id.menu_item_assets)
    data object Transfers : NavigationItem(itemId = R.id.menu_item_transfers)
    data object Cards : NavigationItem(itemId = R.id.menu_item_cards)
    data object More : NavigationItem(itemId = R.id.menu_item_more)
}
