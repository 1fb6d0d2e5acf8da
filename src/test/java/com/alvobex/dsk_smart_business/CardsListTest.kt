package com.alvobex.dsk_smart_business

import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.AuthTestSteps.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** The company's cards on the Cards tab, and one card's details. */
class CardsListTest : StandInTest() {


    @Test
    fun cardsTabListsTheCardsAndShowsOnesDetails() {
        val (activity, list) = CardsTestSteps.openCards(this)
        assertNotNull(CardsTestSteps.cardRow(list, "Mastercard Business Credit"))
        assertNotNull(CardsTestSteps.cardRow(list, "Visa Business Debit EUR"))

        val details = CardsTestSteps.openDetails(activity, list, "Visa Business Debit")
        assertEquals("IVAN PETROV", text(details, R.id.holderName))
        assertEquals("Main account", text(details, R.id.txtAcountName))
        assertEquals("BG18ALVB91501000123456", text(details, R.id.txtAccountIban))
        assertEquals("10/2028", text(details, R.id.txtAccountValid))
        assertEquals("Active", text(details, R.id.txtAccountStatus))
    }

    @Test
    fun anAccountsCardsStayUnderOneHeadingWhateverTheirOrder() {
        // The bank lists the EUR account's card between the two cards of the main account.
        val cards = bank.state.getAsJsonObject("cards").getAsJsonArray("list")
        cards.add(cards.remove(1))
        val (_, list) = CardsTestSteps.openCards(this)
        // The company heading, two account headings and three cards.
        assertEquals(6, list.requireView().findViewById<RecyclerView>(R.id.recyclerViewCards).adapter!!.itemCount)
    }
}
