/*
 * Enables or disables the fragment's destination-account layout each time the view model's
 * disable-to-account flag emits false or true.
 */
package com.alvobex.dsk_smart_business.screen

class DisableToAccountCollector(
    private val fragment: MyAccountsFragment
) {
    suspend fun collectFlow() {
        fragment.mViewModel.stateFlowDisableToAccount.collect {
            if (it) {
                fragment.disableToAccountLayout()
            } else {
                fragment.enableToAccountLayout()
            }
        }
    }
}
