package com.alvobex.dsk_smart_business.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Takes the SMS Retriever's broadcast and hands the text of the activation SMS to the listener.
 * A timeout or any other status passes nothing on.
 */
class ActivationSmsReceiver : BroadcastReceiver() {

    interface SmsListener {
        fun onSmsReceived(text: String)
    }

    private var listener: SmsListener? = null

    fun setCodeListener(listener: SmsListener) {
        this.listener = listener
    }

    fun removeCodeListener() {
        listener = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { listener?.onSmsReceived(it) }
        }
    }
}
