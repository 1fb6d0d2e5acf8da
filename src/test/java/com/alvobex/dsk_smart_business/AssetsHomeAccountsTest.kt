package com.alvobex.dsk_smart_business

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alvobex.dsk_smart_business.AssetsTestSteps.loginToHome
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.assets.AssetData
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.screen.SettingsFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mobeta.android.dslv.DragSortListView
import org.junit.Assert.assertEquals
import org.junit.Test

/** Settings > home-screen accounts (chosen and ordered, saved at the stand-in) and the express buttons. */
class AssetsHomeAccountsTest : StandInTest() {

    /**
     * Settings opens from the welcome view's image, and waitFor returns the fragment once it is
     * shown, inferring its type from the return type.
     */
    private fun settings(activity: BusinessActivity, welcomeView: View): SettingsFragment {
        welcomeView.findViewById<View>(R.id.imageViewSettings).performClick()
        return waitFor(activity)
    }

    @Test
    fun chooseAndOrderHomeScreenAccounts() {
        val (activity, welcome) = loginToHome(bank)
        settings(activity, welcome.requireView()).requireView().findViewById<View>(R.id.textFavAcc).performClick()
        val screen = waitFor<HomeScreenAccountsUpdateFragment>(activity)
        val adapter = screen.listAdapter!!
        // The adapter fills asynchronously; the four rows are the three saved favourites plus the
        // one remaining current account.
        waitUntil("accounts loaded") { adapter.count == 4 }
        // The saved favourites first in their order, then the other current account.
        assertEquals(listOf("1000123456", "1000123457", "6000555001", "1000123458"),
            (0 until adapter.count).map { (adapter.getItem(it) as AssetData).accountNumber })
        assertEquals(2, HomeScreenAccountsUpdateFragment.buttonCount)

        // Dragging the payroll account to the top makes it a fourth favourite.
        screen.requireView().findViewById<DragSortListView>(android.R.id.list).moveItem(3, 0)
        // moveItem(3, 0) put the last row first and shifted the other three down by one, which
        // gives the expected order below.
        screen.requireView().findViewById<View>(R.id.buttonSaveList).performClick()
        val expected = listOf("1000123458", "1000123456", "1000123457", "6000555001")
        waitUntil("saved at the stand-in") {
            AssetsTestSteps.user(bank).getAsJsonArray("homeScreenAccounts").map { it.asJsonObject.get("accountNumber").asString } == expected
        }
        waitUntil("kept in the app") { UserData.homeScreenAccounts.map { it.accountNumber } == expected }
    }

    @Test
    fun chooseExpressButtons() {
        val (activity, welcome) = loginToHome(bank)
        settings(activity, welcome.requireView()).requireView().findViewById<View>(R.id.textExpressButton).performClick()
        val screen = waitFor<ExpressButtonsFragment>(activity)
        // Read from the fragment's companion before any drag.
        assertEquals(4, ExpressButtonsFragment.buttonCount)
        // Branches, the last inactive button, dragged to the top joins the active ones.
        screen.requireView().findViewById<DragSortListView>(android.R.id.list).moveItem(6, 0)
        screen.requireView().findViewById<View>(R.id.buttonSaveList).performClick()
        settle()

        val links = BusinessApplication.appContainer.prefsQuickLinks!!.fetchQuickLinks()
        // Each link is a pair whose second value is a string resource: after the drag, branches is
        // first and archive follows it.
        assertEquals(6, links.size)
        assertEquals(R.string.express_buttons_branches, links[0].second)
        assertEquals(R.string.express_buttons_archive, links[1].second)
    }

    @Test
    fun anAccountListThatCannotBeReadIsReported() {
        val (activity, welcome) = loginToHome(bank)
        // An account without its common info: the list cannot be built from it.
        bank.on("getBankAccountsWithDetails") { bank.okData(1, JsonArray().apply { add(JsonObject()) }) }
        settings(activity, welcome.requireView()).requireView().findViewById<View>(R.id.textFavAcc).performClick()
        waitFor<HomeScreenAccountsUpdateFragment>(activity)
        // The request runs asynchronously, so the test polls until a fragment tagged "dialog"
        // appears.
        waitUntil("error shown") { activity.supportFragmentManager.findFragmentByTag("dialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        // The error text is passed in the dialog's "messageMore" argument.
        assertEquals(activity.getString(R.string.communication_error), dialog.requireArguments().getString("messageMore"))
    }
}
