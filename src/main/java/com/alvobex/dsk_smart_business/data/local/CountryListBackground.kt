package com.alvobex.dsk_smart_business.data.local

/**
 * Background kind per list row: header letter, lone row, or position within a group.
 */
enum class CountryListBackground {
    LETTER, SINGLE, BEGIN, MIDDLE, END
}
