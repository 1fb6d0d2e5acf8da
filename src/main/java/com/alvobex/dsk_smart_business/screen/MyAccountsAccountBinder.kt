/*
 * Feeds each account the view model emits into a new MyAccountsAccountCollector, suspending the
 * caller while it collects.
 */
package com.alvobex.dsk_smart_business.screen

internal class MyAccountsAccountBinder(private val fragment: MyAccountsFragment){
    suspend fun bind() {
        fragment.mViewModel.stateFlowToAccount.collect(MyAccountsAccountCollector(fragment))
    }
}
