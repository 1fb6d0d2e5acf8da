package com.alvobex.dsk_smart_business.screen

/**
 * Collecting suspends this call, so it needs its own launched coroutine.
 */
internal suspend fun disableFromAccountObserver(fragment: MyAccountsFragment) {
    fragment.mViewModel.stateFlowDisableFromAccount.collect(DisableFromAccountCollector(fragment))
}
