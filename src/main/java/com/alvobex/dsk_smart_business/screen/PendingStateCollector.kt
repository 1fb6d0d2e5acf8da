/*
 * Switches the screen between the pending and archive tabs. It restyles both tab buttons and swaps
 * the frames and tab-specific controls. In the pending case it also starts a pending-orders
 * request and installs the pull-to-refresh handler. Other states, such as INITIAL, leave the views
 * untouched. PendingLoadingCollector reads this same state, and the request's results reach the
 * screen through PendingPaymentsCollector.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.View

import androidx.core.content.ContextCompat

import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState

import kotlinx.coroutines.flow.FlowCollector

class PendingStateCollector(private val fragment: PendingArchiveFragment) : FlowCollector<PendingArchiveState> {
    override suspend fun emit(value: PendingArchiveState) {
        fragment.apply {
            if (value == PendingArchiveState.PENDING) {
                // The date filter belongs only to the archive, so it is hidden here and shown
                // again in the ARCHIVE branch.
                binding.textFilterDate.visibility = View.GONE
                binding.buttonPending.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.button_dsk_no_cards_text_color
                    )
                )
                binding.buttonPending.setBackgroundResource(R.drawable.shape_tab_button_active)
                binding.buttonArchive.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_151617
                    )
                )
                binding.buttonArchive.setBackgroundResource(R.drawable.shape_tab_button)
                binding.refreshLayout.visibility = View.VISIBLE
                binding.framePending.visibility = View.VISIBLE
                binding.frameArchive.visibility = View.GONE
                // This branch can only show the no-token panel, never hide it;
                // PendingPaymentsCollector sets its final visibility once pending payments arrive.
                if (mAuthorizationViewModel.stateFlowToken.value.isNotEmpty())
                    binding.linearNoToken.visibility = View.VISIBLE
                // Every PENDING emission issues a new request and replaces the refresh listener,
                // so returning to the tab reloads the list.
                mViewModel.initGetPaymentOrdersPendingRequest()
                binding.refreshLayout.setOnRefreshListener {
                    mViewModel.initGetPaymentOrdersPendingRequest()
                    // The refresh spinner is cleared as soon as the request starts, not when it
                    // finishes, leaving loading progress to PendingLoadingCollector.
                    binding.refreshLayout.isRefreshing = false
                }
            } else if (value == PendingArchiveState.ARCHIVE) {
                // Switching to the archive turns off the pending-only controls and issues no
                // request of its own.
                binding.linearNoPendingResults.visibility = View.GONE
                binding.checkBoxAll.visibility = View.GONE
                binding.cardViewRadioButtons.visibility = View.GONE
                binding.textFilterDate.visibility = View.VISIBLE
                binding.buttonArchive.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.button_dsk_no_cards_text_color
                    )
                )
                binding.buttonArchive.setBackgroundResource(R.drawable.shape_tab_button_active)
                binding.buttonPending.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_151617
                    )
                )
                binding.buttonPending.setBackgroundResource(R.drawable.shape_tab_button)
                binding.refreshLayout.visibility = View.GONE
                binding.framePending.visibility = View.GONE
                binding.frameArchive.visibility = View.VISIBLE
                binding.linearNoToken.visibility = View.GONE
            }
        }
    }
}
