/*
 * Calls collectMainStateFlows, then starts each screen observer for MyAccountsFragment in its own
 * coroutine, so one suspended collection does not hold up the others. All of them end when the
 * receiver scope is cancelled. requireContext throws if the fragment is not attached, so call this
 * only while the fragment is attached.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.screenCollectorsLauncher(fragment: MyAccountsFragment) {
    collectMainStateFlows(fragment.requireContext(), fragment.parentFragmentManager)
    launch { accountsStateObserver(fragment) }
    launch { fromAccountObserver(fragment) }
    launch { accountBindingObserver(fragment) }
    launch { savePaymentObserver(fragment) }
    launch { deletePaymentObserver(fragment) }
    launch { errorObserver(fragment) }
    launch { statusObserver(fragment) }
    launch { accountsLoadingObserver(fragment) }
    launch { disableFromAccountObserver(fragment) }
    launch { disableToAccountObserver(fragment) }
    launch { buttonsStateObserver(fragment) }
    launch { noFromAccountsObserver(fragment) }
    launch { noToAccountsObserver(fragment) }
}
