/*
 * Feeds the view model's disable-buttons flow into a DisableButtonsCollector for this fragment.
 */
package com.alvobex.dsk_smart_business.screen

suspend fun TransferOtherEntryFragment.collectDisableButtons() {
    mViewModel.stateFlowDisableButtons.collect(DisableButtonsCollector(this))
}
