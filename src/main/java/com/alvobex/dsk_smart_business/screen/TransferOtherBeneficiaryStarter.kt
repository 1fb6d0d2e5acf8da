/*
 * Starts the transfer screen's work in one caller-supplied coroutine scope. It first begins
 * collecting the shared main state flows with the fragment's context and parent fragment manager,
 * then makes eleven separate launches, each running one observer for the same fragment. Cancelling
 * the scope therefore cancels every launched observer together.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TransferOtherBeneficiaryStarter(private val fragment: TransferOtherBeneficiaryFragment) {
    fun start(scope: CoroutineScope) {
        scope.collectMainStateFlows(
            fragment.requireContext(),
            fragment.parentFragmentManager
        )
        scope.launch(block = TransferBlankDataObserver(fragment))
        scope.launch(block = TransferBlankSetObserver(fragment))
        scope.launch(block = TransferLoadingStateObserver(fragment))
        scope.launch(block = TransferNextStateObserver(fragment))
        scope.launch(block = TransferIbanErrorObserver(fragment))
        scope.launch(block = TransferInstantSwitchObserver(fragment))
        scope.launch(block = TransferCharAllowanceObserver(fragment))
        scope.launch(block = TransferSuggestVisibilityObserver(fragment))
        // TransferSpanCountObserver is not itself a coroutine block, so a lambda calls its
        // suspending observe().
        scope.launch { TransferSpanCountObserver(fragment).observe() }
        scope.launch(block = TransferSuggestIconObserver(fragment))
        scope.launch(block = TransferSuggestListObserver(fragment))
    }
}
