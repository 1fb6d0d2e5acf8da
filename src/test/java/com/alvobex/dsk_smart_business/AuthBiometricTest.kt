/*
 * Drives fingerprint activation and fingerprint login end to end through the app's screens. Each
 * test first sets what the shadowed biometric manager reports, marks the device as activated at
 * the bank, launches the activity, and logs in with the password. It then skips the PIN activation
 * to reach the biometric activation screen. With no sensor, tapping Activate must leave both the
 * bank's device record and the prompt untouched. With a sensor, the in-memory keystore is
 * installed before launch, and the @After hook removes it so that no keys carry over into the next
 * test.
 */
package com.alvobex.dsk_smart_business

import android.hardware.biometrics.BiometricManager
import android.widget.Button
import androidx.biometric.AuthTestFingerprint
import com.alvobex.dsk_smart_business.AuthTestSteps.loginWithPassword
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.screen.ActivationBioFragment
import com.alvobex.dsk_smart_business.screen.ActivationPinFragment
import com.alvobex.dsk_smart_business.screen.LoginPassFragment
import com.alvobex.dsk_smart_business.screen.WelcomeFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * Fingerprint login. The host has no sensor: without one the activation does nothing; with
 * Robolectric's biometric manager reporting a strong sensor the code runs through the server's
 * secret, the keystore cipher and the prefs, and only the finger itself is simulated.
 */
class AuthBiometricTest : StandInTest() {
    @After
    fun noKeystore() = AuthTestKeyStore.uninstall()

    /** Robolectric's biometric manager reports a working sensor unless told otherwise. */
    private fun sensor(present: Boolean) {
        // Both the can-authenticate flag and the authenticator type are set, so the app sees
        // either a strong sensor or no authenticator at all.
        val manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(manager).apply {
            setCanAuthenticate(present)
            setAuthenticatorType(if (present) BiometricManager.Authenticators.BIOMETRIC_STRONG else 0)
        }
    }

    /**
     * Expects the password screen, logs in, and taps Skip on the PIN activation so the flow moves
     * on; it returns the biometric screen only once it is resumed.
     */
    private fun reachBiometricActivation(activity: BusinessActivity): ActivationBioFragment {
        waitFor<LoginPassFragment>(activity)
        loginWithPassword(activity)
        waitFor<ActivationPinFragment>(activity).requireView().findViewById<Button>(R.id.buttonSkip).performClick()
        return waitFor<ActivationBioFragment>(activity)
    }

    @Test
    fun withoutASensorActivationDoesNothing() {
        sensor(present = false)
        AuthTestSteps.activatedDevice(bank)
        val activity = launch()
        reachBiometricActivation(activity).requireView().findViewById<Button>(R.id.buttonActivate).performClick()
        // When activation does nothing there is no state to poll for, so a fixed real-time pause
        // gives any background work a chance to run before the looper is drained and the absence
        // checks are made.
        Thread.sleep(500)
        settle()
        assertFalse(AuthTestSteps.device(bank).has("bio"))
        assertFalse(AuthTestFingerprint.promptShown(activity))
    }

    @Test
    fun fingerprintIsActivatedThenUsedToLogIn() {
        sensor(present = true)
        // Installed before launch so that the key the app generates for the cipher is found under
        // the provider name it asks for.
        AuthTestKeyStore.install()
        AuthTestSteps.activatedDevice(bank)
        val first = launch()
        val bio = reachBiometricActivation(first)
        bio.requireView().findViewById<Button>(R.id.buttonActivate).performClick()
        AuthTestSteps.waitUntil("fingerprint prompt") { AuthTestFingerprint.promptShown(first) }
        AuthTestFingerprint.touch(first)
        waitFor<WelcomeFragment>(first)
        // Activation must leave three traces: the bio flag on the bank's device record, the
        // default prefs flag, and the encrypted secret in the biometric prefs.
        assertTrue(AuthTestSteps.device(bank).has("bio"))
        assertTrue(BusinessApplication.appContainer.prefsDefault!!.biometricActivated)
        assertNotNull(BusinessApplication.appContainer.prefsBiometric!!.ciphertextWrapper)
        // Runs the first activity to the end of its lifecycle, so the second launch has to rebuild
        // its state from those prefs.
        controller.pause().stop().destroy()

        // The next start offers the fingerprint at once.
        val activity = launch()
        waitFor<LoginPassFragment>(activity)
        // No button is pressed here: the login screen itself must raise the prompt now that
        // fingerprint login is activated.
        AuthTestSteps.waitUntil("fingerprint prompt") { AuthTestFingerprint.promptShown(activity) }
        AuthTestFingerprint.touch(activity)
        waitFor<WelcomeFragment>(activity)
    }
}
