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
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.remote.model.LoginModel
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.google.gson.JsonObject
import java.time.Duration

/** Steps the transfer tests share. */
object TransfersTestSteps {

    /**
     * Signs the demo user in at the stand-in and hands the app the login answer's data, as a
     * finished login leaves them, then opens [screen] the way the Transfers tab's choices do.
     */
    inline fun <reified T : Fragment> StandInTest.openAfterLogin(bank: BankStandIn, screen: Fragment): Pair<BusinessActivity, T> {
        val user = bank.state.getAsJsonArray("users")[0].asJsonObject
        val company = user.getAsJsonArray("companies")[0].asJsonObject
        val token = user.getAsJsonObject("token")
        UserData.set(LoginModel(
            sessionID = bank.newSession(user).id,
            clientNumber = user.get("clientNumber").asString,
            customerName = user.get("customerName").asString,
            representedCompanyClientNumber = company.get("RepresentedCompanyClientNumber").asString,
            representedCompanyName = company.get("RepresentedCompanyName").asString,
            signatureMethod = token.get("signatureMethod").asString,
            certificateAvailableFlag = token.get("certificateAvailableFlag").asString,
            softwareTokenAvailable = token.get("softwareTokenAvailable").asString,
            isEuroAdopted = if (bank.state.has("isEuroAdopted")) bank.state.get("isEuroAdopted").asString else "Adopted"
        ))
        val activity = launch()
        activity.replaceFragment(screen, true)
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
