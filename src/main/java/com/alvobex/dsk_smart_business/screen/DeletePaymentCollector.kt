/*
 * Handles a successful payment deletion on the pending screen. It removes the row at the
 * fragment's stored delete position and shows a confirmation toast. Once the list is empty, it
 * rebuilds the screen.
 */
package com.alvobex.dsk_smart_business.screen

import android.widget.Toast
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.model.DeletePaymentModel
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import kotlinx.coroutines.flow.FlowCollector

class DeletePaymentCollector(private val fragment : PendingArchiveFragment): FlowCollector<OneTimeEvent<DeletePaymentModel>> {

    override suspend fun emit(it: OneTimeEvent<DeletePaymentModel>) {
        handleOneTimeEvent(it) {
            // The event carries no position, so mPaymentDeletePos must already hold the deleted
            // row's index when this runs.
            fragment.mPendingAdapter.removeItem(fragment.mPaymentDeletePos)
            Toast.makeText(fragment.context,fragment.getString(R.string.delete_pending_text_toast), Toast.LENGTH_LONG).show()
            if (fragment.mPendingAdapter.getAllItems().isEmpty()) {
                // Removing the fragment and replacing it with a fresh instance reloads the screen
                // instead of leaving an empty list on display.
                fragment.removeFragment()
                fragment.replaceFragment(PendingArchiveFragment.newInstance(), true)
            }
        }
    }
}
