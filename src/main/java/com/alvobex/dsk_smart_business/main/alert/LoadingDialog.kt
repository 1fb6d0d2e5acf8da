/*
 * A plain dialog showing the dialog_progress layout.
 */
package com.alvobex.dsk_smart_business.main.alert

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.alvobex.dsk_smart_business.R

class LoadingDialog(private val context: Context) : AlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)
        // The view is set before super.onCreate, so the dialog builds its content with it.
        setView(view)
        super.onCreate(savedInstanceState)
    }
}
