/*
 * Contract for ending a session, given a reset flag and a message.
 */
package com.alvobex.dsk_smart_business.main

interface ActionListener {
    fun exitSession(isReset: Boolean, message: String)
}
