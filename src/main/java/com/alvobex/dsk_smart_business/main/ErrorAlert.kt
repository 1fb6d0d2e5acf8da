/*
 * Shows error dialogs through AlertDialogFragment on the given fragment manager, each titled with
 * the error title string and a code line built from the code label plus a number. Server errors
 * show the code they are given, while other errors get a random nine-digit code.
 */
package com.alvobex.dsk_smart_business.main

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alvobex.dsk_smart_business.AlertDialogFragment
import com.alvobex.dsk_smart_business.R
import java.security.SecureRandom

class ErrorAlert(val context: Context, private val fragmentManager: FragmentManager) {

    fun showServerError(errorCode: Int, errorMessage: String) {
        AlertDialogFragment.newInstance(
            null,
            context.getString(R.string.alert_dialog_error_title),
            context.getString(R.string.error_dialog_string_code) + errorCode,
            errorMessage,
            null,
            false,
            null,
            context.getString(android.R.string.ok),
            null
        ).show(fragmentManager, "dialog")
    }

    fun showOnErrorAlert(message: String) {
        // nextInt(900000000) yields 0 to 899999999, so adding 100000000 gives 100000000 to
        // 999999999, which is always nine digits.
        val randomNo = SecureRandom().nextInt(900000000) + 100000000
        AlertDialogFragment.newInstance(
            null,
            context.getString(R.string.alert_dialog_error_title),
            context.getString(R.string.error_dialog_string_code) + randomNo,
            message,
            null,
            true,
            null,
            context.getString(android.R.string.ok),
            null
        ).show(fragmentManager, "dialog")
    }

}
