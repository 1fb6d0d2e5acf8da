/*
 * Collects the view model's status-screen stream into MyAccountsStatusCollector, suspending the
 * caller while it collects.
 */
package com.alvobex.dsk_smart_business.screen

internal class MyAccountsStatusLauncher(
    private val fragment: MyAccountsFragment
) {
    suspend fun launch() {
        fragment.mViewModel.stateFlowStatusScreen.collect(MyAccountsStatusCollector(fragment))
    }
}
