package com.alvobex.dsk_smart_business

import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.TransfersTestSteps.click
import com.alvobex.dsk_smart_business.TransfersTestSteps.dialog
import com.alvobex.dsk_smart_business.TransfersTestSteps.document
import com.alvobex.dsk_smart_business.TransfersTestSteps.newTransfer
import com.alvobex.dsk_smart_business.TransfersTestSteps.pickAccount
import com.alvobex.dsk_smart_business.TransfersTestSteps.type
import com.alvobex.dsk_smart_business.TransfersTestSteps.view
import com.alvobex.dsk_smart_business.screen.SignSmsFragment
import com.alvobex.dsk_smart_business.screen.TransferEndStatusFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherBankRecipientFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherBeneficiaryFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherBudgetFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherEntryFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherSummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * To an account in the bank, to another bank in BGN, to the budget and SEPA / SWIFT, each
 * from the entry screen through signing by SMS to the end status; a wrong IBAN is marked.
 */
class TransfersOtherAccountTest : StandInTest() {

    /**
     * Set by enter and read by saveAndSign and the waitFor calls in the tests, so enter must run
     * first in each test that signs.
     */
    private lateinit var activity: BusinessActivity

    /** Entry and beneficiary screens; returns the screen the beneficiary's Next opens. */
    private inline fun <reified T : Fragment> enter(currency: String, amount: String, iban: String, from: String = "Main account"): T {
        val (act, entry) = newTransfer<TransferOtherEntryFragment>(bank, R.id.buttonDsk)
        activity = act
        click(entry, R.id.layoutFrom)
        pickAccount(entry, from)
        val spinner = view(entry, R.id.spinnerCurrency) as Spinner
        // Selects the first position whose item equals the currency text; first throws if the
        // spinner has no such item.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == currency })
        settle()
        type(entry, R.id.editTextAmount, amount)
        click(entry, R.id.buttonNext)
        val beneficiary = waitFor<TransferOtherBeneficiaryFragment>(activity)
        type(beneficiary, R.id.editTextIBAN, iban)
        type(beneficiary, R.id.editTextName, "Omega Ltd")
        type(beneficiary, R.id.editTextDescription, "Invoice 77")
        // Next is enabled only after the IBAN check, so the name and description typed before it
        // are already in the fields.
        waitUntil("IBAN checked") { view(beneficiary, R.id.buttonNext).isEnabled }
        // 300 ms of real time lets work off the main thread finish before settle runs what it
        // posted, and before Next is pressed.
        Thread.sleep(300)
        settle()
        click(beneficiary, R.id.buttonNext)
        return waitFor<T>(activity)
    }

    /** Summary's save, then sign by SMS with the code the stand-in sent and the PIN. */
    private fun saveAndSign(summary: TransferOtherSummaryFragment) {
        click(summary, R.id.buttonNext)
        // Signing starts from the Sign button of the saved-transfer dialog, not from the pending
        // list.
        dialog(summary, "dialogTransferSaved").requireDialog().findViewById<android.view.View>(R.id.buttonSign).performClick()
        settle()
        val sign = waitFor<SignSmsFragment>(activity)
        // The wait guards the read below: with an empty log, last() would throw.
        waitUntil("SMS sent") { bank.smsLog.isNotEmpty() }
        val code = bank.smsLog.last()
        // Each cell is found by its resource entry name, editTextSms1 for index 0 up to one per
        // digit, so the code's length decides how many cells are filled.
        code.forEachIndexed { i, digit ->
            val cell = sign.requireView().allViews.filterIsInstance<EditText>()
                .first { it.id != android.view.View.NO_ID && sign.resources.getResourceEntryName(it.id) == "editTextSms${i + 1}" }
            cell.setText(digit.toString())
        }
        type(sign, R.id.editTextPIN, bank.state.getAsJsonObject("signing").get("pin").asString)
        click(sign, R.id.buttonSign)
        waitFor<TransferEndStatusFragment>(activity)
    }

    private fun lastPayment() = bank.state.getAsJsonArray("payments").last().asJsonObject

    @Test
    fun toAnAccountInTheBank() {
        saveAndSign(enter<TransferOtherSummaryFragment>("EUR", "40", "BG21STSA93000012345678"))
        // An IBAN in the same bank with EUR is stored with the in-bank payment system.
        assertEquals("inDSK", lastPayment().get("PaymentSystem").asString)
        assertEquals("BG21STSA93000012345678", document(lastPayment()).get("PayeeAccountIBAN").asString)
    }

    @Test
    fun toAnotherBankInBgn() {
        bank.state.addProperty("isEuroAdopted", "Pending")
        saveAndSign(enter<TransferOtherSummaryFragment>("BGN", "25", "BG95UNCR70001523456789"))
        // The BGN currency is checked in the stored document's CCY object.
        assertEquals("BGN", document(lastPayment()).getAsJsonObject("CCY").get("SWIFTCode").asString)
    }

    @Test
    fun toTheBudget() {
        // The budget route starts from the Euro account, unlike the other tests, and enter returns
        // the budget screen instead of the summary.
        val budget = enter<TransferOtherBudgetFragment>("EUR", "60", "BG48BNBG96618000123456", from = "Euro account")
        click(budget, R.id.buttonEik)
        type(budget, R.id.editTextEik, "204567893")
        click(budget, R.id.buttonNext)
        // T is inferred from saveAndSign's parameter, so this waits for the summary screen.
        saveAndSign(waitFor(activity))
        assertEquals("204567893", lastPayment().get("liabilityPersonID").asString)
    }

    @Test
    fun sepa() {
        saveAndSign(enter<TransferOtherSummaryFragment>("EUR", "15", "DE89370400440532013000"))
        // A German IBAN in EUR is stored as an instant SEPA payment.
        assertEquals("SEPA_INSTANT", lastPayment().get("PaymentSystem").asString)
    }

    @Test
    fun swift() {
        // A USD transfer to a Turkish IBAN leads to the recipient-bank screen, where BIC, bank
        // name, address and country are required.
        val recipient = enter<TransferOtherBankRecipientFragment>("USD", "30", "TR330006100519786457841326")
        type(recipient, R.id.editTextBIC, "TESTTRIS")
        type(recipient, R.id.editTextBankName, "Test Bank")
        type(recipient, R.id.editTextAddress, "Main street 1")
        click(recipient, R.id.buttonCountry)
        // The country picker is taken as the first child fragment of the recipient screen.
        val countries = recipient.childFragmentManager.fragments.first()
        fun isCountry(it: android.view.View) = it is TextView && it.id == R.id.textCode && it.isShown
        // The wait is for a shown country-code view, which means the list has rows laid out.
        waitUntil("countries") { countries.requireView().allViews.any(::isCountry) }
        (countries.requireView().allViews.first(::isCountry).parent as android.view.View).performClick()
        settle()
        click(recipient, R.id.buttonNext)
        saveAndSign(waitFor(activity))
        assertEquals("SWIFT", lastPayment().get("PaymentSystem").asString)
        assertEquals("TESTTRIS", lastPayment().get("BIC_SWIFT").asString)
    }

    @Test
    fun aWrongIbanIsMarked() {
        val (act, entry) = newTransfer<TransferOtherEntryFragment>(bank, R.id.buttonDsk)
        click(entry, R.id.layoutFrom)
        pickAccount(entry, "Main account")
        type(entry, R.id.editTextAmount, "10")
        click(entry, R.id.buttonNext)
        val beneficiary = waitFor<TransferOtherBeneficiaryFragment>(act)
        type(beneficiary, R.id.editTextIBAN, "BG00STSA93000012345678")
        type(beneficiary, R.id.editTextName, "Omega Ltd")
        type(beneficiary, R.id.editTextDescription, "Invoice 77")
        click(beneficiary, R.id.buttonNext)
        // The check digits 00 can never pass the IBAN mod-97 check, so the screen must mark the
        // field after Next instead of going on.
        assertEquals(beneficiary.getString(R.string.transfer_dsk_iban_invalid),
            (view(beneficiary, R.id.textViewIBANError) as TextView).text.toString())
    }
}
