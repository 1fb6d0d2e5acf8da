/*
 * Lists eleven new transfer kinds as enum constants, NONE among them.
 */
package com.alvobex.dsk_smart_business.data.local

enum class NewTransferState {
    NONE, DSK, DSK_BUDGET, BUDGET, BG_IBAN, BG_IBAN_BLINK, BG_EUR, SEPA, SWIFT, TARGET_2, SEPA_INSTANT
}
