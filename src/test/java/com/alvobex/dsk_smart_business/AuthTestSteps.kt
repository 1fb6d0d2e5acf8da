/*
 * Collects the steps that the UI tests share. Bank setup helpers edit the installations of the
 * bank state's first user. The waiting helpers pump Robolectric's main looper while real time
 * passes, because requests finish on other threads. The input helpers find views on the fragment
 * currently in the container and click them, draining the looper after each action. Callers run a
 * step and then wait for the next screen with waitFor.
 */
package com.alvobex.dsk_smart_business

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import bankstandin.BankStandIn
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.screen.MoreFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** Steps the login-area tests share: start the app, wait for screens, type like a user. */
object AuthTestSteps {
    const val USER = "demo"
    const val PASSWORD = "Demo1234"

    /** Marks this device as activated for the demo user, as a finished SMS activation leaves it. */
    fun activatedDevice(bank: BankStandIn, id: String = "test-device") {
        val device = JsonObject().apply { addProperty("installationID", id) }
        // Appends to the first user's installations, while device() reads index 0; the two agree
        // only when that list was empty before.
        bank.state.getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("installations").add(device)
        // The same id goes into the prefs so the app presents itself as that installation.
        BusinessApplication.appContainer.prefsDefault!!.installationId = id
    }

    fun device(bank: BankStandIn): JsonObject =
        bank.state.getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("installations")[0].asJsonObject

    fun settle() {
        // Runs only main-looper tasks that are due now; it does not wait for background work.
        ShadowLooper.idleMainLooper()
    }

    /** Runs the main looper until [condition] holds; requests run on IO threads in real time. */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The timeout uses the wall clock because requests on IO threads progress in real time,
        // not in looper time.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // The looper is idled before each check so that results posted by finished requests
            // are applied. After a 20 ms real sleep, the looper clock is advanced by 20 ms so that
            // delayed tasks also come due. With the default 10000 ms this gives roughly 500
            // rounds.
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        fail("timed out waiting for $what")
    }

    fun top(activity: BusinessActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.container)

    inline fun <reified T : Fragment> waitFor(activity: BusinessActivity): T {
        // Requiring isResumed means the view exists and the fragment is active. The message's top
        // fragment is captured once, before waiting starts, so it names what was shown at the
        // call, not at the timeout.
        waitUntil("${T::class.simpleName}, shown: ${top(activity)}") { top(activity) is T && top(activity)!!.isResumed }
        return top(activity) as T
    }

    fun loginWithPassword(activity: BusinessActivity, password: String = PASSWORD) {
        // Assumes the fragment on top is the password screen.
        val view = top(activity)!!.requireView()
        view.findViewById<EditText>(R.id.editTextUsername).setText(USER)
        view.findViewById<EditText>(R.id.editTextPassword).setText(password)
        view.findViewById<Button>(R.id.buttonLogin).performClick()
        settle()
    }

    /** Presses the PIN keyboard's digit keys of [digits] on the screen [fragment]. */
    fun pressPin(fragment: Fragment, digits: String) {
        // Key buttons are mapped by their label, and with duplicate labels the last one wins. A
        // character that has no key makes getValue throw.
        val keys = fragment.requireView().findViewById<View>(R.id.containerKeyboard).allViews
            .filterIsInstance<AppCompatButton>().associateBy { it.text.toString() }
        // The looper is drained after each press so each digit is handled before the next arrives.
        digits.forEach { keys.getValue(it.toString()).performClick(); settle() }
    }

    fun text(fragment: Fragment, id: Int): String =
        fragment.requireView().findViewById<TextView>(id).text.toString()

    /** The More tab's exit button and the confirmation dialog's yes. */
    fun logoutFromMore(activity: BusinessActivity) {
        // Selecting the item is what switches to the More tab.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_item_more
        val more = waitFor<MoreFragment>(activity)
        more.requireView().findViewById<View>(R.id.imageViewExit).performClick()
        settle()
        // The cast fails if the dialog was not added under this tag in MoreFragment's child
        // manager.
        val dialog = more.childFragmentManager.findFragmentByTag("dialogLogOut") as DialogFragment
        dialog.requireDialog().findViewById<Button>(R.id.buttonOK).performClick()
        settle()
    }

    fun advance(duration: Duration) {
        // Advances only the looper clock, running tasks that fall due within the duration, without
        // any real sleep.
        ShadowLooper.idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
    }
}
