/*
 * Reacts to a delete-payment result event by closing the accounts screen and opening the
 * end-status screen in delete mode.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.data.remote.model.DeletePaymentModel
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import kotlinx.coroutines.flow.FlowCollector

internal class MyAccountsDeletePaymentCollector(
    private val fragment: MyAccountsFragment
) : FlowCollector<OneTimeEvent<DeletePaymentModel>> {
    override suspend fun emit(value: OneTimeEvent<DeletePaymentModel>) {
        // The navigation runs inside handleOneTimeEvent, and the DeletePaymentModel payload itself
        // is never read.
        value.handleOneTimeEvent {
            // The current fragment is removed first, and then the status fragment is placed with
            // true passed as the second argument of replaceFragment.
            fragment.removeFragment()
            // TransferEndStatusFragment receives the literal mode "delete" and the origin name
            // "MyAccountsFragment".
            fragment.replaceFragment(
                TransferEndStatusFragment.newInstance("delete", "MyAccountsFragment"),
                true
            )
        }
    }
}
