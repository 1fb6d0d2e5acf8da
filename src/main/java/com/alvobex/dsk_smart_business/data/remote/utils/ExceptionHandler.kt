/*
 * Funnels uncaught coroutine failures into one observable error state: `handler` wraps each
 * exception as a one-shot event and clears ResponseHelper's loading flag.
 */
package com.alvobex.dsk_smart_business.data.remote.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object ExceptionHandler {

    // Initial event is already handled so collectors don't report an error on start
    val mutableStateFlowError: MutableStateFlow<OneTimeEvent<Throwable>> =
        MutableStateFlow(OneTimeEvent(Throwable()).apply { hasBeenHandled = true })
    val stateFlowError: StateFlow<OneTimeEvent<Throwable>> = mutableStateFlowError.asStateFlow()

    /**
     * Replaces the current event, so an unread error is lost if another arrives first.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        mutableStateFlowError.value = OneTimeEvent(exception)
        ResponseHelper.cancelLoading()
    }

    /**
     * Swallows failures without touching the error flow or the loading flag.
     */
    val handlerSkipErrors = CoroutineExceptionHandler { _, _ -> }
}
