/*
 * Receives each Boolean loading value and does nothing with it.
 */
package com.alvobex.dsk_smart_business.screen

import kotlinx.coroutines.flow.FlowCollector

object LoadingCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {

    }

}
