/*
 * Pairs each maintenance-type error with its numeric code, 201 through 204.
 */
package com.alvobex.dsk_smart_business.main

enum class MaintenanceError(val code: Int) {
    MAINTENANCE(201),
    INCIDENT(202),
    EURO_BEFORE(203),
    EURO_AFTER(204)
}
