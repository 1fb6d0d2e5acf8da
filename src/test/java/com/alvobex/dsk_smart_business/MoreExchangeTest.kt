/*
 * Goes from the More tab to the exchange screen and checks today's rates. It then picks an earlier
 * date in the date picker and checks that the list reloads for that day. Last, it opens the
 * calculator from that screen and converts an amount. The expected times, fixings and rates come
 * from the test bank's data. A list count of 3 is awaited before each read because the rates
 * arrive after the screen shows.
 */
package com.alvobex.dsk_smart_business

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.Spinner
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.text
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.TransfersTestSteps.click
import org.junit.Assert.assertEquals
import org.junit.Test

/** Today's exchange rates, those of a past date, and an amount converted in the calculator. */
class MoreExchangeTest : StandInTest() {

    @Test
    fun todaysRatesAPastDateAndTheCalculator() {
        val (activity, more) = MoreTestSteps.loginToMore(this)
        click(more, R.id.layoutCurrency)
        val exchange = waitFor<ExchangeFragment>(activity)
        // Today's newest pack: the 14:30 rates of 17.12.2026.
        waitUntil("today's rates") { exchange.listAdapter?.count == 3 }
        assertEquals("17.12.2026 14:30", text(exchange, R.id.testViewDate))
        assertEquals("1.052000", (exchange.listAdapter!!.getItem(0) as CurrencyObject).fixing)

        click(exchange, R.id.testViewDate)
        // The picker is the DatePickerFragment added under the tag "datepicker"; its dialog is
        // driven directly rather than through touches.
        val picker = exchange.parentFragmentManager.findFragmentByTag("datepicker") as DatePickerFragment
        val dialog = picker.requireDialog() as DatePickerDialog
        // DatePickerDialog months start at zero, so 11 is December and the date set is 16.12.2026.
        dialog.updateDate(2026, 11, 16)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both the date and the count are awaited, so the read below cannot see the previous day's
        // list, which also has three items.
        waitUntil("rates of 16.12.2026") { text(exchange, R.id.testViewDate) == "16.12.2026 09:00" && exchange.listAdapter!!.count == 3 }
        assertEquals("1.048800", (exchange.listAdapter!!.getItem(0) as CurrencyObject).fixing)

        // 100.00 EUR (the base currency) in cash are sold as USD at that day's cash sell rate 1.028.
        click(exchange, R.id.iconCalculator)
        val calculator = waitFor<CalculatorFragment>(activity)
        val view = calculator.requireView()
        // Target position 1 is USD, as the existing comment above states.
        view.findViewById<Spinner>(R.id.spinnerTo).setSelection(1)
        settle()
        val upper = view.findViewById<EditText>(R.id.editTextUpper)
        upper.requestFocus()
        // "10000" shows as 100.00 in the upper field, and the lower field gets 100.00 × 1.028 =
        // 102.80.
        upper.setText("10000")
        assertEquals("100.00", upper.text.toString())
        assertEquals("102.80", view.findViewById<EditText>(R.id.editTextLower).text.toString())
    }
}
