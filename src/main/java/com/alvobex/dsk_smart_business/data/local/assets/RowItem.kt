/*
 * The common base for rows, each of which exposes an integer type key.
 */
package com.alvobex.dsk_smart_business.data.local.assets

interface RowItem {
    val type: Int
}
