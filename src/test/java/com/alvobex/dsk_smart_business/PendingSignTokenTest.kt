package com.alvobex.dsk_smart_business

import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.PendingTestSteps.openPending
import com.alvobex.dsk_smart_business.PendingTestSteps.signFromDetails
import com.alvobex.dsk_smart_business.PendingTestSteps.status
import com.alvobex.dsk_smart_business.screen.SignSoftwareTokenFragment
import com.alvobex.dsk_smart_business.screen.TransferEndStatusFragment
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Test

/** Sign with the software token, confirmed through the stand-in, and send. */
class PendingSignTokenTest : StandInTest() {

    /** What the token app would do: confirm the waiting request at the stand-in. */
    private fun confirmOnTokenApp(): Int {
        // The lambda writes the response code into this captured var; join makes that write
        // visible before it is returned.
        var code = 0
        val thread = Thread {
            val connection = URL("https://bank.example/BUSINESS/standin/confirmToken").openConnection() as HttpsURLConnection
            code = connection.responseCode
            connection.inputStream.close()
        }
        thread.start()
        thread.join()
        return code
    }

    @Test
    fun signedWithTokenAndSent() {
        // Editing the user object in place before openPending means the login reads the
        // software-token settings.
        AssetsTestSteps.user(bank).getAsJsonObject("token").apply {
            addProperty("signatureMethod", "SWT")
            addProperty("certificateAvailableFlag", "0")
            addProperty("softwareTokenAvailable", "1")
        }
        val (activity, pending) = openPending(bank)
        signFromDetails(activity, pending, 2)
        waitFor<SignSoftwareTokenFragment>(activity)
        // Half a second of real time lets background work run, so the pending check shows nothing
        // was sent before confirmation.
        Thread.sleep(500)
        assertEquals("pending", status(bank, "PO-1004"))

        assertEquals(200, confirmOnTokenApp())
        // A 15-second limit, since after confirmation the app must notice it and send before the
        // end-status screen replaces the container.
        waitUntil("token confirmed and sent", 15_000) { activity.supportFragmentManager.findFragmentById(R.id.container) is TransferEndStatusFragment }
        assertEquals("archive", status(bank, "PO-1004"))
    }
}
