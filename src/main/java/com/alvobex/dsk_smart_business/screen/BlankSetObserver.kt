/*
 * Hides the currency spinner and shows the fixed currency text when the view model emits true.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.View

class BlankSetObserver (private val fragment: TransferOtherEntryFragment)  {
    suspend fun execute() {
        fragment.mViewModel.stateFlowBlankSet.collect {
            // A false value changes nothing, so this observer never brings the spinner back.
            if (it) {
                fragment.binding.spinnerCurrency.visibility = View.GONE
                fragment.binding.textCurrency.visibility = View.VISIBLE
            }
        }
    }
}
