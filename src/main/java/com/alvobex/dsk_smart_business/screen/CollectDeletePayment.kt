/*
 * Collects the view model's delete-payment results into DeletePaymentCollector for this fragment.
 */
package com.alvobex.dsk_smart_business.screen

suspend fun PendingArchiveFragment.collectDeletePayment(){
    mViewModel.stateFlowDeletePayment.collect(DeletePaymentCollector(this))
}
