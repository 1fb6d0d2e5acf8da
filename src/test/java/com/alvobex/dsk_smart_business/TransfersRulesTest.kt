/*
 * Pins the transfer rules with fixed examples. The IBAN and identifier checks and the rate and
 * amount helpers are called directly. The fees come from the taxes use case after a UI login to
 * the test's bank. The character rule is read from one error view on the beneficiary screen while
 * only the IBAN changes.
 */
package com.alvobex.dsk_smart_business

import android.view.View
import android.widget.TextView
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.TransfersTestSteps.click
import com.alvobex.dsk_smart_business.TransfersTestSteps.newTransfer
import com.alvobex.dsk_smart_business.TransfersTestSteps.pickAccount
import com.alvobex.dsk_smart_business.TransfersTestSteps.type
import com.alvobex.dsk_smart_business.TransfersTestSteps.view
import com.alvobex.dsk_smart_business.data.local.PaymentSystem
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.data.remote.RetrofitInstance
import com.alvobex.dsk_smart_business.data.remote.client.TransferDetailsApi
import com.alvobex.dsk_smart_business.data.remote.client.TransferDetailsClient
import com.alvobex.dsk_smart_business.data.remote.model.CurrencyRatesForTransferModel.Rate
import com.alvobex.dsk_smart_business.domain.usecase.ExtractTaxesUseCase
import com.alvobex.dsk_smart_business.screen.TransferOtherBeneficiaryFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherEntryFragment
import com.alvobex.dsk_smart_business.utils.calculateAmount
import com.alvobex.dsk_smart_business.utils.calculateRate
import com.alvobex.dsk_smart_business.utils.isEgnValid
import com.alvobex.dsk_smart_business.utils.isEikValid
import com.alvobex.dsk_smart_business.utils.isIbanBNB
import com.alvobex.dsk_smart_business.utils.isIbanBudget
import com.alvobex.dsk_smart_business.utils.isIbanDsk
import com.alvobex.dsk_smart_business.utils.isIbanNAP
import com.alvobex.dsk_smart_business.utils.isIbanValid
import com.alvobex.dsk_smart_business.utils.isIdValid
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the transfer jobs rest on: validation, character allowance, rates and taxes. */
class TransfersRulesTest : StandInTest() {

    @Test
    fun ibanAndIdentifierChecks() {
        // The first two IBANs differ only in their check digits (21 and 22), so the checksum is
        // what fails the second one. The lower-case copy of the valid IBAN must also fail, so the
        // check is expected not to fold case.
        assertTrue(isIbanValid("BG21STSA93000012345678"))
        assertFalse(isIbanValid("BG22STSA93000012345678"))
        assertFalse(isIbanValid("bg21stsa93000012345678"))
        assertTrue(isIbanDsk("BG21STSA93000012345678"))
        // An IBAN with another bank code after the check digits must not count as one of the
        // bank's own.
        assertFalse(isIbanDsk("BG95UNCR70001523456789"))
        val budget = "BG48BNBG96618000123456"
        // The three checks share one assertion, so a failure does not tell which of them rejected
        // this IBAN.
        assertTrue(isIbanBudget(budget) && isIbanNAP(budget) && isIbanBNB(budget))

        assertTrue(isEgnValid("7501020018"))
        assertTrue(isEgnValid("9952300018"))
        // Each rejected EGN, EIK and ID below differs from an accepted one in a few digits. The
        // variants that change only the last digit pin the check digit.
        assertFalse(isEgnValid("7501020017"))
        assertFalse(isEgnValid("7513020018"))
        assertTrue(isEikValid("204567893"))
        assertFalse(isEikValid("204567891"))
        assertTrue(isIdValid("1000000012"))
        assertFalse(isIdValid("1000000013"))
    }

    @Test
    fun ratesAndConvertedAmounts() {
        UserData.euroAdopted = "Adopted"
        val rates = hashMapOf(
            "USD" to Rate(buyRate = "0.911125", sellRate = "0.938875", fixing = "0.925000"),
            "BGN" to Rate(buyRate = "0.511292", sellRate = "0.511292", fixing = "0.511292")
        )
        // EUR to USD is expected to give the USD sellRate as it stands, and byFixing switches to
        // the fixing value.
        assertEquals("0.938875", calculateRate("EUR", "USD", rates))
        assertEquals("0.925000", calculateRate("EUR", "USD", rates, byFixing = true))
        // USD to EUR is the reciprocal of the USD buyRate: 1 / 0.911125 = 1.097544, rounded to six
        // places.
        assertEquals("1.097544", calculateRate("USD", "EUR", rates))
        // With no EUR in the pair, the cross rate equals USD to EUR (1.097544) times the BGN rate
        // 0.511292, which is 0.511292 / 0.911125 = 0.561166.
        assertEquals("0.561166", calculateRate("USD", "BGN", rates))
        assertEquals("", calculateRate("EUR", "EUR", rates))
        // 1000 × 1.955830 = 1955.83, expected with two decimals and a space as the thousands
        // separator. An empty amount gives an empty string, not zero.
        assertEquals("1 955.83", calculateAmount("1000", "1.955830"))
        assertEquals("", calculateAmount("", "1.955830"))
    }

    @Test
    fun taxesFollowThePaymentSystem() {
        AssetsTestSteps.loginToHome(bank)
        val taxes = ExtractTaxesUseCase(TransferDetailsClient(RetrofitInstance.api.create(TransferDetailsApi::class.java)))
        // Blocks until the suspend call returns and reports the outcome as one string. Each tax
        // becomes "amount currency", and several taxes are joined with ", ". The error callback
        // gives "error", so a failed call shows up as an assertEquals mismatch rather than an
        // exception. If neither callback runs, the string stays empty.
        fun fee(system: PaymentSystem, amount: String): String = runBlocking {
            var result = ""
            taxes(NewTransferData(paymentSystem = system, amount = amount), { result = it.joinToString { t -> "${t.amount} ${t.currencyCode}" } }, { result = "error" })
            result
        }
        assertEquals("0.80 EUR", fee(PaymentSystem.SEPA, "100"))
        // Same-day priority: SEPA instant goes as SEPA with priority 2.
        assertEquals("1.50 EUR", fee(PaymentSystem.SEPA_INSTANT, "100"))
        // Five hundred times the amount gives only about seven times the fee (15.00 to 110.00), so
        // the SWIFT fee is expected not to grow in proportion to the amount.
        assertEquals("15.00 EUR", fee(PaymentSystem.SWIFT, "1000"))
        assertEquals("110.00 EUR", fee(PaymentSystem.SWIFT, "500000"))
    }

    @Test
    fun cyrillicIsAllowedOnlyWhereThePaymentSystemTakesIt() {
        val (activity, entry) = newTransfer<TransferOtherEntryFragment>(bank, R.id.buttonDsk)
        click(entry, R.id.layoutFrom)
        pickAccount(entry, "Main account")
        type(entry, R.id.editTextAmount, "10")
        click(entry, R.id.buttonNext)
        val beneficiary = waitFor<TransferOtherBeneficiaryFragment>(activity)
        // The same error view is read after each IBAN, so a change of the IBAN alone must be
        // enough to update it.
        val nameError = view(beneficiary, R.id.textViewNameError) as TextView

        // An account in the bank takes Cyrillic names.
        type(beneficiary, R.id.editTextIBAN, "BG21STSA93000012345678")
        type(beneficiary, R.id.editTextName, "Омега ООД")
        assertEquals(View.GONE, nameError.visibility)

        // A SEPA transfer abroad takes Latin only, and the name is checked again at once.
        type(beneficiary, R.id.editTextIBAN, "DE89370400440532013000")
        waitUntil("Latin only") { nameError.visibility == View.VISIBLE }
        assertEquals(beneficiary.getString(R.string.error_char_allowance_latin_only), nameError.text.toString())
    }
}
