/*
 * The three groups a row can be linked to: HOLD, MEMO and TRANSACTION.
 */
package com.alvobex.dsk_smart_business.data.local.assets

enum class TransactionGroup {
    HOLD,
    MEMO,
    TRANSACTION
}
