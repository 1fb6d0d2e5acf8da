/*
 * Suspends while the fragment's accounts-loading flow is fed into its collector.
 */
package com.alvobex.dsk_smart_business.screen

internal suspend fun accountsLoadingObserver(fragment: MyAccountsFragment) {
    fragment.mViewModel.stateFlowAccountsLoading.collect(accountsLoadingCollector(fragment))
}
