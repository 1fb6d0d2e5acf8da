package com.alvobex.dsk_smart_business.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

object Redirect {
    const val NO_CARDS_URL = "https://bank-portal.example/page/default.aspx?xml_id=/bg-BG/.corporate&returnToUrl=/bg-BG/02Corporate/09Requests/CardRequest/"
    /**
     * Kept as a string so the leading zero stays.
     */
    const val PHONE_BECOME_A_CLIENT = "070000000"
    const val URL_BECOME_A_CLIENT = "https://onboarding.example/business-onboarding/Request"
}

/**
 * Opens the link in the browser or whatever app handles it.
 */
fun redirectExternalLink(fragment: Fragment, url: String) {
    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Opens the dialler with the number filled in; the user still places the call.
 */
fun redirectToPhone(fragment: Fragment, number: String) {
    try {
        fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    } catch (ignored: ActivityNotFoundException) {
        // No dialer is installed on this device.
    }
}
