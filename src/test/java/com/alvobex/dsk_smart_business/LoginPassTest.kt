package com.alvobex.dsk_smart_business

import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.alvobex.dsk_smart_business.screen.ActivationSmsFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** Password login from the login screen, through the app's own view model and Retrofit client. */
class LoginPassTest : StandInTest() {

    /**
     * Both fields are set before the click so the login reads their current text. Each call works
     * on the same launched activity, so its error view and button keep their state between calls.
     */
    private fun BusinessActivity.login(user: String, pass: String) {
        findViewById<EditText>(R.id.editTextUsername).setText(user)
        findViewById<EditText>(R.id.editTextPassword).setText(pass)
        findViewById<Button>(R.id.buttonLogin).performClick()
    }

    @Test
    fun wrongPasswordShowsServerMessageThenGoodOneOpensSmsActivation() {
        val activity = launch()
        val error = activity.findViewById<TextView>(R.id.textViewError)

        activity.login("demo", "wrong")
        // The exact text is compared, so this checks that the server's own message is shown, not
        // one of the app's strings.
        waitUntil("server's error shown") { error.text.toString() == "Wrong user name or password." }

        activity.login("demo", "Demo1234")
        // The same demo user with the right password, on a device that is not yet activated, ends
        // with ActivationSmsFragment in the container.
        waitUntil("unknown device goes to SMS activation") {
            activity.supportFragmentManager.findFragmentById(R.id.container) is ActivationSmsFragment
        }
    }

    @Test
    fun emptyFieldIsNotSent() {
        val activity = launch()
        activity.login("demo", "")
        // There is no wait: the empty field is caught on the screen itself, and the error is
        // already set when the click returns.
        assertEquals(activity.getString(R.string.landing_empty_field_error),
            activity.findViewById<TextView>(R.id.textViewError).text.toString())
    }

    @Test
    fun repeatedWrongPasswordsShowTheWait() {
        val activity = launch()
        val button = activity.findViewById<Button>(R.id.buttonLogin)
        // Each round waits until the button is usable again or already shows a countdown (text
        // with a colon), so no click is sent while an answer is still pending.
        repeat(4) { i ->
            activity.login("demo", "wrong$i")
            waitUntil("answer $i") { button.isEnabled || button.text.contains(":") }
        }
        // After the fourth refusal the button must be both disabled and showing its countdown.
        waitUntil("countdown on the login button") { !button.isEnabled && button.text.contains(":") }
    }
}
