/*
 * Installs a click listener whose action runs only inside ClickHelper.ifClickAvailable's block.
 */
package com.alvobex.dsk_smart_business.utils

import android.view.View

fun View.setOnClickListenerDebounced(
    action: (View) -> Unit
) {
    setOnClickListener { view ->
        ClickHelper.ifClickAvailable {
            action(view)
        }
    }
}
