/*
 * Declares one operation that records an event identified only by its name.
 */
package com.alvobex.dsk_smart_business.data.remote.firebase

interface IAnalytics {
    fun registerFirebaseEvent(eventName: String)
}
