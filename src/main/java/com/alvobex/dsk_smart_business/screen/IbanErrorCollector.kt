/*
 * Stores each IBAN error resource value that is emitted on the fragment's mResourceIbanError
 * field.
 */
package com.alvobex.dsk_smart_business.screen

import kotlinx.coroutines.flow.FlowCollector

internal class IbanErrorCollector(
    private val fragment: TransferOtherBeneficiaryFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.mResourceIbanError = value
    }
}
