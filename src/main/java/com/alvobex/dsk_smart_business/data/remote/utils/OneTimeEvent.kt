/*
 * Wraps a value so that only the first call to getContentIfNotHandled returns it; later calls get
 * null.
 */
package com.alvobex.dsk_smart_business.data.remote.utils

class OneTimeEvent<out T>(private val content: T) {

    var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        }else {
            hasBeenHandled = true
            content
        }
    }


}
