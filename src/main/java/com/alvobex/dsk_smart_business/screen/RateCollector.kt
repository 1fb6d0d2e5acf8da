/*
 * Shows a non-empty emitted string in the exchange-rate text view and hides that view when the
 * string is empty.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class RateCollector(
    private val fragment: TransferOtherEntryFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            fragment.binding.textExchangeRate.isVisible = true
            fragment.binding.textExchangeRate.text = value
        } else {
            // An empty value only hides the view and leaves its earlier text in place.
            fragment.binding.textExchangeRate.isVisible = false
        }
    }

}
