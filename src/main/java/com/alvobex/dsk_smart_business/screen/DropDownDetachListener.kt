/*
 * Dismisses a showing popup when the view this listener is registered on detaches from the window,
 * and only then unregisters itself from anchorView; if the popup had already closed, the listener
 * stays registered and runs again on the next detach.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.View
import android.widget.PopupWindow

class DropDownDetachListener(
    private val dropdownWindow: PopupWindow,
    private val anchorView: View
) : View.OnAttachStateChangeListener {

    override fun onViewDetachedFromWindow(v: View) {
        if (dropdownWindow.isShowing) {
            dropdownWindow.dismiss()
            anchorView.removeOnAttachStateChangeListener(this)
        }
    }

    override fun onViewAttachedToWindow(v: View) {}
}
