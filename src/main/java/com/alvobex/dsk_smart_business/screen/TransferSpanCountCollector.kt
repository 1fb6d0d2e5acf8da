package com.alvobex.dsk_smart_business.screen

import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * The description hints are laid out in one or two columns, as the view model decides.
 */
internal class TransferSpanCountCollector(
    private val fragment: TransferOtherBeneficiaryFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.recyclerDescrSuggest.layoutManager =
            GridLayoutManager(fragment.requireContext(), value)
    }
}
