/*
 * Opens the password update screen from Settings and submits its form three times: with new
 * passwords that differ, with a wrong old password, and correctly. Each outcome is read from the
 * alert that the screen shows as a DialogFragment tagged "dialog". closeAlert removes that alert
 * at once, so the next submit finds only its own alert. After the change the app is back at the
 * password login, where the old password is refused and the new one reaches the welcome screen.
 */
package com.alvobex.dsk_smart_business

import android.app.Dialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.TransfersTestSteps.click
import com.alvobex.dsk_smart_business.screen.LoginPassFragment
import com.alvobex.dsk_smart_business.screen.SettingsFragment
import com.alvobex.dsk_smart_business.screen.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** A wrong old password or a mismatch is refused; after a change the next login needs the new one. */
class MorePasswordTest : StandInTest() {

    /**
     * The user name is filled from AuthTestSteps.USER on every submit; the new password and its
     * repeat are separate so that a mismatch can be sent.
     */
    private fun PasswordUpdateFragment.submit(old: String, new: String, again: String) {
        val view = requireView()
        view.findViewById<EditText>(R.id.editText_userName).setText(AuthTestSteps.USER)
        view.findViewById<EditText>(R.id.editText_oldPassword).setText(old)
        view.findViewById<EditText>(R.id.editText_newPassword).setText(new)
        view.findViewById<EditText>(R.id.editText_newPasswordAgain).setText(again)
        click(this, R.id.buttonDoPasswordUpdate)
    }

    /** The shown alert of the screen, or null. */
    private fun PasswordUpdateFragment.alert(): Dialog? =
        (parentFragmentManager.findFragmentByTag("dialog") as DialogFragment?)?.dialog?.takeIf { it.isShowing }

    /**
     * The three alerts put their messages in different views (textViewMore, textViewMore2,
     * textViewMain), so callers pass the view id.
     */
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * dismissNow removes the fragment at once, so alert() returns null until the screen shows a
     * new one.
     */
    private fun PasswordUpdateFragment.closeAlert() {
        (parentFragmentManager.findFragmentByTag("dialog") as DialogFragment).dismissNow()
    }

    @Test
    fun refusedThenChangedAndTheNextLoginNeedsTheNewPassword() {
        val (activity, more) = MoreTestSteps.loginToMore(this)
        click(more, R.id.imageViewSettings)
        click(waitFor<SettingsFragment>(activity), R.id.textPassUpdate)
        val update = waitFor<PasswordUpdateFragment>(activity)

        update.submit(AuthTestSteps.PASSWORD, "NewPass123", "NewPass124")
        // There is no wait: the mismatch is checked on the screen, and its alert is already shown
        // when click returns.
        assertEquals(update.getString(R.string.force_password_change_message_new_passwords_match_error),
            update.alert()!!.text(R.id.textViewMore))
        update.closeAlert()

        update.submit("Wrong1234", "NewPass123", "NewPass123")
        // A wrong old password goes to the server, and the refusal text is the server's, read from
        // a different view than the local mismatch message.
        waitUntil("the server refuses the old password") { update.alert()?.text(R.id.textViewMore2) == "Wrong user name or password." }
        update.closeAlert()

        update.submit(AuthTestSteps.PASSWORD, "NewPass123", "NewPass123")
        waitUntil("password changed") { update.alert()?.text(R.id.textViewMain) == update.getString(R.string.password_has_been_updated) }
        (update.alert() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        val login = waitFor<LoginPassFragment>(activity)
        // Without a password argument the helper logs in with its default password, and the
        // refusal shows that the old one no longer works.
        AuthTestSteps.loginWithPassword(activity)
        waitUntil("old password refused") { AuthTestSteps.text(login, R.id.textViewError) == "Wrong user name or password." }
        AuthTestSteps.loginWithPassword(activity, "NewPass123")
        waitFor<WelcomeFragment>(activity)
    }
}
