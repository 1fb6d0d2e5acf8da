/*
 * Shows a confirmation dialog that cannot be cancelled whenever a saved-payment event is handled.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.data.remote.model.SaveNewPaymentModel
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import kotlinx.coroutines.flow.FlowCollector

internal class MyAccountsSavePaymentCollector(
    private val fragment: MyAccountsFragment
) : FlowCollector<OneTimeEvent<SaveNewPaymentModel>> {
    override suspend fun emit(value: OneTimeEvent<SaveNewPaymentModel>) {
        value.handleOneTimeEvent {
            // The dialog is built from the saved payment's data.operations, with true passed as
            // its second argument.
            val dialog: TransferSavedDialog = TransferSavedDialog.newInstance(it.data.operations, true)
            // Setting isCancelable to false stops the back press and outside taps from dismissing
            // the dialog.
            dialog.isCancelable = false
            // The dialog is shown under the tag "dialogTransferSaved" in the fragment's child
            // manager.
            dialog.show(fragment.childFragmentManager, "dialogTransferSaved")
        }
    }
}
