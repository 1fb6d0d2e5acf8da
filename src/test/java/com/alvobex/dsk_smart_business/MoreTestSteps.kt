package com.alvobex.dsk_smart_business

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.screen.MoreFragment
import com.alvobex.dsk_smart_business.screen.WelcomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowLooper

/** Steps the More-tab tests share. */
object MoreTestSteps {

    /** Logs in with [password] on the login screen shown. */
    fun login(activity: BusinessActivity, password: String = AuthTestSteps.PASSWORD) {
        activity.findViewById<EditText>(R.id.editTextUsername).setText(AuthTestSteps.USER)
        activity.findViewById<EditText>(R.id.editTextPassword).setText(password)
        activity.findViewById<Button>(R.id.buttonLogin).performClick()
        settle()
    }

    /** Logs in on an activated device and opens the More tab. */
    fun loginToMore(test: StandInTest): Pair<BusinessActivity, MoreFragment> {
        AuthTestSteps.activatedDevice(test.bank)
        BusinessApplication.appContainer.prefsDefault!!.pinBiometricInvite = false
        val activity = test.launch()
        login(activity)
        waitFor<WelcomeFragment>(activity)
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_item_more
        return activity to waitFor(activity)
    }

    /** Runs the main looper, without moving its clock, until [done] holds (10 s at most). */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    inline fun <reified T : Fragment> waitFor(activity: BusinessActivity): T {
        waitUntil("${T::class.simpleName}, shown: ${AuthTestSteps.top(activity)}") {
            AuthTestSteps.top(activity).let { it is T && it.isResumed }
        }
        return AuthTestSteps.top(activity) as T
    }

    fun click(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        settle()
    }
}
