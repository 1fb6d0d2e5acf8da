package com.alvobex.dsk_smart_business

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.PendingTestSteps.openPending
import com.alvobex.dsk_smart_business.PendingTestSteps.row
import com.alvobex.dsk_smart_business.PendingTestSteps.status
import com.alvobex.dsk_smart_business.PendingTestSteps.typeCode
import com.alvobex.dsk_smart_business.screen.PendingFragmentBulkInfo
import com.alvobex.dsk_smart_business.screen.PendingFragmentBulkReview
import com.alvobex.dsk_smart_business.screen.PendingFragmentBulkSignSend
import org.junit.Assert.assertEquals
import org.junit.Test

/** Select two pending payments, look at them on the review screen, sign and send them in bulk. */
class PendingBulkTest : StandInTest() {

    @Test
    fun twoPaymentsSignedAndSentInBulk() {
        val (activity, pending) = openPending(bank)
        row(pending, R.id.recyclerViewPending, 0).findViewById<View>(R.id.linearCheckBox).performClick()
        row(pending, R.id.recyclerViewPending, 2).findViewById<View>(R.id.linearCheckBox).performClick()
        // The two checkbox clicks only post work to the paused main looper; settle runs it before
        // the Confirm button's visibility is read.
        settle()
        val confirm = pending.requireView().findViewById<View>(R.id.buttonConfirm)
        assertEquals(View.VISIBLE, confirm.visibility)
        confirm.performClick()

        val info = waitFor<PendingFragmentBulkInfo>(activity)
        // Two items on the info screen show that exactly the two ticked rows were carried over.
        assertEquals(2, info.requireView().findViewById<RecyclerView>(R.id.recyclerViewBulkInfo).adapter!!.itemCount)
        info.requireView().findViewById<View>(R.id.buttonSign).performClick()
        var signSend = waitFor<PendingFragmentBulkSignSend>(activity)
        waitUntil("SMS entry") { signSend.requireView().findViewById<View>(R.id.layoutEnterSms).visibility == View.VISIBLE }

        signSend.requireView().findViewById<View>(R.id.buttonReview).performClick()
        val review = waitFor<PendingFragmentBulkReview>(activity)
        assertEquals(2, review.requireView().findViewById<RecyclerView>(R.id.recyclerViewBulkInfo).adapter!!.itemCount)
        review.requireView().findViewById<View>(R.id.buttonClose).performClick()
        // The sign-send fragment is looked up again after the review closes, so the code is typed
        // into the screen now shown and not into the reference held from before the detour.
        signSend = waitFor<PendingFragmentBulkSignSend>(activity)

        typeCode(signSend, bank.smsLog.last())
        signSend.requireView().findViewById<View>(R.id.buttonSign).performClick()
        waitUntil("result shown") { signSend.requireView().findViewById<View>(R.id.linearForResult).visibility == View.VISIBLE }
        assertEquals("archive", status(bank, "PO-1001"))
        assertEquals("archive", status(bank, "PO-1004"))
        // The untouched payment must still be pending, which proves the bulk send took only the
        // selected rows.
        assertEquals("pending", status(bank, "PO-1002"))
    }
}
