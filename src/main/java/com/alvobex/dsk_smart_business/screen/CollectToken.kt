/*
 * Collects token values from the authorization view model into TokenCollector.
 */
package com.alvobex.dsk_smart_business.screen

suspend fun PendingArchiveFragment.collectToken(){
    mAuthorizationViewModel.stateFlowToken.collect(TokenCollector(this))
}
