/*
 * Checks three controls on the login screen. The language button changes AppCompatDelegate's
 * application locales. The host does not recreate the activity on its own, so applyAppLocale
 * copies the locale tag into Robolectric's qualifiers and recreates the activity through the
 * controller; texts are then read from the new instance. The become-client button starts a
 * different intent depending on the current language, and the visibility button switches the
 * password field's input type back and forth.
 */
package com.alvobex.dsk_smart_business

import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import android.content.Intent
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The login screen's language, become-client and password-visibility buttons. */
class LoginScreenControlsTest : StandInTest() {

    /** What the OS does with the app's locale request: recreates the activity in that locale. */
    private fun applyAppLocale(): BusinessActivity {
        // The tag gets a leading plus so it is added to the current configuration; for example
        // "en" becomes "+en".
        RuntimeEnvironment.setQualifiers("+" + AppCompatDelegate.getApplicationLocales().toLanguageTags())
        controller.recreate()
        // The recreated activity is a new instance, so callers must use the returned
        // controller.get() and not views of the old one.
        waitUntil("recreated") { controller.get().findViewById<Button>(R.id.buttonLogin) != null }
        return controller.get()
    }

    @Test
    fun languageButtonSwitchesTexts() {
        var activity = launch()
        activity.findViewById<ImageView>(R.id.buttonLang).performClick()
        // The first press from the starting language gives "en", and the second gives "bg", so the
        // button toggles between the two.
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        activity = applyAppLocale()
        assertEquals("Log in", activity.findViewById<Button>(R.id.buttonLogin).text.toString())

        activity.findViewById<ImageView>(R.id.buttonLang).performClick()
        assertEquals("bg", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        activity = applyAppLocale()
        assertEquals("Вход", activity.findViewById<Button>(R.id.buttonLogin).text.toString())
    }

    @Test
    fun becomeClientOpensBrowserInBulgarianAndDiallerInEnglish() {
        val activity = launch()
        activity.findViewById<Button>(R.id.buttonBecomeClient).performClick()
        // nextStartedActivity takes this intent off the queue, so the assertion below sees only
        // the intent of the second press.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        activity.findViewById<ImageView>(R.id.buttonLang).performClick()
        // The activity is not recreated here; the test only needs the locale tag to have changed
        // before the next click.
        waitUntil("language switched") { AppCompatDelegate.getApplicationLocales().toLanguageTags() == "en" }
        activity.findViewById<Button>(R.id.buttonBecomeClient).performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun passwordVisibilityButtonShowsAndHidesThePassword() {
        val activity = launch()
        val password = activity.findViewById<EditText>(R.id.editTextPassword)
        password.setText("secret")
        val button = activity.findViewById<ImageView>(R.id.buttonPassVisibility)
        button.performClick()
        // The full combination of class and variation bits is compared, so any extra flag on the
        // field would also fail.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT, password.inputType)
        button.performClick()
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT, password.inputType)
    }
}
