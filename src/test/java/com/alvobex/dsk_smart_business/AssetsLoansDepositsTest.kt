package com.alvobex.dsk_smart_business

import android.widget.ListView
import com.alvobex.dsk_smart_business.AssetsTestSteps.loginToHome
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.data.local.assets.InteractiveTransactionItem
import com.alvobex.dsk_smart_business.presenter.MyAssetsDetailsViewModel
import com.alvobex.dsk_smart_business.presenter.viewModelFactory
import com.alvobex.dsk_smart_business.screen.MoreFragment
import com.alvobex.dsk_smart_business.screen.MyAssetsDetailsTransactionsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** More > loans lists the loans and opens one's details; More > deposits shows the deposits. */
class AssetsLoansDepositsTest : StandInTest() {

    private fun more(activity: BusinessActivity): MoreFragment {
        // Setting selectedItemId switches the bottom-navigation tab; waitFor then returns the More
        // fragment once it is shown.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_item_more
        return waitFor(activity)
    }

    @Test
    fun loansAndTheirDetails() {
        val (activity, _) = loginToHome(bank)
        more(activity).requireView().findViewById<android.view.View>(R.id.layoutLoans).performClick()
        val loans = waitFor<CreditAccountsListFragment>(activity)
        // listAdapter is null until the loans arrive, so both conditions are checked.
        waitUntil("loans listed") { loans.listAdapter != null && loans.listAdapter!!.count > 0 }
        // The company title, then the loan (13) and the overdraft (15); current accounts are left out.
        val rows = (0 until loans.listAdapter!!.count).map { loans.listAdapter!!.getItem(it) as JSONObject }
        // Rows are raw JSONObject values; the title row holds the company name, and the account
        // rows hold accCommonInfo.
        assertEquals("Alfa Trade Ltd.", rows[0].getString("RepresentedCompanyName"))
        assertEquals(listOf("1300777001", "1500777002"),
            rows.drop(1).map { it.getJSONObject("accCommonInfo").getString("AccountNumber") })

        val listView: ListView = loans.listView
        // Position 1 is the first account after the title row, the loan "1300777001".
        listView.performItemClick(listView, 1, 1)
        val details = waitFor<CreditAccountDetailsListFragment>(activity)
        assertEquals("Investment loan", AuthTestSteps.text(details, R.id.textViewCreditAccountTitle))
        // Each detail row is an Array of label and value; converting it to a List makes equality
        // work inside contains().
        val shown = (0 until details.listAdapter!!.count).map { (details.listAdapter!!.getItem(it) as Array<*>).toList() }
        assertTrue(shown.toString(), shown.contains(listOf(details.getString(R.string.credit_account_details_nextDueAmount), "2 450.00 BGN")))
        assertTrue(shown.toString(), shown.contains(listOf(details.getString(R.string.credit_account_details_nextPaymentDate), "10.01.2027")))
    }

    @Test
    fun depositsOpenTheAssetsScreenForDeposits() {
        val (activity, _) = loginToHome(bank)
        more(activity).requireView().findViewById<android.view.View>(R.id.layoutDeposits).performClick()
        val deposits = waitFor<MyAssetsDetailsTransactionsFragment>(activity)
        settle()
        // The factory throws if it is ever asked to create a view model, so this call only returns
        // the one the screen already made.
        val vm = AssetsTestSteps.viewModelOf<MyAssetsDetailsViewModel>(deposits, viewModelFactory<MyAssetsDetailsViewModel> { error("made by the screen") })
        waitUntil("deposit transactions") { vm.stateFlowRowItems.value.any { it is InteractiveTransactionItem } }
        // The screen was opened for the deposit account, not for the account chosen on the home
        // screen.
        assertEquals("6000555001", vm.assetWrapper.account.accCommonInfo.accountNumber)
        assertEquals(2, vm.stateFlowRowItems.value.count { it is InteractiveTransactionItem })
    }
}
