/*
 * Lists ten payment systems; TARGET2 here is spelled TARGET_2 in NewTransferState.
 */
package com.alvobex.dsk_smart_business.data.local

enum class PaymentSystem {
    MY_ACCOUNTS, IN_DSK, BISERA6, RINGS, BLINK, SEPA, SWIFT, TARGET2, SWIFT_EXPRESS, SEPA_INSTANT
}
