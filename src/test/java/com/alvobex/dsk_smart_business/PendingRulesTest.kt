package com.alvobex.dsk_smart_business

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.PendingTestSteps.openPending
import com.alvobex.dsk_smart_business.PendingTestSteps.payment
import com.alvobex.dsk_smart_business.PendingTestSteps.signFromDetails
import com.alvobex.dsk_smart_business.PendingTestSteps.status
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel
import com.alvobex.dsk_smart_business.presenter.PendingArchiveViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Rules the jobs rest on: an archived payment can't be deleted; a payment already signed is sent without a code. */
class PendingRulesTest : StandInTest() {

    @Test
    fun archivedPaymentIsNotDeleted() {
        val (_, pending) = openPending(bank)
        val vm = ViewModelProvider(pending, PendingArchiveViewModel.factory)[PendingArchiveViewModel::class.java]
        // The item carries only an ID; the refusal is judged by the toast text and the unchanged
        // status, not by any screen state.
        vm.initDeletePayment("PO-0901", PendingPaymentsModel.Data.Item(ID = "PO-0901"))
        val refused = pending.getString(R.string.pending_text_toast_error_delete)
        waitUntil("refusal shown") { ShadowToast.getTextOfLatestToast() == refused }
        assertEquals("archive", status(bank, "PO-0901"))
    }

    @Test
    fun signedPaymentIsSentWithoutCode() {
        val (activity, pending) = openPending(bank)
        val codes = bank.smsLog.size
        // The radio3 filter leaves a single row, which the later checks show is PO-1003.
        pending.requireView().findViewById<View>(R.id.radio3).performClick()
        settle()
        assertEquals(1, pending.requireView().findViewById<RecyclerView>(R.id.recyclerViewPending).adapter!!.itemCount)
        val details = signFromDetails(activity, pending, 0)
        waitUntil("sent") { status(bank, "PO-1003") == "archive" }
        waitUntil("success shown") { details.childFragmentManager.findFragmentByTag("dialogSendSuccess") != null }
        // Exactly one new SMS is logged over the whole flow, and no code is typed anywhere in this
        // test.
        assertEquals(codes + 1, bank.smsLog.size)
        // The order still has a single signature entry, so sending did not add a second one.
        assertEquals(1, payment(bank, "PO-1003")!!.getAsJsonObject("PaymentOrderSignatures").getAsJsonArray("Item").size())
    }
}
