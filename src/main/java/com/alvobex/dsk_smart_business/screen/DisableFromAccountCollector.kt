/*
 * Turns each Boolean from a flow into a from-account layout change on the fragment: true disables
 * the layout, false enables it.
 */
package com.alvobex.dsk_smart_business.screen

import kotlinx.coroutines.flow.FlowCollector

internal class DisableFromAccountCollector(
    private val fragment: MyAccountsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.disableFromAccountLayout()
        } else {
            fragment.enableFromAccountLayout()
        }
    }
}
