package com.alvobex.dsk_smart_business.screen

import kotlinx.coroutines.launch

/**
 * collect suspends for as long as the flow is collected. Each call starts a separate coroutine
 * that lives until fragmentScope is cancelled, so calling twice collects twice.
 */
fun CardsLimitsFragment.collectStateFlowState() {
    fragmentScope.launch {
        mViewModel.stateFlowState.collect(StateFlowStateCollector)
    }
}

fun CardsLimitsFragment.collectCardChangeLimits() {
    fragmentScope.launch {
        mViewModel.mutableStateFlowCardChangeLimits.collect(CardChangeLimitCollector(this@collectCardChangeLimits))
    }
}

fun CardsLimitsFragment.collectLoading() {
    fragmentScope.launch {
        mViewModel.stateFlowLoading.collect(LoadingCollector)
    }
}

fun CardsLimitsFragment.collectOneTimeEvents() {
    fragmentScope.launch {
        mViewModel.mutableStateFlowCardLimits.collect(OneTimeEventCollector(this@collectOneTimeEvents))
    }
}

fun CardsLimitsFragment.collectCardDetails() {

    fragmentScope.launch {
        mViewModel.mutableStateFlowDetails.collect(CardDetailsCollector(this@collectCardDetails))
    }
}
