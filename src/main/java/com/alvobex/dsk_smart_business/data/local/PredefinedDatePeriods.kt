/*
 * Lists five period presets: ten transactions, three past spans, and FROM_TO_DATE.
 */
package com.alvobex.dsk_smart_business.data.local

enum class PredefinedDatePeriods {
    TEN_TRANSACTIONS, LAST_WEEK, LAST_MONTH, LAST_THREE_MONTH, FROM_TO_DATE
}
