/*
 * Connects a pending bulk-sign fragment to its view model: it first starts the shared main state
 * collectors, then launches three coroutines in this scope for loading, screen status and error
 * values. Loading and error values pass through handleOneTimeEvent before the UI is updated.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.observePendingState(fragment:PendingFragmentBulkSignSend){
    val context = fragment.requireContext()
    val fragmentManager = fragment.childFragmentManager
    collectMainStateFlows(
        context = context,
        fragmentManager = fragmentManager
    )

    // Separate launches keep one suspended collect from blocking the others.
    launch {
        fragment.mViewModel.stateFlowLoading.collect { value ->
            value.handleOneTimeEvent { loading ->
                if(loading){
                    // Progress is not restarted when the loading text is already shown.
                    if(fragment.binding.textInfoLoading.text != fragment.getString(R.string.pending_token_sw_text_loading)) {
                        fragment.loadProgress()
                    }
                }
            }
        }
    }

    launch {
        fragment.mViewModel.stateFlowStatusScreen.collect(PendingBulkSignSendEventCollector(fragment))
    }

    launch {
        fragment.mViewModel.stateFlowResultError.collect { value ->
            value.handleOneTimeEvent { message ->
                fragment.binding.textViewForErrorThird.text = fragment.getString(R.string.pending_text_error_text_third,message.toString())
            }
        }
    }
}
