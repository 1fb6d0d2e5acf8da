/*
 * Marks a divider row in asset details by its Divider type ordinal.
 */
package com.alvobex.dsk_smart_business.data.local.assets

class AssetDetailsDividerItem : DetailsItem {
    override val type = AssetDetailsRowTypes.Divider.ordinal
}
