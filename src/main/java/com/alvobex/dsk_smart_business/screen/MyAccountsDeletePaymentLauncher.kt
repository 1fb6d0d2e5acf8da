/*
 * Collects the view model's delete-payment stream into MyAccountsDeletePaymentCollector,
 * suspending the caller while it collects.
 */
package com.alvobex.dsk_smart_business.screen

internal class MyAccountsDeletePaymentLauncher(
    private val fragment: MyAccountsFragment
) {
    suspend fun launch() {
        fragment.mViewModel.stateFlowDeletePayment.collect(MyAccountsDeletePaymentCollector(fragment))
    }
}
