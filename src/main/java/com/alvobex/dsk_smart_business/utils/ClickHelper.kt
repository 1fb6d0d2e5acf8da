package com.alvobex.dsk_smart_business.utils

import android.os.SystemClock

// click buttons once and wait for 500 ms and click again
internal object ClickHelper {
    /**
     * Shared by all callers, so any accepted click blocks every other click for 500 ms.
     */
    private var lastClickTime: Long = 0
    private const val CLICK_DELAY_MILLIS = 500L
    fun ifClickAvailable(action: () -> Unit) {

        if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY_MILLIS) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()
        action.invoke()

    }
}
