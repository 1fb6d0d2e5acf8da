package com.alvobex.dsk_smart_business

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.AuthTestSteps.advance
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.PendingTestSteps.confirmDialog
import com.alvobex.dsk_smart_business.PendingTestSteps.openPending
import com.alvobex.dsk_smart_business.PendingTestSteps.row
import com.alvobex.dsk_smart_business.PendingTestSteps.status
import com.alvobex.dsk_smart_business.data.local.PredefinedDatePeriods
import com.alvobex.dsk_smart_business.presenter.PendingArchiveViewModel
import com.alvobex.dsk_smart_business.screen.PendingArchiveFragment
import com.alvobex.dsk_smart_business.screen.PendingDetailsFragment
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The pending list and the archive (filtered by dates), a payment's details, deleting a pending one. */
class PendingListTest : StandInTest() {

    @Test
    fun listsFilterDetailsAndDelete() {
        val (activity, pending) = openPending(bank)
        val view = pending.requireView()
        // Sign-and-send is the first list: the three payments that may be signed.
        assertEquals(3, view.findViewById<RecyclerView>(R.id.recyclerViewPending).adapter!!.itemCount)

        view.findViewById<View>(R.id.buttonArchive).performClick()
        val archive = view.findViewById<RecyclerView>(R.id.recyclerViewArchive)
        // The archive list is filled but hidden until its tab is chosen, so the wait asks for both
        // two rows and a shown list.
        waitUntil("archive rows") { archive.adapter!!.itemCount == 2 && archive.isShown }

        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // With the same owner and view model class, the provider returns the instance the fragment
        // observes, so calling it drives the visible archive list without going through the date
        // picker.
        val vm = ViewModelProvider(pending, PendingArchiveViewModel.factory)[PendingArchiveViewModel::class.java]
        // SimpleDateFormat parses in the JVM's default time zone, and Locale.US only fixes the
        // pattern's parsing; the range narrows the two archived rows to one.
        vm.initGetPaymentOrdersArchiveRequest(PredefinedDatePeriods.FROM_TO_DATE, Pair(day.parse("2026-12-01")!!, day.parse("2026-12-15")!!))
        waitUntil("archive of 1..15 December") { archive.adapter!!.itemCount == 1 }
        val archived = row(pending, R.id.recyclerViewArchive, 0)
        assertEquals("Epsilon Rent Ltd.", archived.findViewById<TextView>(R.id.textPaymentName).text.toString())

        view.findViewById<View>(R.id.buttonPending).performClick()
        row(pending, R.id.recyclerViewPending, 0).findViewById<View>(R.id.cardViewPayment).performClick()
        // The card click schedules the navigation on the paused looper clock, so the clock is
        // moved one second before waiting for the details screen.
        advance(Duration.ofSeconds(1))
        val details = waitFor<PendingDetailsFragment>(activity)
        assertEquals("Beta Logistics Ltd.", AuthTestSteps.text(details, R.id.toTransferName))
        // Only the currency suffix is checked, so the amount's number formatting is left out of
        // the test.
        assertTrue(AuthTestSteps.text(details, R.id.textViewAmount).endsWith("BGN"))

        details.requireView().findViewById<View>(R.id.buttonDelete).performClick()
        // The delete confirmation is posted with a delay; 400 ms of looper time lets it appear
        // before confirmDialog looks for the tag in the details' child manager.
        advance(Duration.ofMillis(400))
        confirmDialog(details, "dialogDelete")
        waitUntil("deleted at the stand-in") { status(bank, "PO-1001") == null }
        // After deletion the app goes back to the pending list.
        waitFor<PendingArchiveFragment>(activity)
        assertNull(PendingTestSteps.payment(bank, "PO-1001"))
    }

    @Test
    fun aPeriodPickedJustBeforeLeavingTheAppStillClosesTheFilter() {
        val (_, pending) = openPending(bank)
        pending.requireView().findViewById<View>(R.id.buttonArchive).performClick()
        pending.requireView().findViewById<View>(R.id.textFilterDate).performClick()
        settle()
        val filter = pending.childFragmentManager.findFragmentByTag("dialogAssetsFilter") as DialogFragment
        filter.requireDialog().findViewById<View>(R.id.textViewTransactionsLastWeek).performClick()
        // The app goes to the background within the filter's half-second closing delay.
        controller.pause().stop()
        // One second of looper time is more than the half-second closing delay, so the delayed
        // close comes due while the activity is stopped.
        advance(Duration.ofSeconds(1))
        controller.restart().resume()
        settle()
        // No dialog under the filter's tag after restart means the postponed close still ran once
        // the app came back.
        assertNull(pending.childFragmentManager.findFragmentByTag("dialogAssetsFilter"))
    }
}
