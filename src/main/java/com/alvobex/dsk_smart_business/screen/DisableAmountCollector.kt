/*
 * Turns each Boolean emission into a call on the fragment: true disables the amount layout and
 * false enables it again.
 */
package com.alvobex.dsk_smart_business.screen

import kotlinx.coroutines.flow.FlowCollector

class DisableAmountCollector(
    private val fragment: TransferOtherEntryFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.disableAmountLayout()

        } else {
            fragment.enableAmountLayout()
        }

    }

}
