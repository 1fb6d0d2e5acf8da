package com.alvobex.dsk_smart_business

import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bankstandin.BankStandIn
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.screen.CardFragmentDetails
import com.alvobex.dsk_smart_business.screen.CardFragmentList
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject

/** Steps the cards tests share: log in, open the Cards tab, pick a card. */
object CardsTestSteps {

    /** Logs the demo user in on an activated device and opens the Cards tab. */
    fun openCards(test: StandInTest): Pair<BusinessActivity, CardFragmentList> {
        val (activity, _) = AssetsTestSteps.loginToHome(test.bank)
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_item_cards
        val list = waitFor<CardFragmentList>(activity)
        // The spinner stops once the cards, their details and the accounts are all in.
        waitUntil("the cards with their details") {
            cardRow(list, "Visa Business Debit") != null &&
                list.requireView().findViewById<View>(R.id.loadingImageCards).visibility == View.GONE
        }
        return activity to list
    }

    /** The list row of the card called [name], scrolled into view, or null while it is not shown. */
    fun cardRow(fragment: Fragment, name: String): View? {
        val recycler = fragment.view?.findViewById<RecyclerView>(R.id.recyclerViewCards) ?: return null
        for (position in 0 until (recycler.adapter?.itemCount ?: 0)) {
            recycler.scrollToPosition(position)
            AuthTestSteps.settle()
            val row = recycler.allViews
                .filter { it.id == R.id.linearLayoutCardHolder && it.isShown }
                .firstOrNull { row -> row.allViews.any { it is TextView && it.text.toString() == name } }
            if (row != null) return row
        }
        return null
    }

    /** Taps the card called [name] on the list and waits for its details. */
    fun openDetails(activity: BusinessActivity, list: CardFragmentList, name: String): CardFragmentDetails {
        cardRow(list, name)!!.performClick()
        AuthTestSteps.settle()
        val details = waitFor<CardFragmentDetails>(activity)
        waitUntil("the details of $name") { AuthTestSteps.text(details, R.id.holderName).isNotEmpty() }
        return details
    }

    fun card(bank: BankStandIn, cardId: String): JsonObject =
        bank.state.getAsJsonObject("cards").getAsJsonArray("list")
            .map { it.asJsonObject }.first { it.get("CardID").asString == cardId }
}
