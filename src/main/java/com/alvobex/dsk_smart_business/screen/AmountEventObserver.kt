/*
 * Collects amount events from the view model and passes each one through handleOneTimeEvent, which
 * hands data to the amount field.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent

class AmountEventObserver (private val fragment: TransferOtherEntryFragment) {
    /**
     * This suspends for as long as the collection runs, so the caller should launch it in its own
     * coroutine.
     */
    suspend fun execute() {
        fragment.mViewModel.stateFlowAmount.collect { event ->
            event.handleOneTimeEvent { data ->
                fragment.binding.editTextAmount.setText(data)
            }
        }
    }
}
