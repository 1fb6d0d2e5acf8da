/*
 * Feeds every payments emission to a PendingPaymentsCollector bound to this fragment, and never
 * returns normally.
 */
package com.alvobex.dsk_smart_business.screen

suspend fun PendingArchiveFragment.observePendingPayments(): Nothing =
    mViewModel.stateFlowPayments.collect(PendingPaymentsCollector(this))
