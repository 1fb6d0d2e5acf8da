package com.alvobex.dsk_smart_business

import com.alvobex.dsk_smart_business.AuthTestSteps.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** Job 1: the company's cards on the Cards tab, and one card's details. */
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
}
