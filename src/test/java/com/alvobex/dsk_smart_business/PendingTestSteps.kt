package com.alvobex.dsk_smart_business

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bankstandin.BankStandIn
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.screen.PendingArchiveFragment
import com.alvobex.dsk_smart_business.screen.PendingDetailsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import java.time.Duration

/** Steps the pending-payments tests share. */
object PendingTestSteps {
    const val SIGNING_PIN = "123456"

    /** Logs in and opens the Transfers tab, whose first screen is the pending list. */
    fun openPending(bank: BankStandIn): Pair<BusinessActivity, PendingArchiveFragment> {
        val (activity, _) = AssetsTestSteps.loginToHome(bank)
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_item_transfers
        val pending = waitFor<PendingArchiveFragment>(activity)
        val list = pending.requireView().findViewById<RecyclerView>(R.id.recyclerViewPending)
        waitUntil("pending rows") { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        return activity to pending
    }

    fun row(fragment: Fragment, listId: Int, index: Int): View {
        val list = fragment.requireView().findViewById<RecyclerView>(listId)
        list.scrollToPosition(index)
        waitUntil("row $index") { list.findViewHolderForAdapterPosition(index) != null }
        freshClicks()
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * The app lets one debounced click through every 500 ms, timed app-wide; the looper clock starts
     * anew with each test, so the last click of an earlier test is forgotten first.
     */
    fun freshClicks() {
        val helper = Class.forName("com.alvobex.dsk_smart_business.utils.ClickHelper")
        helper.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        AuthTestSteps.advance(Duration.ofMillis(600))
    }

    /** Opens the details of the pending row [index] and presses its sign / send button. */
    fun signFromDetails(activity: BusinessActivity, pending: PendingArchiveFragment, index: Int): PendingDetailsFragment {
        row(pending, R.id.recyclerViewPending, index).findViewById<View>(R.id.cardViewPayment).performClick()
        AuthTestSteps.advance(Duration.ofSeconds(1))
        val details = waitFor<PendingDetailsFragment>(activity)
        details.requireView().findViewById<View>(R.id.buttonSend).performClick()
        settle()
        return details
    }

    /** Types a code into the ten SMS cells and the signing PIN, as a user would. */
    fun typeCode(fragment: Fragment, code: String, pin: String = SIGNING_PIN) {
        val view = fragment.requireView()
        val cells = listOf(R.id.editTextSms1, R.id.editTextSms2, R.id.editTextSms3, R.id.editTextSms4, R.id.editTextSms5,
            R.id.editTextSms6, R.id.editTextSms7, R.id.editTextSms8, R.id.editTextSms9, R.id.editTextSms10)
        cells.forEachIndexed { i, id -> view.findViewById<EditText>(id).setText(code[i].toString()) }
        view.findViewById<EditText>(R.id.editTextPIN).setText(pin)
        settle()
    }

    fun payment(bank: BankStandIn, id: String): JsonObject? =
        bank.state.getAsJsonArray("payments").map { it.asJsonObject }.firstOrNull { it.get("ID").asString == id }

    fun status(bank: BankStandIn, id: String): String? = payment(bank, id)?.get("status")?.asString

    fun balance(bank: BankStandIn, number: String): String =
        AssetsTestSteps.account(bank, number).getAsJsonObject("accCommonInfo").get("AccountBalance").asString

    /** Presses the confirming button of the alert dialog shown under [tag]. */
    fun confirmDialog(fragment: Fragment, tag: String) {
        waitUntil("dialog $tag") { fragment.childFragmentManager.findFragmentByTag(tag) != null }
        val dialog = fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment
        dialog.requireDialog().findViewById<View>(R.id.buttonOK).performClick()
        settle()
    }
}
