/*
 * Holds a titled text row for asset details; canCopy defaults to false.
 */
package com.alvobex.dsk_smart_business.data.local.assets

data class AssetDetailsTextItem(
    val title: String,
    val value: String,
    val canCopy: Boolean = false
) : DetailsItem {
    override val type = AssetDetailsRowTypes.Text.ordinal
}
