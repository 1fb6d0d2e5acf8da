package com.alvobex.dsk_smart_business

import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import bankstandin.BankStandIn
import com.alvobex.dsk_smart_business.AuthTestSteps.loginWithPassword
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.screen.LoginPassFragment
import com.alvobex.dsk_smart_business.screen.WelcomeFragment
import com.google.gson.JsonObject

/** Steps the home-screen and assets tests share. */
object AssetsTestSteps {

    /** An activated device logs in with the password and lands on the home screen. */
    fun loginToHome(bank: BankStandIn): Pair<BusinessActivity, WelcomeFragment> {
        AuthTestSteps.activatedDevice(bank)
        BusinessApplication.appContainer.prefsDefault!!.pinBiometricInvite = false
        val activity = StandInTest.launchApp()
        waitFor<LoginPassFragment>(activity)
        loginWithPassword(activity)
        return activity to waitFor<WelcomeFragment>(activity)
    }

    /** The view model a fragment made with `by viewModels { factory }` (same default key). */
    inline fun <reified VM : androidx.lifecycle.ViewModel> viewModelOf(fragment: Fragment, factory: ViewModelProvider.Factory): VM =
        ViewModelProvider(fragment, factory)[VM::class.java]

    /** Texts of the shown TextViews under [view]. */
    fun texts(view: View): List<String> =
        view.allViews.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    fun account(bank: BankStandIn, number: String): JsonObject =
        bank.state.getAsJsonArray("accounts").map { it.asJsonObject }
            .first { it.getAsJsonObject("accCommonInfo").get("AccountNumber").asString == number }

    fun user(bank: BankStandIn): JsonObject = bank.state.getAsJsonArray("users")[0].asJsonObject
}
