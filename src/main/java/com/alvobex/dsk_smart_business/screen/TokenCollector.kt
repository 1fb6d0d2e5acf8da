/*
 * Uses each token value to drive the no-token banner and the adapter's token info, but only while
 * the view model is in the pending state.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.View
import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState
import kotlinx.coroutines.flow.FlowCollector

class TokenCollector(private val fragment: PendingArchiveFragment) : FlowCollector<String> {

    override suspend fun emit(it: String) {
        // Both conditions are required. For example, an empty token in the pending state takes the
        // else branch, which clears the flag and hides the banner and the token info.
        if (fragment.mViewModel.stateFlowState.value == PendingArchiveState.PENDING && it.isNotEmpty()) {
            fragment.showDialogNoToken = true
            // The banner shows only when the list paired with the checked radio button is empty:
            // radio1 goes with listPendingSignAndSend, radio2 with listPendingSign, and radio3
            // with listPendingSend.
            if (fragment.listPendingSignAndSend.isEmpty() && fragment.binding.radio1.isChecked)
                fragment.binding.linearNoToken.visibility = View.VISIBLE
            else if (fragment.listPendingSign.isEmpty() && fragment.binding.radio2.isChecked)
                fragment.binding.linearNoToken.visibility = View.VISIBLE
            else if (fragment.listPendingSend.isEmpty() && fragment.binding.radio3.isChecked)
                fragment.binding.linearNoToken.visibility = View.VISIBLE
            else
                fragment.binding.linearNoToken.visibility = View.GONE
            fragment.mPendingAdapter.showTokenInfo(true)
        } else {
            fragment.showDialogNoToken = false
            fragment.mPendingAdapter.showTokenInfo(false)
            fragment.binding.linearNoToken.visibility = View.GONE
        }
    }
}
