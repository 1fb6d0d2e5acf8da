/*
 * Walks a PIN through its whole life on the real screens. It is set after a password login,
 * including one mismatched confirmation. The test then checks that the bank and the default prefs
 * both record the PIN, skips the fingerprint offer, and logs out from More. The next login must
 * come up on the PIN screen, refuse a wrong PIN with the server's message, and accept the right
 * one.
 */
package com.alvobex.dsk_smart_business

import android.widget.Button
import com.alvobex.dsk_smart_business.AuthTestSteps.loginWithPassword
import com.alvobex.dsk_smart_business.AuthTestSteps.pressPin
import com.alvobex.dsk_smart_business.AuthTestSteps.text
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.screen.ActivationBioFragment
import com.alvobex.dsk_smart_business.screen.ActivationPinFragment
import com.alvobex.dsk_smart_business.screen.LoginPassFragment
import com.alvobex.dsk_smart_business.screen.LoginPinFragment
import com.alvobex.dsk_smart_business.screen.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Activate a PIN after login, log out, log in with it; a wrong PIN shows the server's error. */
class AuthPinTest : StandInTest() {

    @Test
    fun pinIsActivatedThenUsedToLogIn() {
        AuthTestSteps.activatedDevice(bank)
        val activity = launch()
        waitFor<LoginPassFragment>(activity)
        loginWithPassword(activity)

        val activation = waitFor<ActivationPinFragment>(activity)
        pressPin(activation, "135790")
        assertEquals(activity.getString(R.string.pin_activate_confirm), text(activation, R.id.textActivatePin))
        // A wrong confirmation shows the mismatch error; the screen stays in confirmation, so the
        // next six digits are compared with 135790 again.
        pressPin(activation, "135791")
        assertEquals(activity.getString(R.string.pin_mismatch), text(activation, R.id.textViewError))
        pressPin(activation, "135790")

        val bio = waitFor<ActivationBioFragment>(activity)
        // Both traces exist before the fingerprint screen appears: the bank's device record and
        // the local flag.
        assertTrue(AuthTestSteps.device(bank).has("pin"))
        assertTrue(BusinessApplication.appContainer.prefsDefault!!.pinActivated)
        bio.requireView().findViewById<Button>(R.id.buttonSkip).performClick()
        waitFor<WelcomeFragment>(activity)

        AuthTestSteps.logoutFromMore(activity)
        // With a PIN activated, logout leads to the PIN login instead of the password screen.
        val login = waitFor<LoginPinFragment>(activity)
        pressPin(login, "111111")
        // The text is compared with a literal rather than a string resource, so it has to come
        // from the server's response.
        AuthTestSteps.waitUntil("wrong-PIN error") { text(login, R.id.textViewError) == "Wrong PIN." }
        pressPin(login, "135790")
        waitFor<WelcomeFragment>(activity)
    }
}
