/*
 * Follows one account from a home-screen card into its transactions screen, observed through
 * MyAssetsDetailsViewModel. It checks the first load (two holds, an expand row, fourteen posted
 * transactions with a title per date). It then applies an incoming-only filter from the bottom
 * sheet and waits for the reload. Next it opens and closes the account's info dialog from the
 * pager. Last it walks up from a transaction amount to its clickable row to open the details
 * screen. The steps share the fragment and view model, so they must run in this order: the filter
 * changes the rows the later steps see.
 */
package com.alvobex.dsk_smart_business

import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.AssetsTestSteps.loginToHome
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.data.local.assets.InteractiveTransactionItem
import com.alvobex.dsk_smart_business.data.local.assets.MemoHoldExpandItem
import com.alvobex.dsk_smart_business.data.local.assets.TitleItem
import com.alvobex.dsk_smart_business.data.local.assets.TransactionGroup
import com.alvobex.dsk_smart_business.presenter.MyAssetsDetailsViewModel
import com.alvobex.dsk_smart_business.presenter.viewModelFactory
import com.alvobex.dsk_smart_business.screen.MyAssetsDetailsTransactionsFragment
import com.alvobex.dsk_smart_business.screen.TransactionDetailsFragment
import com.alvobex.dsk_smart_business.screen.TransactionsFilterBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Open an account from the home screen: its transactions grouped by date, loaded again
 * with a filter, one transaction's details and the account's info dialog.
 */
class AssetsTransactionsTest : StandInTest() {

    @Test
    fun accountTransactionsFilterDetailsAndInfo() {
        val (activity, welcome) = loginToHome(bank)
        val list = welcome.requireView().findViewById<RecyclerView>(R.id.recyclerViewData)
        waitUntil("account card") { list.allViews.any { it.id == R.id.cardViewWelcomeAccount && it.isShown } }
        // The first shown card is the main account, as the account-number assertion below
        // confirms.
        list.allViews.first { it.id == R.id.cardViewWelcomeAccount && it.isShown }.performClick()

        val assets = waitFor<MyAssetsDetailsTransactionsFragment>(activity)
        // The factory throws if used, so this only retrieves the view model the screen already
        // created.
        val vm = AssetsTestSteps.viewModelOf<MyAssetsDetailsViewModel>(assets, viewModelFactory<MyAssetsDetailsViewModel> { error("made by the screen") })
        // A local function, so each call reads the view model's current state rather than a
        // snapshot.
        fun items() = vm.stateFlowRowItems.value.filterIsInstance<InteractiveTransactionItem>().map { it.transaction }
        // Holds can arrive before posted transactions, so the wait is for a posted one.
        waitUntil("transactions") { items().any { it.transactionGroup == TransactionGroup.TRANSACTION } }
        assertEquals("1000123456", vm.assetWrapper.account.accCommonInfo.accountNumber)

        // Two of the three holds, an expand row, then the posted ones under one title per date.
        assertEquals(2, items().count { it.transactionGroup == TransactionGroup.HOLD })
        assertEquals(1, vm.stateFlowRowItems.value.count { it is MemoHoldExpandItem })
        val posted = items().filter { it.transactionGroup == TransactionGroup.TRANSACTION }
        assertEquals(14, posted.size)
        val titles = vm.stateFlowRowItems.value.filterIsInstance<TitleItem>().map { it.title }
        // Every distinct effective date among the posted transactions has its own title row.
        assertTrue(titles.containsAll(posted.map { it.effectiveDate }.distinct()))

        // The filter sheet: incoming only, loaded again from the stand-in.
        assets.requireView().findViewById<View>(R.id.buttonFilter).performClick()
        settle()
        val sheet = assets.childFragmentManager.findFragmentByTag("filterBottomSheet") as TransactionsFilterBottomSheet
        sheet.requireView().findViewById<View>(R.id.buttonFilterIn).performClick()
        sheet.requireView().findViewById<View>(R.id.buttonConfirm).performClick()
        waitUntil("incoming only") {
            // isNotEmpty rules out matching an empty list during the reload, since all() is true
            // on an empty list.
            items().isNotEmpty() && items().all { it.transactionType == "CR" }
        }
        // Five of the earlier fourteen posted transactions are credits.
        assertEquals(5, items().count { it.transactionGroup == TransactionGroup.TRANSACTION })

        // The account's info dialog from the pager card.
        val pager = assets.requireView().findViewById<View>(R.id.pagerMyAssets)
        waitUntil("account card in pager") { pager.allViews.any { it.id == R.id.imageAccountGoFullDetails && it.isShown } }
        // Only shown icons are considered, because the pager can hold pages that are not
        // displayed.
        pager.allViews.first { it.id == R.id.imageAccountGoFullDetails && it.isShown }.performClick()
        settle()
        val info = assets.childFragmentManager.findFragmentByTag("dialogAssetDetailsTransactions") as DialogFragment
        // Info rows fill after the dialog opens, so the test polls for the IBAN text.
        waitUntil("info rows") { AssetsTestSteps.texts(info.requireView()).contains("BG18ALVB91501000123456") }
        info.requireView().findViewById<View>(R.id.imageViewClose).performClick()
        // The dialog is closed before the list is used, so the next clicks reach the transactions
        // screen.
        settle()

        // One transaction's details.
        val rows = assets.requireView().findViewById<RecyclerView>(R.id.recyclerTransactions)
        fun isRow(it: View) = it.id == R.id.textViewTransactionAmount && it.isShown
        waitUntil("transaction row") { rows.allViews.any(::isRow) }
        val row = rows.allViews.first(::isRow) as TextView
        var clickable: View = row
        // The amount view itself is not the click target; the loop climbs parents to the row
        // layout, and it would fail on a cast if no ancestor had that id.
        while (clickable.id != R.id.layoutMain) clickable = clickable.parent as View
        clickable.performClick()
        val details = waitFor<TransactionDetailsFragment>(activity)
        // Only checks that the details screen drew an amount, not its value.
        assertTrue(AuthTestSteps.text(details, R.id.textAmount).isNotBlank())
    }
}
