package com.alvobex.dsk_smart_business

import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import bankstandin.BankStandIn
import com.alvobex.dsk_smart_business.AuthTestSteps.advance
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.google.gson.JsonObject
import java.time.Duration

/** Steps the transfer tests share. */
object TransfersTestSteps {

    /**
     * Logs in, opens the Transfers tab and its New transfer sheet, and taps [choice] there
     * (R.id.buttonMyAccounts, R.id.buttonDsk or R.id.buttonTemplates), as a user starts a transfer.
     */
    inline fun <reified T : Fragment> newTransfer(bank: BankStandIn, choice: Int): Pair<BusinessActivity, T> {
        val (activity, pending) = PendingTestSteps.openPending(bank)
        click(pending, R.id.buttonNewTransfer)
        dialog(pending, "dialogBottomSheet").requireDialog().findViewById<View>(choice).performClick()
        settle()
        return activity to AuthTestSteps.waitFor<T>(activity)
    }

    fun view(fragment: Fragment, id: Int): View = fragment.requireView().findViewById(id)

    fun click(fragment: Fragment, id: Int) {
        view(fragment, id).performClick()
        settle()
    }

    fun type(fragment: Fragment, id: Int, text: String) {
        (view(fragment, id) as TextView).text = text
        settle()
    }

    /** Taps the account row named [name] in the accounts sheet (the selection waits 500 ms). */
    fun pickAccount(fragment: Fragment, name: String) {
        waitUntil("row $name") { rowOf(fragment, name) != null }
        rowOf(fragment, name)!!.performClick()
        advance(Duration.ofMillis(600))
        settle()
    }

    private fun rowOf(fragment: Fragment, name: String): View? =
        view(fragment, R.id.recyclerAccounts).allViews.filterIsInstance<TextView>()
            .firstOrNull { it.id == R.id.textName && it.text.toString() == name }?.parent as View?

    /** The dialog shown under [tag] on the fragment's child manager, once it is there. */
    fun dialog(fragment: Fragment, tag: String): DialogFragment {
        waitUntil("dialog $tag") { fragment.childFragmentManager.findFragmentByTag(tag) != null }
        settle()
        return fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    fun pendingPayments(bank: BankStandIn): List<JsonObject> =
        bank.state.getAsJsonArray("payments").map { it.asJsonObject }.filter { it.get("status").asString == "pending" }

    fun document(payment: JsonObject): JsonObject = payment.getAsJsonObject("Document")
}
