/*
 * Feeds the view model's rate flow into a RateCollector, which fills the exchange-rate text.
 */
package com.alvobex.dsk_smart_business.screen

suspend fun TransferOtherEntryFragment.collectRate() {
    mViewModel.stateFlowRate.collect(RateCollector(this))
}
