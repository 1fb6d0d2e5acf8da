/*
 * Preset period choices for asset filtering; NONE is AssetFilterData's default.
 */
package com.alvobex.dsk_smart_business.data.local.assets

enum class FilterPeriod {
    NONE,
    WEEK,
    MONTH,
    THREE_MONTHS
}
