/*
 * Enumerates the INITIAL, PENDING and ARCHIVE values for pending-archive state.
 */
package com.alvobex.dsk_smart_business.data.local.pending

enum class PendingArchiveState {
    INITIAL,
    PENDING,
    ARCHIVE
}
