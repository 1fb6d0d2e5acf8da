/*
 * Collection never completes normally, so this suspends until its coroutine is cancelled.
 */
package com.alvobex.dsk_smart_business.screen

suspend fun PendingArchiveFragment.observePendingLoading(): Nothing =
    mViewModel.stateFlowLoading.collect(PendingLoadingCollector(this))
