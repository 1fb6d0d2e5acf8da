package com.alvobex.dsk_smart_business

import android.view.View
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.PendingTestSteps.balance
import com.alvobex.dsk_smart_business.PendingTestSteps.openPending
import com.alvobex.dsk_smart_business.PendingTestSteps.signFromDetails
import com.alvobex.dsk_smart_business.PendingTestSteps.status
import com.alvobex.dsk_smart_business.PendingTestSteps.typeCode
import com.alvobex.dsk_smart_business.screen.SignSmsFragment
import com.alvobex.dsk_smart_business.screen.TransferEndStatusFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** Sign a pending payment with the SMS code and send it; a wrong code is refused. */
class PendingSignSmsTest : StandInTest() {

    @Test
    fun wrongCodeRefusedThenSignedAndSent() {
        val (activity, pending) = openPending(bank)
        signFromDetails(activity, pending, 0)
        val sign = waitFor<SignSmsFragment>(activity)
        val code = bank.smsLog.last()
        // typeCode writes code[0] to code[9] into the ten cells, so a different length would fail
        // there.
        assertEquals(10, code.length)

        // Only the first digit is changed: "0xxxxxxxxx" becomes "1xxxxxxxxx", and any other first
        // digit, for example "7xxxxxxxxx", becomes "0xxxxxxxxx". The result always differs from
        // the real code and keeps ten digits.
        typeCode(sign, if (code.startsWith("0")) "1" + code.drop(1) else "0" + code.drop(1))
        sign.requireView().findViewById<View>(R.id.buttonSign).performClick()
        waitUntil("wrong code shown") { sign.requireView().findViewById<View>(R.id.layoutError).visibility == View.VISIBLE }
        assertEquals("pending", status(bank, "PO-1001"))

        // This press with the error still shown comes before retyping; settle runs what it posts
        // so the cells are typed into the screen's next state.
        sign.requireView().findViewById<View>(R.id.buttonSign).performClick()
        settle()
        typeCode(sign, code)
        sign.requireView().findViewById<View>(R.id.buttonSign).performClick()
        waitFor<TransferEndStatusFragment>(activity)
        assertEquals("archive", status(bank, "PO-1001"))
        assertEquals("22850.75", balance(bank, "1000123456"))
    }
}
