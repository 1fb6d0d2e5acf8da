/*
 * Keeps one shared, non-cancelable LoadingDialog for all callers, and skips show while one is
 * already up. Saving state dismisses and drops the dialog and sets ARG_PROGRESS_SHOWN in the
 * bundle so that a caller can show it again.
 */
package com.alvobex.dsk_smart_business.main

import android.content.Context
import android.os.Bundle
import com.alvobex.dsk_smart_business.main.alert.LoadingDialog

object LoadingDialogHelper {

    private var pDialog: LoadingDialog? = null
    const val ARG_PROGRESS_SHOWN = "ARG_PROGRESS_SHOWN"

    fun showProgressDialog(context: Context) {
        if (pDialog != null && pDialog!!.isShowing) return

        pDialog = LoadingDialog(context)
        pDialog!!.setCancelable(false)
        pDialog!!.show()
    }

    fun saveProgressDialog(outState: Bundle) {
        if (pDialog != null && pDialog!!.isShowing) {
            pDialog!!.dismiss()
            pDialog = null
            outState.putBoolean(ARG_PROGRESS_SHOWN, true)
        }
    }

    /**
     * Dismisses but keeps the reference, so the next show call sees isShowing as false and builds
     * a new dialog.
     */
    fun hideProgressDialog() {
        if (pDialog != null && pDialog!!.isShowing) pDialog!!.dismiss()
    }
}
