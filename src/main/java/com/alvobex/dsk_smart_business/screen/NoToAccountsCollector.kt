/*
 * Shows the no-destination-accounts message while the view model's error flag is true and sets it
 * to GONE when false, so it takes no space.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.View

class NoToAccountsCollector(
    private val fragment: MyAccountsFragment
) {
    suspend fun collectFlow() {
        fragment.mViewModel.stateFlowErrorNoToAccounts.collect {
            if (it) {
                fragment.binding.textViewNoToAccounts.visibility = View.VISIBLE
            } else {
                fragment.binding.textViewNoToAccounts.visibility = View.GONE
            }
        }
    }
}
