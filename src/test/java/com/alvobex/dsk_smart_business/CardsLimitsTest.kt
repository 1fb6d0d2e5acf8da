/*
 * Opens a card's limits through the Cards list and its details, then waits until the maximum hint
 * is filled, which shows the limits have loaded. The tests check the loaded values and that the
 * edit controls appear. Field validation must disable Save whenever any limit exceeds its maximum,
 * and the bank itself must refuse an over-limit request. A valid save returns to the list with
 * both new values stored at the bank.
 */
package com.alvobex.dsk_smart_business

import android.view.View
import android.widget.EditText
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.text
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.screen.CardFragmentList
import com.alvobex.dsk_smart_business.screen.CardsLimitsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A card's daily ATM and POS limits, seen and changed within their maximums. */
class CardsLimitsTest : StandInTest() {


    private fun openLimits(cardName: String): Pair<BusinessActivity, CardsLimitsFragment> {
        val (activity, list) = CardsTestSteps.openCards(this)
        val details = CardsTestSteps.openDetails(activity, list, cardName)
        details.requireView().findViewById<View>(R.id.buttonLimits).performClick()
        val limits = waitFor<CardsLimitsFragment>(activity)
        // The hint stays empty until the limits arrive, so it serves as the loaded signal.
        waitUntil("the card's limits") { text(limits, R.id.maxAtmLimitHint).isNotEmpty() }
        return activity to limits
    }

    @Test
    fun limitsAreShownAndChangedWithinTheMaximum() {
        val (activity, limits) = openLimits("Visa Business Debit")
        assertEquals("1000", text(limits, R.id.editTextAmountAtm))
        assertEquals("2000", text(limits, R.id.editTextAmountPos))
        assertTrue(text(limits, R.id.maxAtmLimitHint).contains("5000.00"))
        // The edit icons are shown only after loading, so they are polled rather than checked
        // once.
        waitUntil("the edit controls of a legal representative") { limits.binding.imageViewEditAtm.isShown }

        // Over the maximum: the field shows the error and Save is disabled.
        limits.binding.imageViewEditAtm.performClick()
        settle()
        // 6000 is above the 5000.00 ATM maximum: the field error shows and Save is disabled.
        limits.binding.editTextAmountAtm.setText("6000")
        assertTrue(limits.binding.textViewAmountError.isShown)
        assertFalse(limits.binding.buttonSave.isEnabled)

        // The server refuses such a limit too, and the screen shows its message.
        limits.mViewModel.changeCardDailyLimits("910001", "2000", "6000", "2000")
        // The request is sent through the view model directly, since the disabled Save cannot send
        // it; the refusal arrives as a toast containing the server's text.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast()?.contains("at most 5000.00") == true }
        // The refused request leaves the stored ATM limit unchanged.
        assertEquals("1000.00", CardsTestSteps.card(bank, "710001").getAsJsonObject("limits")
            .getAsJsonObject("current").get("ATMLimitDay").asString)

        limits.binding.editTextAmountAtm.setText("1500")
        // 1500 is within the maximum, which enables Save again.
        assertTrue(limits.binding.buttonSave.isEnabled)
        limits.binding.imageViewEditPos.performClick()
        // The screen asks for the keyboard 200 ms after an edit icon is tapped.
        AuthTestSteps.advance(Duration.ofMillis(300))
        limits.binding.editTextAmountPos.setText("1800")
        limits.binding.buttonSave.performClick()
        // A successful save returns to the card list.
        waitFor<CardFragmentList>(activity)
        val current = CardsTestSteps.card(bank, "710001").getAsJsonObject("limits").getAsJsonObject("current")
        // The bank stores amounts with two decimals, so 1500 reads back as 1500.00.
        assertEquals("1500.00", current.get("ATMLimitDay").asString)
        assertEquals("1800.00", current.get("POSLimitDay").asString)
    }

    @Test
    fun withoutRepresentationTheUsersDebitCardRightAllowsEditing() {
        // Set before the screen opens, so editing has to be granted from the user's rights alone.
        bank.state.getAsJsonObject("companyInfo")
            .getAsJsonObject("2000001").addProperty("isLegalRepresentative", "false")
        // Not a legal representative, but the user's rights include debit cards such as this 5081.
        val (_, limits) = openLimits("Visa Business Debit")
        waitUntil("the edit controls from the user's rights") { limits.binding.buttonSave.isShown }
        assertTrue(limits.binding.imageViewEditAtm.isShown)
    }

    @Test
    fun aSecondLimitOverItsMaximumKeepsSaveDisabled() {
        val (_, limits) = openLimits("Visa Business Debit")
        waitUntil("the edit controls of a legal representative") { limits.binding.imageViewEditAtm.isShown }
        limits.binding.imageViewEditAtm.performClick()
        settle()
        limits.binding.editTextAmountAtm.setText("6000")
        limits.binding.imageViewEditPos.performClick()
        AuthTestSteps.advance(Duration.ofMillis(300))
        // The POS maximum is 10000.00.
        limits.binding.editTextAmountPos.setText("12000")
        limits.binding.editTextAmountAtm.setText("1500")
        // Fixing the ATM field must not enable Save while POS still holds 12000, so the validation
        // has to cover both fields, not just the last one edited.
        assertFalse(limits.binding.buttonSave.isEnabled)
    }
}
