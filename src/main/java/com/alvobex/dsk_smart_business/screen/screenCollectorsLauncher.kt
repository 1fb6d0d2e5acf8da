package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each collector gets its own coroutine because collect suspends, and sequential calls would stop
 * at the first.
 */
internal fun CoroutineScope.screenCollectorsLauncher(fragment: MyAccountsFragment) {
    // The main flows are collected in this same scope and cancelled with it.
    collectMainStateFlows(fragment.requireContext(), fragment.parentFragmentManager)
    launch { onViewCreatedJob1(fragment) }
    launch { onViewCreatedJob2(fragment) }
    launch { onViewCreatedJob3(fragment) }
    launch { onViewCreatedJob4(fragment) }
    launch { onViewCreatedJob5(fragment) }
    launch { onViewCreatedJob6(fragment) }
    launch { onViewCreatedJob7(fragment) }
    launch { accountsLoadingObserver(fragment) }
    launch { disableFromAccountObserver(fragment) }
    launch { onViewCreatedJob10(fragment) }
    launch { onViewCreatedJob11(fragment) }
    launch { onViewCreatedJob12(fragment) }
    launch { onViewCreatedJob13(fragment) }
}
