package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TransferOtherBeneficiaryStarter(private val fragment: TransferOtherBeneficiaryFragment) {
    /**
     * Call only while the fragment is attached, since requireContext throws IllegalStateException
     * otherwise. Every collector below stops when scope is cancelled.
     */
    fun start(scope: CoroutineScope) {
        scope.collectMainStateFlows(
            fragment.requireContext(),
            fragment.parentFragmentManager
        )
        // Each collector needs its own coroutine because collect suspends, so collecting in
        // sequence would block the rest. Launch order does not order their emissions.
        scope.launch(block = TransferOtherBeneficiaryTask1(fragment))
        scope.launch(block = TransferOtherBeneficiaryTask2(fragment))
        scope.launch(block = TransferOtherBeneficiaryTask3(fragment))
        scope.launch(block = TransferOtherBeneficiaryTask4(fragment))
        scope.launch(block = TransferOtherBeneficiaryTask5(fragment))
        scope.launch(block = TransferOtherBeneficiaryTask6(fragment))
        scope.launch(block = TransferOtherBeneficiaryTask7(fragment))
        scope.launch(block = TransferOtherBeneficiaryTask8(fragment))
        scope.launch { TransferSpanCountObserver(fragment).observe() }
        scope.launch(block = TransferOtherBeneficiaryTask10(fragment))
        scope.launch(block = TransferOtherBeneficiaryTask11(fragment))
    }
}
