/*
 * Shows or hides the accounts progress indicator each time the view model's loading flag is
 * emitted.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class MyAccountsProgressCollector(
    private val fragment: MyAccountsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The hidden state uses GONE rather than INVISIBLE, so the indicator takes no layout space
        // while it is hidden.
        if (value) fragment.binding.progressAccounts.visibility =
            View.VISIBLE
        else fragment.binding.progressAccounts.visibility = View.GONE
    }
}
