/*
 * Fragment extensions that show preset alerts in the fragment's child fragment manager. Each uses
 * the same string as both request key and tag, so showing one again reuses that name.
 */
package com.alvobex.dsk_smart_business.main.alert

import androidx.fragment.app.Fragment
import com.alvobex.dsk_smart_business.R

/**
 * Alert icon, no-connection message and a single close button.
 */
fun Fragment.showNoConnectionDialog() {
    BusinessAlertDialogNew.newInstance(
        icon = Icon.ALERT,
        message = getString(R.string.dialog_no_connection),
        requestKey = "dialogNoConnection",
        positiveButton = getString(R.string.dialog_no_connection_close)
    ).show(this.childFragmentManager, "dialogNoConnection")
}

/**
 * Asks for confirmation with a yes button and a fallback button coloured with primary_text.
 */
fun Fragment.showLogOutAlert() {
    BusinessAlertDialogNew.newInstance(
        icon = Icon.ALERT,
        message = getString(R.string.are_you_sure_log_out_msg),
        requestKey = "dialogLogOut",
        positiveButton = getString(R.string.after_first_activation_touch_yes_button),
        fallbackButton = getString(R.string.inboxContent_alertDialog_negativeBnt),
        fallbackButtonColor = R.color.primary_text
    ).show(this.childFragmentManager, "dialogLogOut")
}
