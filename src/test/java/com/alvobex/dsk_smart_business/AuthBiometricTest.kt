package com.alvobex.dsk_smart_business

import android.hardware.biometrics.BiometricManager
import android.widget.Button
import androidx.biometric.AuthTestFingerprint
import com.alvobex.dsk_smart_business.AuthTestSteps.loginWithPassword
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * Job 3: fingerprint login. The host has no sensor: without one the activation does nothing; with
 * Robolectric's biometric manager reporting a strong sensor the code runs through the server's
 * secret, the keystore cipher and the prefs, and only the finger itself is simulated.
 */
class AuthBiometricTest : StandInTest() {
    @After
    fun noKeystore() = AuthTestKeyStore.uninstall()

    private fun reachBiometricActivation(activity: BusinessActivity): ActivationBioFragment {
        waitFor<LoginPassFragment>(activity)
        loginWithPassword(activity)
        waitFor<ActivationPinFragment>(activity).requireView().findViewById<Button>(R.id.buttonSkip).performClick()
        return waitFor<ActivationBioFragment>(activity)
    }

    @Test
    fun withoutASensorActivationDoesNothing() {
        AuthTestSteps.activatedDevice(bank)
        val activity = AuthTestSteps.launch()
        reachBiometricActivation(activity).requireView().findViewById<Button>(R.id.buttonActivate).performClick()
        Thread.sleep(500)
        settle()
        assertFalse(AuthTestSteps.device(bank).has("bio"))
        assertFalse(AuthTestFingerprint.promptShown(activity))
    }

    @Test
    fun fingerprintIsActivatedThenUsedToLogIn() {
        val sensor = Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
        sensor.setCanAuthenticate(true)
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        AuthTestKeyStore.install()
        AuthTestSteps.activatedDevice(bank)
        val first = Robolectric.buildActivity(BusinessActivity::class.java).setup()
        val bio = reachBiometricActivation(first.get())
        bio.requireView().findViewById<Button>(R.id.buttonActivate).performClick()
        AuthTestSteps.waitUntil("fingerprint prompt") { AuthTestFingerprint.promptShown(first.get()) }
        AuthTestFingerprint.touch(first.get())
        waitFor<WelcomeFragment>(first.get())
        assertTrue(AuthTestSteps.device(bank).has("bio"))
        assertTrue(BusinessApplication.appContainer.prefsDefault!!.biometricActivated)
        assertNotNull(BusinessApplication.appContainer.prefsBiometric!!.ciphertextWrapper)
        first.pause().stop().destroy()

        // The next start offers the fingerprint at once.
        val activity = AuthTestSteps.launch()
        waitFor<LoginPassFragment>(activity)
        AuthTestSteps.waitUntil("fingerprint prompt") { AuthTestFingerprint.promptShown(activity) }
        AuthTestFingerprint.touch(activity)
        waitFor<WelcomeFragment>(activity)
    }
}
