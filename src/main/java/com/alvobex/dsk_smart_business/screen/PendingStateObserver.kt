/*
 * Applies each tab-state emission through PendingStateCollector; collection never completes
 * normally.
 */
package com.alvobex.dsk_smart_business.screen

suspend fun PendingArchiveFragment.observePendingState(): Nothing =
    mViewModel.stateFlowState.collect(PendingStateCollector(this))
