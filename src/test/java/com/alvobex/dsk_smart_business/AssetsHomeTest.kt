/*
 * Checks the home screen after login through both its view model and its drawn rows. It gets the
 * welcome fragment's existing WelcomeViewModel and waits until a real account row exists. It
 * asserts the company title row first, then the saved home-screen accounts in order, then the five
 * quick links by string resource. Last it polls the RecyclerView for the formatted balance and
 * account texts.
 */
package com.alvobex.dsk_smart_business

import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.AssetsTestSteps.loginToHome
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.data.local.welcome.WelcomeAccountItem
import com.alvobex.dsk_smart_business.data.local.welcome.WelcomeQuickLinkItem
import com.alvobex.dsk_smart_business.presenter.WelcomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** After login the home screen shows the company, its chosen accounts with balances and the quick links. */
class AssetsHomeTest : StandInTest() {

    @Test
    fun homeShowsCompanyAccountsAndQuickLinks() {
        val (_, welcome) = loginToHome(bank)
        // Passing the screen's own factory with the default key returns the instance the fragment
        // already holds, not a new one.
        val vm = AssetsTestSteps.viewModelOf<WelcomeViewModel>(welcome, WelcomeViewModel.factory)
        // The title row can be present before the accounts are, so the wait is for an item that is
        // not a title.
        waitUntil("home accounts") { vm.stateFlowRowItems.value.any { it is WelcomeAccountItem && !it.account.isTitle } }

        // Both account rows and title rows are WelcomeAccountItem, so index 0 is the company title
        // and drop(1) leaves only the accounts.
        val accounts = vm.stateFlowRowItems.value.filterIsInstance<WelcomeAccountItem>().map { it.account }
        assertEquals("Alfa Trade Ltd.", accounts[0].companyName)
        assertTrue(accounts[0].isTitle)
        // The user's home-screen accounts in their saved order, the deposit included.
        assertEquals(listOf("1000123456", "1000123457", "6000555001"), accounts.drop(1).map { it.accountNumber })
        assertEquals(
            listOf(R.string.express_buttons_archive, R.string.express_buttons_loans, R.string.express_buttons_deposits,
                R.string.express_buttons_exchange, R.string.express_buttons_contacts),
            vm.stateFlowRowItems.value.filterIsInstance<WelcomeQuickLinkItem>().map { it.textResource })

        val list = welcome.requireView().findViewById<RecyclerView>(R.id.recyclerViewData)
        // Balances are drawn with a space between thousands, so "24350.75" appears as "24 350.75"
        // plus the currency.
        waitUntil("account rows drawn") { AssetsTestSteps.texts(list).contains("24 350.75 BGN") }
        val shown = AssetsTestSteps.texts(list)
        assertTrue(shown.contains("Main account"))
        assertTrue(shown.contains("BG18ALVB91501000123456"))
    }
}
