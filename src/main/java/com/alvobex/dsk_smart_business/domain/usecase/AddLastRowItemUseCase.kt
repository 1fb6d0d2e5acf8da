/*
 * Chooses the row appended after a page of transactions. A loading row is added while the response
 * carries all four continuation fields. Otherwise a DSK Direct row is added, unless euro adoption
 * is "Pending" or the period starts on or after the fixed threshold date.
 */
package com.alvobex.dsk_smart_business.domain.usecase

import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.assets.DskDirectItem
import com.alvobex.dsk_smart_business.data.local.assets.LoadingItem
import com.alvobex.dsk_smart_business.data.local.assets.RowItem
import com.alvobex.dsk_smart_business.data.remote.model.TransactionsModelNew

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddLastRowItemUseCase {

    operator fun invoke(
        data: TransactionsModelNew.Data,
        list: List<RowItem>,
        fromDate: String?
    ): List<RowItem> {
        // Pagination wins: when another page exists, the loading row is added and the euro and
        // date checks are skipped.
        return if (canLoadMore(data)) {
            list + LoadingItem()
        } else if (UserData.euroAdopted == "Pending" || !shouldAddDskDirectItem(
                fromDate
            )
        )
            list
        else
            list + DskDirectItem()
    }

    private fun canLoadMore(canLoadMore: TransactionsModelNew.Data): Boolean {
        // If any one of the four fields is null, the list is treated as complete.
        return canLoadMore.nextBeginEffectiveDate != null &&
                canLoadMore.endEffectiveDate != null &&
                canLoadMore.nextBeginSequenceNumber != null &&
                canLoadMore.endSequenceNumber != null

    }

    // Only periods starting before 1 January 2026 get the DSK Direct item
    private fun shouldAddDskDirectItem(firstDate: String?): Boolean {
        // A null start date returns true, so the DSK Direct row is still added.
        firstDate?.let {
            // The pattern has no zone, so the text is read as local time, and the threshold below
            // uses the default time zone too.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val parsedDate = sdf.parse(firstDate)

            val thresholdDate = Calendar.getInstance()
            thresholdDate.set(2026, Calendar.JANUARY, 1, 0, 0, 0)
            // Calendar.getInstance keeps the current milliseconds, so clearing them makes the
            // threshold exactly midnight; before() is strict, so a date exactly at that instant
            // returns false.
            thresholdDate.set(Calendar.MILLISECOND, 0)

            parsedDate?.let {
                return it.before(thresholdDate.time)
            } ?: return true
        } ?: return true
    }
}
