/*
 * Pushes each account list emitted by the fragment's view model into the fragment's accounts
 * recycler adapter.
 */
package com.alvobex.dsk_smart_business.screen

class AccountsStateCollector(
    private val fragment: MyAccountsFragment
) {
    suspend fun collectFlow() {
        fragment.mViewModel.stateFlowFromAccounts.collect {
            fragment.mMyAccountsRecyclerAdapter.setAccounts(it)
        }
    }
}
