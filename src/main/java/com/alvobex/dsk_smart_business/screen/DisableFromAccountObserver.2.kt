package com.alvobex.dsk_smart_business.screen

class DisableFromAccountObserver (private val fragment: TransferOtherEntryFragment) {
    suspend fun execute() {
        fragment.mViewModel.stateFlowDisableFromAccount.collect {
            // Both branches act, so every emission sets the source-account layout state.
            if (it) fragment.disableFromAccountLayout()
            else fragment.enableFromAccountLayout()
        }
    }
}
