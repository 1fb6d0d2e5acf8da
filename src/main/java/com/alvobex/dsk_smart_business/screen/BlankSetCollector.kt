/*
 * Locks the beneficiary IBAN and name fields when the flow emits true, by disabling both and
 * dimming them to half opacity.
 */
package com.alvobex.dsk_smart_business.screen

import kotlinx.coroutines.flow.FlowCollector

internal class BlankSetCollector(
    private val fragment: TransferOtherBeneficiaryFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Beneficiary IBAN and name become read-only once set
        if (value) {
            fragment.binding.editTextIBAN.isEnabled = false
            fragment.binding.editTextIBAN.alpha = 0.5f
            fragment.binding.editTextName.isEnabled = false
            fragment.binding.editTextName.alpha = 0.5f
        }
    }
}
