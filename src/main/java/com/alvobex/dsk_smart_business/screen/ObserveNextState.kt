package com.alvobex.dsk_smart_business.screen

/**
 * Suspends while collecting and navigates to the next screen on true values.
 */
internal suspend fun TransferOtherBeneficiaryFragment.observeNextState() {
    mViewModel.stateFlowNext.collect(NextStateCollector(this))
}
