/*
 * Covers three ways a session ends or is blocked, each starting from a password login. Logout from
 * More must return to the password screen and also empty the bank's session list. Sessions cleared
 * at the bank in the middle of the flow must bring up the session dialog and lead back to login. A
 * maintenance value set at the bank must send the login to the maintenance screen instead of into
 * the app.
 */
package com.alvobex.dsk_smart_business

import androidx.fragment.app.DialogFragment
import com.alvobex.dsk_smart_business.AuthTestSteps.loginWithPassword
import com.alvobex.dsk_smart_business.AuthTestSteps.pressPin
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.screen.ActivationPinFragment
import com.alvobex.dsk_smart_business.screen.LoginPassFragment
import com.alvobex.dsk_smart_business.screen.MaintenanceFragment
import com.alvobex.dsk_smart_business.screen.WelcomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test

/** Log out from More; a session the server ended; the maintenance screen. */
class AuthSessionTest : StandInTest() {

    @Test
    fun logoutFromMoreEndsTheSession() {
        AuthTestSteps.activatedDevice(bank)
        // With the invite off, the login goes straight to Welcome rather than to the PIN
        // activation.
        BusinessApplication.appContainer.prefsDefault!!.pinBiometricInvite = false
        val activity = launch()
        waitFor<LoginPassFragment>(activity)
        loginWithPassword(activity)
        waitFor<WelcomeFragment>(activity)
        assertTrue(bank.sessions.isNotEmpty())

        AuthTestSteps.logoutFromMore(activity)
        waitFor<LoginPassFragment>(activity)
        // The screen change happens first; the server-side logout is a separate request whose
        // effect is polled.
        AuthTestSteps.waitUntil("Logout at the server") { bank.sessions.isEmpty() }
    }

    @Test
    fun anEndedSessionShowsTheSessionDialog() {
        AuthTestSteps.activatedDevice(bank)
        val activity = launch()
        waitFor<LoginPassFragment>(activity)
        loginWithPassword(activity)
        val activation = waitFor<ActivationPinFragment>(activity)
        // Cleared after login but before the PIN is registered, so the registration request meets
        // a session the server no longer knows.
        bank.sessions.clear()
        pressPin(activation, "135790")
        pressPin(activation, "135790")

        // The dialog is looked up in the activity's own fragment manager under its tag, and it
        // must actually be showing.
        AuthTestSteps.waitUntil("session dialog") {
            (activity.supportFragmentManager.findFragmentByTag("dialogSessionReset") as? DialogFragment)?.dialog?.isShowing == true
        }
        waitFor<LoginPassFragment>(activity)
    }

    @Test
    fun maintenanceShowsTheMaintenanceScreen() {
        // Set before launch; with it, the password login ends on the maintenance screen instead of
        // Welcome.
        bank.maintenance = 201
        val activity = launch()
        waitFor<LoginPassFragment>(activity)
        loginWithPassword(activity)
        waitFor<MaintenanceFragment>(activity)
    }
}
