/*
 * Feeds delete-from-list events to DeletePaymentFromListCollector and suspends the caller while
 * collecting.
 */
package com.alvobex.dsk_smart_business.screen

suspend fun PendingArchiveFragment.collectDeletePaymentFromList(){
    mViewModel.stateFlowDeletePaymentFromList.collect(DeletePaymentFromListCollector(this))
}
