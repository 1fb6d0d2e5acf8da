/*
 * Logs in to the More tab, opens the contacts screen and presses three of its cards with touch
 * events. It then reads the intents the activity started from Robolectric's shadow. The
 * head-office card's map intent is started only once the package manager knows an app that
 * resolves it. So that card is pressed twice, before and after such an app is registered.
 */
package com.alvobex.dsk_smart_business

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.TransfersTestSteps.click
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The contact cards start the host's dialler, mail and map apps. */
class MoreContactsTest : StandInTest() {

    /**
     * A down event and an up event 50 ms apart at the same point form a tap, so the card gets the
     * touch stream a finger would give and not only a click call.
     */
    private fun press(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        settle()
    }

    @Test
    fun callMailAndMap() {
        val (activity, more) = MoreTestSteps.loginToMore(this)
        click(more, R.id.layoutContacts)
        val view = waitFor<ContactsFragment>(activity).requireView()
        val shadow = shadowOf(activity)

        press(view.findViewById(R.id.contactsFragment_cardView_universalNumber))
        // nextStartedActivity takes the oldest started intent off the queue, so each press is
        // checked against its own intent.
        val call = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:0700000000", call.data.toString())

        press(view.findViewById(R.id.contactsFragment_cardView_email))
        val mail = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:business@bank.example", mail.data.toString())

        // The address goes to a map app only when the host has one.
        val geo = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=10.000,10.000(Example+Bank)"))
        press(view.findViewById(R.id.contactsFragment_cardView_headOffices))
        // Null here: with no app resolving the geo intent, nothing is started.
        assertEquals(null, shadow.nextStartedActivity)
        // The resolve info is registered for this exact geo intent, so only an intent that matches
        // it resolves.
        shadowOf(activity.packageManager).addResolveInfoForIntent(geo, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "host.maps"; name = "host.maps.Map" }
        })
        press(view.findViewById(R.id.contactsFragment_cardView_headOffices))
        // Only the data Uri is compared, so the screen may build its own intent with other flags
        // or extras.
        assertEquals(geo.data, shadow.nextStartedActivity.data)
    }
}
