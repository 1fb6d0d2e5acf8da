/*
 * A row whose background drawable id can be reassigned after it is created.
 */
package com.alvobex.dsk_smart_business.data.local.assets

interface TransactionItem : RowItem {
    var backgroundResource: Int
}
