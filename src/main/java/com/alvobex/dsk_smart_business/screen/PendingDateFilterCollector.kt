/*
 * Renders the archive date-filter label: a non-null from/to pair is shown as a formatted range,
 * and null restores the filter_account_transfers_details_last_ten label.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.flow.FlowCollector

class PendingDateFilterCollector(private val fragment: PendingArchiveFragment) :
    FlowCollector<Pair<Date, Date>?> {
    override suspend fun emit(value: Pair<Date, Date>?) {
        fragment.apply {
            if (value != null) {
                // A new formatter is built on each emission, so no instance is shared between
                // calls.
                val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                // Because formatting uses UTC, the label shows the UTC calendar day, which can
                // differ from the device's local day near midnight.
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val dateFrom = value.first
                val dateTo = value.second
                binding.textFilterDate.text = getString(
                    R.string.pending_archive_filter_date,
                    sdf.format(dateFrom),
                    sdf.format(dateTo)
                )
            } else {
                binding.textFilterDate.text =
                    getString(R.string.filter_account_transfers_details_last_ten)
            }
        }
    }
}
