/*
 * Launches a coroutine that builds one transaction-page request from an account and its filter
 * settings, posts it through the assets API and hands the returned data, with the computed start
 * date, to the caller's callback. getDatesForRequest turns the chosen filter period into a window
 * that ends now, and explicit dates in the filter override either end of it. The paging cursors
 * are taken from the supplied ResponsePageInfo, so the caller fetches the next page by passing in
 * the page info built from the previous response.
 */
package com.alvobex.dsk_smart_business.domain.usecase

import com.alvobex.dsk_smart_business.data.local.assets.AssetFilterData
import com.alvobex.dsk_smart_business.data.local.assets.AssetWrapper
import com.alvobex.dsk_smart_business.data.local.assets.FilterPeriod
import com.alvobex.dsk_smart_business.data.local.assets.FilterTab
import com.alvobex.dsk_smart_business.data.remote.client.MyAssetsApi
import com.alvobex.dsk_smart_business.data.remote.model.TransactionsModelNew
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.launchWithHandler

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import org.json.JSONArray

class ExtractTransactionsUseCase (
    private val mApi: MyAssetsApi
)
{
    operator fun invoke(
        scope: CoroutineScope,
        assetWrapper: AssetWrapper,
        responsePageInfo: TransactionsModelNew.ResponsePageInfo,
        onSuccess: (TransactionsModelNew.Data, String?) -> Unit
    ): Job = scope.launchWithHandler {
        // The dates are worked out once, at launch, in the device's default locale and time zone.
        val (fromDate, toDate) = getDatesForRequest(assetWrapper.assetFilterData)
        // Empty search text sends null; otherwise it is split on commas and spaces into a JSON
        // array, e.g. "a,b c" gives ["a","b","c"], and two separators in a row give an empty
        // string entry.
        val searchText = assetWrapper.assetFilterData.searchText
            .takeIf { it.isNotEmpty() }
            ?.let { JSONArray(it.split(",", " ")).toString() }

        // Only the IN and OUT tabs restrict the type, to "CR" and "DR"; any other tab sends null.
        val transactionType = when (assetWrapper.assetFilterData.filterTab) {
            FilterTab.IN -> "CR"
            FilterTab.OUT -> "DR"
            else -> null
        }

        // Application "02" asks for 50 rows per page and every other application for 1000, both
        // passed as strings.
        val pageSize = if (assetWrapper.account.accCommonInfo.application == "02") "50" else "1000"

        val response = mApi.postTransactions(
            assetWrapper.account.accCommonInfo.application,
            accountNumber = assetWrapper.account.accCommonInfo.accountNumber,
            limit = pageSize,
            dateFrom = fromDate,
            dateTo = toDate,
            searchText = searchText,
            beginEffectiveDate = responsePageInfo.dateRange.begin,
            endEffectiveDate = responsePageInfo.dateRange.end,
            beginSequenceNumber = responsePageInfo.sequenceRange.begin,
            endSequenceNumber = responsePageInfo.sequenceRange.end,
            transactionType = transactionType
        )

        // fromDate here is the explicit filter date if one was set, else the period start, or null
        // for NONE with no override.
        ResponseHelper.handleResponse(response, { tmn ->
            onSuccess(tmn.data, fromDate)
        })
    }

    /**
     * Calendar clamps the day of month, so going back one month from a 31st lands on the previous
     * month's last day when that month is shorter.
     */
    private fun getDatesForRequest(assetFilterData: AssetFilterData): Pair<String?, String?> {
        // The pattern has no zone field, so both ends are sent as device-local wall-clock time.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // A separate instance keeps the end at now while calendar is shifted back.
        val endDate = Calendar.getInstance()

        val fromDate: String?
        val toDate: String?

        when (assetFilterData.filterPeriod) {
            FilterPeriod.WEEK -> {
                calendar.add(Calendar.WEEK_OF_YEAR, -1)
                fromDate = formatter.format(Date(calendar.timeInMillis))
                toDate = formatter.format(Date(endDate.timeInMillis))
            }
            FilterPeriod.MONTH -> {
                calendar.add(Calendar.MONTH, -1)
                fromDate = formatter.format(Date(calendar.timeInMillis))
                toDate = formatter.format(Date(endDate.timeInMillis))
            }
            FilterPeriod.THREE_MONTHS -> {
                calendar.add(Calendar.MONTH, -3)
                fromDate = formatter.format(Date(calendar.timeInMillis))
                toDate = formatter.format(Date(endDate.timeInMillis))
            }
            FilterPeriod.NONE -> {
                fromDate = null
                toDate = null
            }
        }

        // Each end is overridden on its own: WEEK with only toDate set gives from = now minus one
        // week and to = the explicit date.
        return Pair(
            assetFilterData.fromDate?.let { formatter.format(it) } ?: fromDate,
            assetFilterData.toDate?.let { formatter.format(it) } ?: toDate
        )
    }
}
