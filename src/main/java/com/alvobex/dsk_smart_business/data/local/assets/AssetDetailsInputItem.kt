/*
 * Holds a titled input row for asset details, typed by Input's ordinal.
 */
package com.alvobex.dsk_smart_business.data.local.assets

data class AssetDetailsInputItem(
    val title: String,
    val value: String,
) : DetailsItem {
    override val type = AssetDetailsRowTypes.Input.ordinal
}
