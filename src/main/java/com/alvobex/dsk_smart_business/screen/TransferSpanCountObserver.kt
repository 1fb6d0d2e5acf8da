/*
 * Suspends while collecting the view model's span-count flow, handing each value to
 * TransferSpanCountCollector.
 */
package com.alvobex.dsk_smart_business.screen

class TransferSpanCountObserver(private val fragment: TransferOtherBeneficiaryFragment) {
    suspend fun observe() {
        fragment.mViewModel.stateFlowSpanCount.collect(TransferSpanCountCollector(fragment))
    }
}
