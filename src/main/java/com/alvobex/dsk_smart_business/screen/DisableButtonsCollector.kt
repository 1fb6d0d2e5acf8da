/*
 * Turns each Boolean emission into a call on the fragment: true disables its buttons and false
 * enables them again.
 */
package com.alvobex.dsk_smart_business.screen

import kotlinx.coroutines.flow.FlowCollector

class DisableButtonsCollector(
    private val fragment: TransferOtherEntryFragment
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.disableButtons()

        } else
        {
            fragment.enableButtons()
        }

    }

}
