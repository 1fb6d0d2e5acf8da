/*
 * Holds asset list filter settings as a Parcelable; the defaults select the ALL tab, no period,
 * null dates and empty search text.
 */
package com.alvobex.dsk_smart_business.data.local.assets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.Date

@Parcelize
data class AssetFilterData(
    val filterTab: FilterTab = FilterTab.ALL,
    val filterPeriod: FilterPeriod = FilterPeriod.NONE,
    val fromDate: Date? = null,
    val toDate: Date? = null,
    val searchText: String = "",
) : Parcelable
