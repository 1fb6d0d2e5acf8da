/*
 * Opens the non-cancelable delete confirmation for a pending payment chosen from the row dropdown,
 * then closes the dropdown.
 */
package com.alvobex.dsk_smart_business.screen

import android.widget.PopupWindow
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.databinding.DropdownPendingBinding
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialogNew
import com.alvobex.dsk_smart_business.main.alert.Icon
import kotlinx.coroutines.delay

suspend fun pendingArchiveDeleteAction(
    binding: DropdownPendingBinding,
    text: String,
    fragment: PendingArchiveFragment,
    dropdownWindow: PopupWindow
) {
    // Clearing both menu listeners first makes further taps on either entry do nothing while this
    // coroutine waits.
    binding.textDetails.setOnClickListener(null)
    binding.textDelete.setOnClickListener(null)
    delay(300)
    val dialog = BusinessAlertDialogNew.newInstance(
        Icon.NONE,
        text,
        "dialogDelete",
        fragment.getString(R.string.descr_delete_button),
        R.color.colorAccentNew,
        fragment.getString(R.string.descr_delete_back),
        R.color.blue_new,
        false
    )
    // Not cancelable, so back or an outside tap can't close it without a button; it is shown on
    // childFragmentManager, where PendingArchiveFragment.onCreate registers its dialogDelete
    // result listener.
    dialog.isCancelable = false
    dialog.show(fragment.childFragmentManager, "dialogDelete")
    dropdownWindow.dismiss()
}
