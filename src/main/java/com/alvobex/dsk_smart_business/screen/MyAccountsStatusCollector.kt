/*
 * Moves from the accounts screen to the end-status screen when a status event is handled, passing
 * the event's string on as the status.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import kotlinx.coroutines.flow.FlowCollector

internal class MyAccountsStatusCollector(
    private val fragment: MyAccountsFragment
) : FlowCollector<OneTimeEvent<String>> {
    override suspend fun emit(value: OneTimeEvent<String>) {
        // Unlike the delete collector, the status comes from the event payload, it, rather than
        // from a fixed literal.
        value.handleOneTimeEvent {
            // Removal comes before replacement, the same order the delete-payment collector uses.
            fragment.removeFragment()
            fragment.replaceFragment(
                TransferEndStatusFragment.newInstance(it, "MyAccountsFragment"),
                true
            )
        }
    }
}
