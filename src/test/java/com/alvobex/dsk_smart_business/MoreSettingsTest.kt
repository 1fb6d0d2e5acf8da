/*
 * Drives the Settings screen reached from More. One test checks that the PIN and fingerprint
 * switches open their activation screens and that backing out leaves the PIN switch off. It then
 * sets pinActivated directly, checks that the switch shows it, and checks that turning the switch
 * off clears it. The other test turns dark mode on, checks that it is stored and set as the
 * default night mode, then recreates the activity and measures its colours.
 */
package com.alvobex.dsk_smart_business

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.text
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.TransfersTestSteps.click
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.screen.ActivationBioFragment
import com.alvobex.dsk_smart_business.screen.ActivationPinFragment
import com.alvobex.dsk_smart_business.screen.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The PIN and fingerprint switches open their activation screens; dark mode is stored and applied. */
class MoreSettingsTest : StandInTest() {

    /** The night mode is process-wide: each test starts in day mode, as the app does by default. */
    @Before
    fun dayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * The generic waitFor takes SettingsFragment from the return type.
     */
    private fun settings(activity: BusinessActivity, more: androidx.fragment.app.Fragment): SettingsFragment {
        click(more, R.id.imageViewSettings)
        return waitFor(activity)
    }

    @Test
    fun pinAndFingerprintSwitchesOpenTheirActivationAndSwitchOff() {
        val (activity, more) = MoreTestSteps.loginToMore(this)
        var settings = settings(activity, more)
        // "Ivan" is the person name the bank data gives the logged-in user.
        assertEquals("Ivan", text(settings, R.id.textPersonName))

        click(settings, R.id.switchPin)
        waitFor<ActivationPinFragment>(activity)
        // Going back from the activation screen leaves activation undone, so the rebuilt settings
        // view must show the PIN switch unchecked.
        activity.supportFragmentManager.popBackStack()
        // After the asynchronous pop the settings fragment is awaited again, and its new view is
        // used rather than the old reference's.
        settings = waitFor(activity)
        assertFalse(settings.requireView().findViewById<SwitchCompat>(R.id.switchPin).isChecked)

        click(settings, R.id.switchBiometric)
        waitFor<ActivationBioFragment>(activity)
        activity.supportFragmentManager.popBackStack()
        settings = waitFor(activity)

        // An activated PIN shows as on; switching it off disables it.
        val prefs = BusinessApplication.appContainer.prefsDefault!!
        // pinActivated is set straight in the preferences; the switch shows it only after Settings
        // is built again.
        prefs.pinActivated = true
        // The test goes back to More and into Settings again so the screen reads pinActivated
        // anew.
        activity.supportFragmentManager.popBackStack()
        settings = settings(activity, waitFor<com.alvobex.dsk_smart_business.screen.MoreFragment>(activity))
        val pin = settings.requireView().findViewById<SwitchCompat>(R.id.switchPin)
        assertTrue(pin.isChecked)
        // Clicking the checked switch must clear pinActivated; settle lets the switch's listener
        // run first.
        pin.performClick()
        settle()
        assertFalse(prefs.pinActivated)
    }

    @Test
    fun darkModeIsStoredAndApplied() {
        val (activity, more) = MoreTestSteps.loginToMore(this)
        val switch = settings(activity, more).requireView().findViewById<SwitchCompat>(R.id.switchDarkMode)
        // The switch is marked pressed before the click, as it would be during a real touch.
        switch.isPressed = true
        switch.performClick()
        settle()
        assertTrue(BusinessApplication.appContainer.prefsDefault!!.darkMode)
        // Both the stored flag and AppCompatDelegate's default mode are checked, because the
        // switch is expected to change each of them.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // Recreated in night mode, as the system does: dark backgrounds, light text.
        controller.recreate()
        settle()
        val night = controller.get()
        // The container's parent carries the screen background, and the cast shows that the
        // background is a plain colour.
        val screen = night.findViewById<View>(R.id.container).parent as View
        // Luminance runs from 0 for black to 1 for white, so a value below 0.1 means a dark
        // background and above 0.7 means light text.
        assertTrue(Color.luminance((screen.background as ColorDrawable).color) < 0.1f)
        val title = waitFor<SettingsFragment>(night).requireView().findViewById<TextView>(R.id.textPersonName)
        assertTrue(Color.luminance(title.currentTextColor) > 0.7f)
    }
}
