/*
 * Opens PendingDetailsFragment for the chosen item in the fragment's current mMode, then dismisses
 * the row dropdown.
 */
package com.alvobex.dsk_smart_business.screen

import android.widget.PopupWindow
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel
import com.alvobex.dsk_smart_business.databinding.DropdownPendingBinding
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import kotlinx.coroutines.delay

suspend fun pendingArchiveEditAction(
    binding: DropdownPendingBinding,
    fragment: PendingArchiveFragment,
    item: PendingPaymentsModel.Data.Item,
    dropdownWindow: PopupWindow
) {
    // Both menu entries lose their listeners before the 300 ms suspension, so a second tap can't
    // start another action; if the launching scope is cancelled during the delay, neither
    // navigation nor dismissal happens.
    binding.textDetails.setOnClickListener(null)
    binding.textDelete.setOnClickListener(null)
    delay(300)
    fragment.replaceFragment(
        PendingDetailsFragment.newInstance(
            item,
            fragment.mMode
        ), true
    )
    dropdownWindow.dismiss()
}
