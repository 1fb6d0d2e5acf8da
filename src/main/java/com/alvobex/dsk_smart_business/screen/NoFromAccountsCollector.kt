/*
 * Shows the no-source-accounts message while the view model's error flag is true and sets it to
 * GONE when false, so it takes no space.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.View

class NoFromAccountsCollector(
    private val fragment: MyAccountsFragment
) {
    suspend fun collectFlow() {
        fragment.mViewModel.stateFlowErrorNoFromAccounts.collect {
            if (it) {
                fragment.binding.textViewNoFromAccounts.visibility = View.VISIBLE
            } else {
                fragment.binding.textViewNoFromAccounts.visibility = View.GONE
            }
        }
    }
}
