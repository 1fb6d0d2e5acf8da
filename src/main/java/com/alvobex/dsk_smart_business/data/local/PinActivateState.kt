/*
 * Declares two PIN activation states, START and CONFIRM, as enum constants.
 */
package com.alvobex.dsk_smart_business.data.local

enum class PinActivateState {
    START, CONFIRM
}
