package com.alvobex.dsk_smart_business.screen

/**
 * Suspends while collecting and hands each blank-data event to BlankDataCollector.
 */
internal suspend fun TransferOtherBeneficiaryFragment.observeBlankData() {
    mViewModel.stateFlowBlankData.collect(BlankDataCollector(this))
}
