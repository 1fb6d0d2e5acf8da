/*
 * Holds one mutable Long, starting at zero, shared process-wide by this singleton.
 */
package com.alvobex.dsk_smart_business.data.local

object NewTransferDate {
    var long = 0L
}
