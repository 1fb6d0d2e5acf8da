package com.alvobex.dsk_smart_business

import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.PendingTestSteps.balance
import com.alvobex.dsk_smart_business.PendingTestSteps.openPending
import com.alvobex.dsk_smart_business.PendingTestSteps.signFromDetails
import com.alvobex.dsk_smart_business.PendingTestSteps.status
import org.junit.Assert.assertEquals
import org.junit.Test

/** Sign and send a transfer between own accounts; both balances change. */
class PendingOwnAccountsTest : StandInTest() {

    @Test
    fun ownAccountsTransferSignedAndSent() {
        val (activity, pending) = openPending(bank)
        // Opens the details of pending row 1 and presses its send button.
        val details = signFromDetails(activity, pending, 1)
        waitUntil("sent at the stand-in") { status(bank, "PO-1002") == "archive" }
        waitUntil("success shown") { details.childFragmentManager.findFragmentByTag("dialogSendSuccess") != null }
        assertEquals("24150.75", balance(bank, "1000123456"))
        assertEquals("50.00", balance(bank, "1000123458"))
    }
}
