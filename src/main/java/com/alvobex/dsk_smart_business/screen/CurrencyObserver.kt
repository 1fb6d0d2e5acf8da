/*
 * Shows each currency value emitted by the view model in the fragment's currency text view.
 */
package com.alvobex.dsk_smart_business.screen

class CurrencyObserver (private val fragment: TransferOtherEntryFragment) {
    suspend fun execute() {
        fragment.mViewModel.stateFlowCurrency.collect {
            fragment.binding.textCurrency.text = it
        }
    }
}
