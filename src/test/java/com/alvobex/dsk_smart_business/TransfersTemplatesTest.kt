/*
 * Drives the templates list opened from the New transfer sheet and checks results against the test
 * bank's JSON state. Rename and delete go through a row's three-dots popup. For these, the test
 * clock is moved past the click debounce and the menu delay, and the change is awaited in
 * bank.state before the list is checked. The second test opens every seeded template in turn and
 * follows it through the entry and beneficiary screens to the summary. It then presses back three
 * times, so the next pass starts from the list.
 */
package com.alvobex.dsk_smart_business

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import com.alvobex.dsk_smart_business.AuthTestSteps.advance
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.TransfersTestSteps.click
import com.alvobex.dsk_smart_business.TransfersTestSteps.dialog
import com.alvobex.dsk_smart_business.TransfersTestSteps.newTransfer
import com.alvobex.dsk_smart_business.TransfersTestSteps.view
import com.alvobex.dsk_smart_business.presenter.TransferOtherEntryViewModel
import com.alvobex.dsk_smart_business.screen.TemplatesListFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherBeneficiaryFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherEntryFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherSummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/** The templates list from the New transfer sheet, rename and delete from a row's menu, and a transfer from each template. */
class TransfersTemplatesTest : StandInTest() {

    /**
     * This is read anew from the bank's live state on each call, so waitUntil conditions built on
     * it see the changes the app's requests make.
     */
    private fun templates() = bank.state.getAsJsonArray("templates").map { it.asJsonObject }

    /**
     * Waits until any TextView in the list shows the name, then takes the one with the
     * template-name id and returns its parent as the row. If the name appears only in another
     * TextView, first throws NoSuchElementException.
     */
    private fun row(screen: TemplatesListFragment, name: String): View {
        waitUntil("template $name") {
            view(screen, R.id.recyclerViewTemplates).allViews.any { it is TextView && it.text.toString() == name }
        }
        return view(screen, R.id.recyclerViewTemplates).allViews
            .first { it is TextView && it.id == R.id.textTemplateName && it.text.toString() == name }.parent as View
    }

    /** The row's three-dots menu, then [item] in the popup (the menu waits 300 ms). */
    private fun menu(screen: TemplatesListFragment, name: String, item: Int) {
        // The menu's click is debounced against the clock (500 ms between clicks).
        advance(Duration.ofSeconds(1))
        row(screen, name).findViewById<View>(R.id.imageDotsEdit).performClick()
        settle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(item).performClick()
        // 400 ms passes the menu's 300 ms wait, so the chosen item's action has run before settle
        // returns.
        advance(Duration.ofMillis(400))
        settle()
    }

    @Test
    fun renameAndDeleteFromTheMenu() {
        val (_, screen) = newTransfer<TemplatesListFragment>(bank, R.id.buttonTemplates)

        menu(screen, "Office rent", R.id.textRename)
        val rename = dialog(screen, "dialogRename").requireDialog()
        rename.findViewById<EditText>(R.id.editTextRename).setText("Rent HQ")
        rename.findViewById<View>(R.id.buttonSave).performClick()
        settle()
        // First waits on the bank's state, then row() waits for the list to show the new name, so
        // both the request and the list refresh are checked.
        waitUntil("renamed at the stand-in") { templates().any { it.get("template_name").asString == "Rent HQ" } }
        row(screen, "Rent HQ")

        // The delete dialog below is looked up without the wait that dialog() does, so it relies
        // on the advance and settle inside menu() having already shown it.
        menu(screen, "Supplier in our bank", R.id.textDelete)
        (screen.childFragmentManager.findFragmentByTag("dialogDelete") as DialogFragment)
            .requireDialog().findViewById<View>(R.id.buttonOK).performClick()
        settle()
        // One template left after a single delete means the seeded data is expected to hold
        // exactly two.
        waitUntil("deleted at the stand-in") { templates().size == 1 }
    }

    /** Each seeded template fills the entry and the beneficiary, and Next twice reaches the summary. */
    @Test
    fun eachTemplateLeadsToASummary() {
        val (activity, _) = newTransfer<TemplatesListFragment>(bank, R.id.buttonTemplates)
        for (template in templates()) {
            // The list is looked up again on each pass, because the back presses at the end of the
            // previous pass return to it.
            val list = waitFor<TemplatesListFragment>(activity)
            (row(list, template.get("template_name").asString).parent as View).performClick()
            settle()
            val entry = waitFor<TransferOtherEntryFragment>(activity)
            val vm = AssetsTestSteps.viewModelOf<TransferOtherEntryViewModel>(entry, TransferOtherEntryViewModel.factory)
            waitUntil("template's account chosen") { vm.stateFlowFromAccount.value.accCommonInfo.accountNumber == "1000123456" }
            assertEquals("EUR", (view(entry, R.id.textCurrency) as TextView).text.toString())
            click(entry, R.id.buttonNext)
            val beneficiary = waitFor<TransferOtherBeneficiaryFragment>(activity)
            advance(Duration.ofSeconds(1))
            click(beneficiary, R.id.buttonNext)
            val summary = waitFor<TransferOtherSummaryFragment>(activity)
            assertEquals(template.get("IBANAccountTo").asString, (view(summary, R.id.textBeneficiaryIBAN) as TextView).text.toString())
            // The three backs leave the summary, the beneficiary and the entry screens, settling
            // after each.
            repeat(3) { activity.onBackPressedDispatcher.onBackPressed(); settle() }
        }
    }
}
