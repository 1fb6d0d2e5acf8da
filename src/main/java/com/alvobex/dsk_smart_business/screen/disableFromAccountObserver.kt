/*
 * Connects the view model's disable-from-account flow to two fragments: true disables the
 * from-account layout and false enables it, until the collecting coroutine is cancelled.
 */
package com.alvobex.dsk_smart_business.screen

internal suspend fun disableFromAccountObserver(fragment: MyAccountsFragment) {
    fragment.mViewModel.stateFlowDisableFromAccount.collect(DisableFromAccountCollector(fragment))
}

class DisableFromAccountObserver (private val fragment: TransferOtherEntryFragment) {
    suspend fun execute() {
        fragment.mViewModel.stateFlowDisableFromAccount.collect {
            if (it) fragment.disableFromAccountLayout()
            else fragment.enableFromAccountLayout()
        }
    }
}
