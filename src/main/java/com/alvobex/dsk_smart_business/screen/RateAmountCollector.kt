/*
 * Shows a non-empty emitted string in the exchange-rate amount text and hides that view when the
 * string is empty.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class RateAmountCollector(
    private val fragment: TransferOtherEntryFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            fragment.binding.textExchangeRateAmount.isVisible = true
            fragment.binding.textExchangeRateAmount.text = value
        } else {
            // An empty value only hides the view, so the previous text stays in it.
            fragment.binding.textExchangeRateAmount.isVisible = false
        }
    }

}
