/*
 * Bundles the pending or archive selection with both payment lists. Because version defaults to
 * System.nanoTime() when the object is built, two wrappers holding equal lists still compare
 * unequal.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState
import com.alvobex.dsk_smart_business.data.remote.model.ArchivePaymentsModel
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel

data class PendingArchivePaymentsWrapper(
    val paymentsState: PendingArchiveState,
    val listPending: List<PendingPaymentsModel.Data.Item>,
    val listArchive: List<ArchivePaymentsModel.Data.Item>,
    val version: Long = System.nanoTime()
)
