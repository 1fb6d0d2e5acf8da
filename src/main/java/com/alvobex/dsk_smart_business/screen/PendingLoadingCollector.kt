/*
 * Reacts to loading flags by toggling the progress indicator. Outside the pending tab it also
 * swaps the indicator with the data frame, so only one of the two is visible.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.View

import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState

import kotlinx.coroutines.flow.FlowCollector

class PendingLoadingCollector(private val fragment: PendingArchiveFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.apply {
            // The tab state is read once per emission, so a later tab change does not re-apply the
            // flag until loading emits again.
            if (mViewModel.stateFlowState.value == PendingArchiveState.PENDING) {
                if (value) binding.progressTransactions.visibility =
                    View.VISIBLE
                else binding.progressTransactions.visibility =
                    View.GONE
            } else {
                binding.progressTransactions.visibility =
                    if (value) View.VISIBLE
                    else View.GONE
                binding.frameData.visibility =
                    if (value) View.GONE
                    else View.VISIBLE
            }
        }
    }
}
