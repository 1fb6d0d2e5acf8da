/*
 * Pushes each account list that the fragment's view model emits into the fragment's accounts
 * recycler adapter.
 */
package com.alvobex.dsk_smart_business.screen

class AccountsObserver (private val fragment: TransferOtherEntryFragment) {
    suspend fun execute()  {
        fragment.mViewModel.stateFlowFromAccounts.collect {
            fragment.mMyAccountsRecyclerAdapter.setAccounts(it)
        }
    }
}
