/*
 * Formats number and date strings for display. Numbers go through a DecimalFormat with French
 * symbols, after which the comma decimal becomes a dot and the grouping character becomes an
 * ordinary space. amountWithSpaces serves live typing and keeps as many decimals as were entered,
 * while number and amountWithCurrency always show two.
 */
package com.alvobex.dsk_smart_business.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Format {
    fun number(string: String): String {
        return if (string.isNotEmpty()) {
            val symbols = DecimalFormatSymbols(Locale.FRANCE)
            val decimalFormat = DecimalFormat("#,##0.00;-#,##0.00", symbols)
            val separator: String = decimalFormat.decimalFormatSymbols.groupingSeparator.toString()
            val number = string.toDouble()
            decimalFormat.format(number).replace(",", ".").replace(separator, " ")
        } else {
            string
        }
    }

    /**
     * Picks the pattern from how the value ends, so partial input survives: "1234." gives "1
     * 234.", because the trailing dot in the pattern forces the separator to show. Likewise
     * "1234.5" gives "1 234.5", "1234.56" gives "1 234.56" and "1234" gives "1 234".
     */
    fun amountWithSpaces(string: String): String {
        var value = string.replace(" ", "")

        if (value.isNotEmpty()) {
            val symbols = DecimalFormatSymbols(Locale.FRANCE)
            val decimalFormat = when {
                value.last() == '.' -> {
                    DecimalFormat("#,##0.;-#,##0.", symbols)
                }
                value.matches(Regex("\\d+\\.\\d$")) -> {
                    DecimalFormat("#,##0.0;-#,##0.0", symbols)
                }
                value.matches(Regex("\\d+\\.\\d\\d$")) -> {
                    DecimalFormat("#,##0.00;-#,##0.00", symbols)
                }
                else -> {
                    DecimalFormat("#,##0;-#,##0", symbols)
                }
            }

            val separator: String = decimalFormat.decimalFormatSymbols.groupingSeparator.toString()
            value = decimalFormat.format(value.toDouble()).replace(",", ".").replace(separator, " ")

        }
        return value
    }

    /**
     * Reparses a date from one SimpleDateFormat pattern into another, both in the default locale;
     * text that fails to parse prints the stack trace and yields "".
     */
    fun formatDateFromString(inputFormat: String, outputFormat: String, inputDate: String): String {
        val parser = SimpleDateFormat(inputFormat, Locale.getDefault())
        val formatter = SimpleDateFormat(outputFormat, Locale.getDefault())

        var date: Date?

        try {
            date = parser.parse(inputDate)
            date?.let {
                return formatter.format(it)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * "1234.5" with "EUR" gives "1 234.50 EUR".
     */
    fun amountWithCurrency(amount: String, currency: String): String {
        return number(amount) + " " + currency
    }

    fun removeSpaces(text: String): String {
        return text.replace(" ", "")
    }
}
