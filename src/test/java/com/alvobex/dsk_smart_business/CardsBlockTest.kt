package com.alvobex.dsk_smart_business

import com.alvobex.dsk_smart_business.AuthTestSteps.text
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 2: blocking a card; it then shows as blocked. */
class CardsBlockTest : StandInTest() {


    @Test
    fun blockingACardShowsItBlocked() {
        val (activity, list) = CardsTestSteps.openCards(this)
        val details = CardsTestSteps.openDetails(activity, list, "Visa Business Debit")

        details.requireView().findViewById<android.view.View>(R.id.buttonBlockCard).performClick()
        waitUntil("the blocked status") { text(details, R.id.txtAccountStatus) == "Blocked" }
        assertEquals("BLOCKED", CardsTestSteps.card(bank, "710001").get("CardStatus").asString)
        // The button now offers to activate the card again.
        assertEquals(activity.getString(R.string.card_button_activate_blocked), text(details, R.id.buttonBlockCard))
    }
}
