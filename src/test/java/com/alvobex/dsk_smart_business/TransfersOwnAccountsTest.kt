package com.alvobex.dsk_smart_business

import android.view.View
import android.widget.TextView
import com.alvobex.dsk_smart_business.AuthTestSteps.advance
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.TransfersTestSteps.click
import com.alvobex.dsk_smart_business.TransfersTestSteps.dialog
import com.alvobex.dsk_smart_business.TransfersTestSteps.document
import com.alvobex.dsk_smart_business.TransfersTestSteps.newTransfer
import com.alvobex.dsk_smart_business.TransfersTestSteps.pendingPayments
import com.alvobex.dsk_smart_business.TransfersTestSteps.pickAccount
import com.alvobex.dsk_smart_business.TransfersTestSteps.type
import com.alvobex.dsk_smart_business.TransfersTestSteps.view
import com.alvobex.dsk_smart_business.screen.MyAccountsFragment
import com.alvobex.dsk_smart_business.screen.TransferEndStatusFragment
import com.google.gson.JsonArray
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** Jobs 1 and 4: a transfer between own accounts is saved as pending, then edited and deleted. */
class TransfersOwnAccountsTest : StandInTest() {

    /**
     * The target is chosen after the source, since the source decides which targets the picker
     * offers.
     */
    private fun chooseAccounts(screen: MyAccountsFragment) {
        click(screen, R.id.layoutFrom)
        pickAccount(screen, "Main account")
        click(screen, R.id.layoutTo)
        pickAccount(screen, "Payroll account")
        assertEquals("Main account", (view(screen, R.id.textFrom) as TextView).text.toString())
        assertEquals("Payroll account", (view(screen, R.id.textTo) as TextView).text.toString())
    }

    /**
     * Typing replaces the field's text, so each call sets the whole amount, and an empty string
     * clears it.
     */
    private fun next(screen: MyAccountsFragment, amount: String) {
        type(screen, R.id.editTextAmount, amount)
        click(screen, R.id.buttonNext)
    }

    @Test
    fun saveShowsAsPendingAndRefusesBadAmounts() {
        val (activity, screen) = newTransfer<MyAccountsFragment>(bank, R.id.buttonMyAccounts)
        chooseAccounts(screen)
        // The count before saving is the baseline for the "nothing saved" and "one saved" checks.
        val before = pendingPayments(bank).size

        // The details between two BGN accounts: execution and fees from the stand-in.
        type(screen, R.id.editTextAmount, "120.50")
        click(screen, R.id.buttonDetails)
        val details = dialog(screen, "dialogTransferDetails").requireDialog()
        waitUntil("details loaded") { details.findViewById<TextView>(R.id.textTaxes).text.toString() == "0.00 EUR" }
        assertEquals("Transfers between your accounts are executed at once.",
            details.findViewById<TextView>(R.id.textExecutionDescription).text.toString())
        details.dismiss()
        settle()

        // An empty amount is caught on the screen with an error and no request is made.
        next(screen, "")
        assertEquals(View.VISIBLE, view(screen, R.id.textViewAmountError).visibility)

        // More than the balance: the stand-in refuses it and nothing is saved.
        next(screen, "99999")
        // Both clocks are moved, looper time by one second and real time by a sleep, so the
        // refused save has fully come back before the count is compared.
        advance(Duration.ofSeconds(1))
        Thread.sleep(1000)
        settle()
        assertEquals(before, pendingPayments(bank).size)

        next(screen, "120.50")
        assertNotNull(dialog(screen, "dialogTransferSaved"))
        val saved = pendingPayments(bank).last()
        assertEquals(before + 1, pendingPayments(bank).size)
        assertEquals("120.50", document(saved).get("Amount").asString)
        assertEquals("BG18ALVB91501000123456", document(saved).get("PayerAccountIBAN").asString)
        assertEquals("BG34ALVB91501000123458", document(saved).get("PayeeAccountIBAN").asString)
    }

    @Test
    fun editThenDeleteTheSavedOrder() {
        val (activity, screen) = newTransfer<MyAccountsFragment>(bank, R.id.buttonMyAccounts)
        chooseAccounts(screen)
        next(screen, "50")
        val saved = dialog(screen, "dialogTransferSaved")
        // The saved order's ID ties the edit and the delete to this one order.
        val id = pendingPayments(bank).last().get("ID").asString

        // Edit returns to the same entry screen with the order's data, so next on that screen
        // changes the saved order instead of making a new one.
        saved.requireDialog().findViewById<View>(R.id.buttonEdit).performClick()
        settle()
        next(screen, "75")
        waitUntil("edited at the stand-in") {
            pendingPayments(bank).any { it.get("ID").asString == id && document(it).get("Amount").asString == "75.00" }
        }
        val again = dialog(screen, "dialogTransferSaved")

        again.requireDialog().findViewById<View>(R.id.buttonDelete).performClick()
        settle()
        // This confirmation is looked up in the activity's fragment manager, not in a child
        // manager of the screen.
        val confirm = activity.supportFragmentManager.findFragmentByTag("dialogDelete") as androidx.fragment.app.DialogFragment
        confirm.requireDialog().findViewById<View>(R.id.buttonOK).performClick()
        settle()
        AuthTestSteps.waitFor<TransferEndStatusFragment>(activity)
        assertEquals(0, pendingPayments(bank).count { it.get("ID").asString == id })
    }

    @Test
    fun aSourceThatLeavesOneTargetStillOffersIt() {
        // Current accounts (1001) never pay each other: from the main account only the payroll one is left.
        bank.state.getAsJsonObject("transferAccountTypes").add("ifInToSkipInFrom", JsonArray().apply { add("1001") })
        val (_, screen) = newTransfer<MyAccountsFragment>(bank, R.id.buttonMyAccounts)
        chooseAccounts(screen)
        // With current accounts unable to pay each other, the payroll target is still offered, so
        // the "no target accounts" text stays gone.
        assertEquals(View.GONE, view(screen, R.id.textViewNoToAccounts).visibility)
    }
}
