/*
 * Passes each deleted item's payload to the fragment's removeFromLists, so the pending lists drop
 * that item.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import kotlinx.coroutines.flow.FlowCollector

class DeletePaymentFromListCollector(private val fragment: PendingArchiveFragment): FlowCollector<OneTimeEvent<PendingPaymentsModel.Data.Item>> {

    override suspend fun emit(it: OneTimeEvent<PendingPaymentsModel.Data.Item>) {
        handleOneTimeEvent(it) {
            // An item with an empty ID is ignored, and the lists stay unchanged.
            if (it.ID.isNotEmpty()) {
                fragment.removeFromLists(it)
            }
        }
    }
}
