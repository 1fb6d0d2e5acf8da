package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Each collector gets its own coroutine because collect suspends; all stop with the caller's scope.
 */
suspend fun PendingArchiveFragment.collectPendingState() = coroutineScope {
    collectMainStateFlows(requireContext(), childFragmentManager)
    launch { observePendingState() }
    launch { observePendingLoading() }
    launch { observePendingPayments() }
    launch { collectPairDates() }
    launch { collectDeletePayment() }
    launch { collectDeletePaymentFromList() }
    launch { collectError() }
    launch { collectToken() }
}
