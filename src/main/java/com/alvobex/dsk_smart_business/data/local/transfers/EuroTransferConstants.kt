/*
 * Status labels for euro transfers, pending or adopted.
 */
package com.alvobex.dsk_smart_business.data.local.transfers

object EuroTransferConstants {
    const val PENDING = "Pending"
    const val ADOPTED = "Adopted"
}
