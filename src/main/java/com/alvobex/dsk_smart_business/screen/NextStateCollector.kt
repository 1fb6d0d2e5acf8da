/*
 * Moves forward from the beneficiary screen when the view model signals next. On a true value, it
 * writes the instant-payment switch state into the view model and reads the transfer details. It
 * then opens the summary, budget or bank recipient screen, depending on the current transfer
 * state. Finally, it resets the next flag.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.data.local.NewTransferState
import com.alvobex.dsk_smart_business.navigation.replaceFragment

import kotlinx.coroutines.flow.FlowCollector

internal class NextStateCollector(
    private val fragment: TransferOtherBeneficiaryFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) return

        // This runs before the transfer details are read, so the details are taken after the
        // switch state has been updated.
        fragment.mViewModel.updateBlinkSwitchPaymentSystem(fragment.binding.switchInstant.isChecked)

        val transferDetails = fragment.mViewModel.getTransferDetails()
        // The next screen depends on the transfer type
        when (fragment.mViewModel.stateFlowScreenState.value) {
            NewTransferState.DSK,
            NewTransferState.BG_IBAN,
            NewTransferState.BG_IBAN_BLINK,
            NewTransferState.BG_EUR,
            NewTransferState.TARGET_2,
            NewTransferState.SEPA,
            NewTransferState.SEPA_INSTANT -> {
                fragment.replaceFragment(
                    TransferOtherSummaryFragment.newInstance(transferDetails),
                    true
                )
            }
            NewTransferState.BUDGET,
            NewTransferState.DSK_BUDGET -> {
                fragment.replaceFragment(
                    TransferOtherBudgetFragment.newInstance(transferDetails),
                    true
                )
            }
            NewTransferState.SWIFT -> {
                fragment.replaceFragment(
                    TransferOtherBankRecipientFragment.newInstance(transferDetails),
                    true
                )
            }
            else -> Unit
        }
        // The reset runs after any navigation and also for states that match no branch.
        fragment.mViewModel.resetStateNext()
    }
}
