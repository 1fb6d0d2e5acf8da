package com.alvobex.dsk_smart_business

import android.widget.TextView
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.text
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.screen.CardFragmentList
import org.junit.Assert.assertEquals
import org.junit.Test

/** Blocking a card; it then shows as blocked, on its details and back on the list. */
class CardsBlockTest : StandInTest() {


    @Test
    fun blockingACardShowsItBlocked() {
        val (activity, list) = CardsTestSteps.openCards(this)
        var details = CardsTestSteps.openDetails(activity, list, "Visa Business Debit")

        details.requireView().findViewById<android.view.View>(R.id.buttonBlockCard).performClick()
        waitUntil("the blocked status") { text(details, R.id.txtAccountStatus) == "Blocked" }
        assertEquals("BLOCKED", CardsTestSteps.card(bank, "710001").get("CardStatus").asString)
        // The button now offers to activate the card again.
        assertEquals(activity.getString(R.string.card_button_activate_blocked), text(details, R.id.buttonBlockCard))
        backToListShows(activity, list, "Blocked")

        // Activated again, the list follows once more.
        details = CardsTestSteps.openDetails(activity, list, "Visa Business Debit")
        details.requireView().findViewById<android.view.View>(R.id.buttonBlockCard).performClick()
        waitUntil("the active status") { text(details, R.id.txtAccountStatus) == "Active" }
        backToListShows(activity, list, "Active")
    }

    /** Goes back to the list and waits until the card's row shows [status]. */
    private fun backToListShows(activity: BusinessActivity, list: CardFragmentList, status: String) {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        waitUntil("the list row's status $status") {
            CardsTestSteps.cardRow(list, "Visa Business Debit")
                ?.findViewById<TextView>(R.id.cardActiveStatus)?.text?.toString() == status
        }
    }
}
