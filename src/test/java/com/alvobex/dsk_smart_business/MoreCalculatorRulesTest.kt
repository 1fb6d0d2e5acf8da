/*
 * Builds a CalculatorFragment with three hand-made currencies: BGN at 1, EUR, and USD with zero
 * cashless rates. It puts the fragment in the activity's container and types into the upper and
 * lower fields, then reads the converted amount. UserData.euroAdopted is static state that selects
 * the conversion rule. One test sets it to "Pending", and the @After method puts back "Adopted".
 * Digits are typed without a separator and shown as hundredths, so "10000" stands for 100.00.
 */
package com.alvobex.dsk_smart_business

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.data.local.UserData
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The calculator's conversion: the rule of the base currency, the cash/cashless switch, a missing rate. */
class MoreCalculatorRulesTest : StandInTest() {

    /**
     * Rates are passed as strings, and the fixing is "1" for every currency. A cashless pair of
     * "0" is how the USD entry has no cashless rate.
     */
    private fun currency(code: String, cashBuy: String, cashSell: String, cashlessBuy: String, cashlessSell: String) =
        CurrencyObject(JSONObject(mapOf("currencyCode" to code, "fixing" to "1", "cashBuy" to cashBuy, "cashSell" to cashSell,
            "cashlessBuy" to cashlessBuy, "cashlessSell" to cashlessSell)))

    private fun calculator(): CalculatorFragment {
        val activity = launch()
        // List order sets the spinner positions: 0 is BGN, 1 is EUR and 2 is USD.
        val fragment = CalculatorFragment.newInstance(null, null, arrayListOf(
            currency("BGN", "1", "1", "1", "1"),
            currency("EUR", "1.9500", "1.9600", "1.9550", "1.9570"),
            currency("USD", "1.8000", "1.8500", "0", "0")))
        // commitNow puts the view in place before requireView is called, and settle lets the
        // spinners and layout finish.
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        settle()
        return fragment
    }

    private fun CalculatorFragment.type(id: Int, digits: String) {
        val field = requireView().findViewById<EditText>(id)
        // Focus is given first, so the text arrives as if it were typed in this field; the other
        // field is then read for the result.
        field.requestFocus()
        field.setText(digits)
    }

    private fun CalculatorFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @After
    fun adopted() {
        // UserData is static, so "Adopted" is restored after every test, whether it passed or
        // failed.
        UserData.euroAdopted = "Adopted"
    }

    @Test
    fun beforeTheEuroTheAmountIsMultipliedByTheBuyRateThenDividedByTheSellRate() {
        UserData.euroAdopted = "Pending"
        val calc = calculator()
        // The source becomes EUR (position 1), and the target stays on BGN, whose rates are all 1,
        // as the traced numbers show.
        calc.requireView().findViewById<android.widget.Spinner>(R.id.spinnerFrom).setSelection(1)
        settle()
        // 100.00 EUR * 1.9500 / 1 = 195.00 BGN in cash
        calc.type(R.id.editTextUpper, "10000")
        assertEquals("195.00", calc.text(R.id.editTextLower))
        // From the lower field: 195.00 BGN * 1 / 1.9500 = 100.00 EUR
        calc.type(R.id.editTextLower, "19500")
        assertEquals("100.00", calc.text(R.id.editTextUpper))
        // Cashless: 100.00 * 1.9550 / 1 = 195.50
        calc.requireView().findViewById<SwitchCompat>(R.id.switchCashless).isChecked = true
        calc.type(R.id.editTextUpper, "10000")
        assertEquals("195.50", calc.text(R.id.editTextLower))
    }

    @Test
    fun withTheEuroTheAmountIsDividedByTheBuyRateAndAMissingRateGivesZero() {
        val calc = calculator()
        val view = calc.requireView()
        // The source stays on BGN and the target becomes EUR; 1.9600 in the existing comment is
        // EUR's cashSell.
        view.findViewById<android.widget.Spinner>(R.id.spinnerTo).setSelection(1)
        settle()
        // 100.00 BGN / 1 * 1.9600 = 196.00 EUR
        calc.type(R.id.editTextUpper, "10000")
        assertEquals("196.00", calc.text(R.id.editTextLower))
        // USD has no cashless rate: zero and the message.
        view.findViewById<SwitchCompat>(R.id.switchCashless).isChecked = true
        view.findViewById<android.widget.Spinner>(R.id.spinnerTo).setSelection(2)
        settle()
        calc.type(R.id.editTextUpper, "5000")
        // With cashless on and USD as target, the cashless rates are "0", so 50.00 ("5000")
        // converts to 0.00 and textForInfo shows the no-cashless message.
        assertEquals("0.00", calc.text(R.id.editTextLower))
        assertEquals(calc.getString(R.string.calculator_no_cashless_msg), calc.text(R.id.textForInfo))
    }
}
