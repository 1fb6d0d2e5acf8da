/*
 * Fills the beneficiary form from a one-time transfer event, putting the event data's IBAN, name,
 * description and additional description into the matching edit fields.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent

import kotlinx.coroutines.flow.FlowCollector

internal class BlankDataCollector(
    private val fragment: TransferOtherBeneficiaryFragment
) : FlowCollector<OneTimeEvent<NewTransferData>> {
    override suspend fun emit(event: OneTimeEvent<NewTransferData>) {
        event.handleOneTimeEvent {
            // Calling setText also fires any text watchers attached to these fields, such as the
            // before-text watchers that record the previous value.
            fragment.binding.editTextIBAN.setText(it.toIBAN)
            fragment.binding.editTextName.setText(it.toName)
            fragment.binding.editTextDescription.setText(it.description)
            fragment.binding.editTextAdditional.setText(it.descriptionOptional)
        }
    }
}
