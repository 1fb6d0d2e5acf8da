/*
 * Tab choices for asset filtering; ALL is the default in AssetFilterData.
 */
package com.alvobex.dsk_smart_business.data.local.assets

enum class FilterTab {
    ALL,
    IN,
    OUT
}
