package com.alvobex.dsk_smart_business

import android.content.Intent
import android.widget.EditText
import androidx.core.view.allViews
import com.alvobex.dsk_smart_business.AuthTestSteps.loginWithPassword
import com.alvobex.dsk_smart_business.AuthTestSteps.text
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.screen.ActivationPinFragment
import com.alvobex.dsk_smart_business.screen.ActivationSmsFragment
import com.alvobex.dsk_smart_business.screen.LoginPassFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A password login on an unknown device asks for the SMS code, which activates it. */
class AuthActivationTest : StandInTest() {

    @Test
    fun unknownDeviceIsActivatedWithTheSmsCode() {
        // Starts the app without the activated-device step the assets tests use.
        val activity = launch()
        waitFor<LoginPassFragment>(activity)
        loginWithPassword(activity)
        val sms = waitFor<ActivationSmsFragment>(activity)
        // Only the masked number reaches the screen's arguments.
        assertEquals("+359******456", sms.requireArguments().getString(ActivationSmsFragment.MOBILE_NUMBER))

        // A wrong code typed into the six cells shows the server's error.
        val cells = sms.requireView().findViewById<android.view.ViewGroup>(R.id.constraintSmsCells)
            .allViews.filterIsInstance<EditText>().toList()
        "000000".forEachIndexed { i, digit -> cells[i].setText(digit.toString()) }
        AuthTestSteps.waitUntil("wrong-code error") { text(sms, R.id.textViewError) == "Wrong activation code." }

        // The right code arrives by SMS: the SMS Retriever's broadcast fills the cells and sends it.
        val code = bank.smsLog.last()
        // The broadcast is sent with SEND_PERMISSION as the receiver permission, so the app must
        // hold it for the receiver to get the intent.
        shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        activity.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your activation code is $code"),
            SmsRetriever.SEND_PERMISSION
        )
        // Moves the test clock so the broadcast's handling, and any delayed work it posts, runs
        // before the cells are read.
        AuthTestSteps.advance(Duration.ofSeconds(3))
        // The whole code appears split across the cells, in order.
        assertEquals(code, cells.joinToString("") { it.text })

        val pin = waitFor<ActivationPinFragment>(activity)
        assertEquals(true, pin.requireArguments().getBoolean(ActivationPinFragment.FRESH_ACTIVATION))
        val registered = AuthTestSteps.device(bank).get("installationID").asString
        assertEquals(registered, BusinessApplication.appContainer.prefsDefault!!.installationId)
    }
}
