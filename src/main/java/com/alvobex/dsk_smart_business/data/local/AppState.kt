/*
 * Declares four application states: not logged, logged, PIN activation, biometric activation.
 */
package com.alvobex.dsk_smart_business.data.local

enum class AppState {
    NOT_LOGGED,
    LOGGED,
    PIN_ACTIVATION,
    BIOMETRIC_ACTIVATION
}
