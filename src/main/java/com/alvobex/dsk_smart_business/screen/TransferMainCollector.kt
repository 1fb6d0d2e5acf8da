/*
 * Starts the transfer screen's flow collectors in the given scope, each in its own coroutine, so a
 * collector that suspends does not hold up the ones after it. Collection of the shared main-screen
 * flows is started first, then the fragment's own collectors, a rate-amount collector and an
 * inline error watcher.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TransferMainCollector(private val fragment: TransferOtherEntryFragment) {

    fun run(scope: CoroutineScope) {
        scope.collectMainStateFlows(fragment.requireContext(), fragment.parentFragmentManager)
        scope.launch { fragment.transferCollector1() }
        scope.launch { fragment.transferCollector2() }
        scope.launch { fragment.transferCollector3() }
        scope.launch { fragment.transferCollector4() }
        scope.launch { fragment.transferCollector5() }
        scope.launch { fragment.transferCollector6() }
        scope.launch { fragment.transferCollector7() }
        scope.launch { fragment.mViewModel.stateFlowRateAmount.collect(fragment.rateAmountCollector()) }
        scope.launch {
            // A true value opens a non-cancelable error dialog in the child fragment manager. A
            // StateFlow gives each new collector its current value, so a flag still true when
            // collection restarts shows the dialog again.
            fragment.mViewModel.stateFlowError.collect {
                if (it) {
                    val errorDialog = TransferErrorDialog.newInstance()
                    errorDialog.isCancelable = false
                    errorDialog.show(fragment.childFragmentManager, "dialogTransactionError")
                }
            }
        }
        scope.launch { fragment.transferCollector10() }
        scope.launch { fragment.transferCollector11() }
        scope.launch { fragment.transferCollector12() }
        scope.launch { fragment.transferCollector13() }
    }
}
