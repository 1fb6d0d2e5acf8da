/*
 * Lists the asset-detail row kinds; items store ordinals, so reordering these changes their types.
 */
package com.alvobex.dsk_smart_business.data.local.assets

enum class AssetDetailsRowTypes {
    Text,
    Input,
    Divider
}
