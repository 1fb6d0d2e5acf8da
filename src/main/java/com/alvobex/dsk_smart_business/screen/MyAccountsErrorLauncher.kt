/*
 * Collects the view model's error stream into MyAccountsErrorCollector, suspending the caller
 * while it collects.
 */
package com.alvobex.dsk_smart_business.screen

internal class MyAccountsErrorLauncher(
    private val fragment: MyAccountsFragment
) {
    suspend fun launch() {
        fragment.mViewModel.stateFlowError.collect(MyAccountsErrorCollector(fragment))
    }
}
