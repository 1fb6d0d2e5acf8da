/*
 * Activates a courier card through its screens. The test opens the card's details, checks that the
 * button offers courier activation, types an 8-digit code into separate cells, and reads the
 * electronic PIN screen. A wrong code must show the error and lower the bank's remaining error
 * count. After the right code, confirming the PIN dialog must show the success title and leave the
 * card ACTIVE at the bank.
 */
package com.alvobex.dsk_smart_business

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.text
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.screen.CardCourierActivationCodeFragment
import com.alvobex.dsk_smart_business.screen.CardCourierActivationPinFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** A card from the courier is activated with its code; its electronic PIN is shown. */
class CardsCourierTest : StandInTest() {


    private fun typeCode(fragment: CardCourierActivationCodeFragment, code: String) {
        val cells = listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6, R.id.code7, R.id.code8)
        // Each character fills the next cell: more than eight characters throws on the index, and
        // fewer leave the later cells as they were.
        code.forEachIndexed { i, digit -> fragment.requireView().findViewById<EditText>(cells[i]).setText(digit.toString()) }
        fragment.requireView().findViewById<View>(R.id.buttonNext).performClick()
        settle()
    }

    @Test
    fun courierCardIsActivatedWithItsCodeAndShowsTheElectronicPin() {
        val (activity, list) = CardsTestSteps.openCards(this)
        val details = CardsTestSteps.openDetails(activity, list, "Mastercard Business Credit")
        assertEquals(activity.getString(R.string.card_activate_courier_text_button), text(details, R.id.buttonBlockCard))
        details.requireView().findViewById<View>(R.id.buttonBlockCard).performClick()
        val code = waitFor<CardCourierActivationCodeFragment>(activity)
        // The fragment can be resumed before its code cells are visible, so typing waits for the
        // body.
        waitUntil("the code cells") { code.requireView().findViewById<View>(R.id.linearBody).isShown }

        // A wrong code is refused and costs one of the attempts.
        typeCode(code, "11112222")
        waitUntil("the wrong-code error") {
            text(code, R.id.textViewError) == activity.getString(R.string.card_activation_code_wrong_error)
        }
        // After one refusal the card's courier record must show 2 errors left.
        assertEquals(2, CardsTestSteps.card(bank, "710002").getAsJsonObject("courier").get("errorsLeft").asInt)

        typeCode(code, "48151623")
        val pin = waitFor<CardCourierActivationPinFragment>(activity)
        // The PIN screen shows the electronic PIN that the bank holds for this card.
        assertEquals("5294", text(pin, R.id.textView))

        pin.requireView().findViewById<View>(R.id.buttonActivate).performClick()
        settle()
        // Activate first opens a confirmation dialog in the fragment's child manager; the
        // activation result comes only after its OK.
        val dialog = pin.childFragmentManager.findFragmentByTag("pinAlert") as DialogFragment
        dialog.requireDialog().findViewById<Button>(R.id.buttonOK).performClick()
        waitUntil("the activation result") {
            text(pin, R.id.textTitle) == activity.getString(R.string.card_activation_success_text)
        }
        assertEquals("ACTIVE", CardsTestSteps.card(bank, "710002").get("CardStatus").asString)
    }
}
