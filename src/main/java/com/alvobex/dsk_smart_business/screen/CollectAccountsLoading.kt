/*
 * Feeds the view model's accounts-loading flow into an AccountsLoadingCollector for this fragment.
 */
package com.alvobex.dsk_smart_business.screen

suspend fun TransferOtherEntryFragment.collectAccountsLoading() {
    mViewModel.stateFlowAccountsLoading.collect(AccountsLoadingCollector(this))
}
