/*
 * Routes the view model's error events into ErrorCollector for this fragment.
 */
package com.alvobex.dsk_smart_business.screen

suspend fun PendingArchiveFragment.collectError(){
    mViewModel.stateFlowError.collect(ErrorCollector(this))
}
