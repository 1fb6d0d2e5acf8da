/*
 * Disables the fragment's screen when a true loading value arrives and enables it again on false.
 */
package com.alvobex.dsk_smart_business.screen

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(
    private val fragment: TransferOtherBeneficiaryFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) fragment.disableScreen()
        else fragment.enableScreen()
    }
}
