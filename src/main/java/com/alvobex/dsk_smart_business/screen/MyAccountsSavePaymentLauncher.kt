/*
 * Collects the view model's save-payment stream into MyAccountsSavePaymentCollector, suspending
 * the caller while it collects.
 */
package com.alvobex.dsk_smart_business.screen

internal class MyAccountsSavePaymentLauncher(
    private val fragment: MyAccountsFragment
) {
    suspend fun launch() {
        fragment.mViewModel.stateFlowSavePayment.collect(MyAccountsSavePaymentCollector(fragment))
    }
}
