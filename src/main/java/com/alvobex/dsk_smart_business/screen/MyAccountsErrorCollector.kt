/*
 * Turns each error event from the view model into an error alert dialog shown over the accounts
 * fragment.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialogNew
import com.alvobex.dsk_smart_business.main.alert.Icon
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import kotlinx.coroutines.flow.FlowCollector

internal class MyAccountsErrorCollector(
    private val fragment: MyAccountsFragment
) : FlowCollector<OneTimeEvent<String>> {
    override suspend fun emit(value: OneTimeEvent<String>) {
        // The event's string is never read, so every error shows the same generic title taken from
        // alert_dialog_error_title.
        value.handleOneTimeEvent {
            // The third argument and the show tag are both "fallbackDialog", so the dialog is
            // registered in childFragmentManager under that tag.
            val dialog = BusinessAlertDialogNew.newInstance(
                Icon.ERROR,
                fragment.getString(R.string.alert_dialog_error_title),
                "fallbackDialog"
            )

            // Using childFragmentManager scopes the dialog to this fragment rather than to the
            // activity.
            dialog.show(fragment.childFragmentManager, "fallbackDialog")
        }
    }
}
