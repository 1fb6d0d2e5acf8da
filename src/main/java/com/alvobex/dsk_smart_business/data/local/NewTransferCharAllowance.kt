/*
 * Lists three character allowance modes for new transfers: LATIN, CYRILLIC, SEPA_CYRILLIC.
 */
package com.alvobex.dsk_smart_business.data.local

enum class NewTransferCharAllowance {
    LATIN, CYRILLIC, SEPA_CYRILLIC
}
