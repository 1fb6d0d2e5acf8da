/*
 * Declares three bank recipient states, one unlocked and two locked.
 */
package com.alvobex.dsk_smart_business.data.local

enum class BankRecipientState {
    UNLOCKED,
    LOCKED_EIP,
    LOCKED
}
