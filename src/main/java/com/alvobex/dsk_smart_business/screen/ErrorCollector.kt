/*
 * Turns error events into a user-facing toast on the pending screen, but only for one specific
 * message.
 */
package com.alvobex.dsk_smart_business.screen

import android.widget.Toast
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector(private val fragment: PendingArchiveFragment): FlowCollector<OneTimeEvent<String>> {

    override suspend fun emit(it: OneTimeEvent<String>) {
        handleOneTimeEvent(it) {
            // Only this exact text produces a toast. Any other string, including a close variant,
            // shows nothing.
            if (it == "Payment not deleted!")
                Toast.makeText(
                    fragment.context,
                    fragment.getString(R.string.pending_text_toast_error_delete),
                    Toast.LENGTH_LONG
                ).show()
        }
    }
}
