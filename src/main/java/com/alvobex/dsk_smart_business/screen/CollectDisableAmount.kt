/*
 * Feeds the view model's disable-amount flow into a DisableAmountCollector for this fragment.
 */
package com.alvobex.dsk_smart_business.screen

suspend fun TransferOtherEntryFragment.collectDisableAmount() {
    mViewModel.stateFlowDisableAmount.collect(DisableAmountCollector(this))
}
