/*
 * Collects date pairs from the view model into PendingDateFilterCollector.
 */
package com.alvobex.dsk_smart_business.screen

suspend fun PendingArchiveFragment.collectPairDates() {
    mViewModel.stateFlowPairDates.collect(PendingDateFilterCollector(this))
}
