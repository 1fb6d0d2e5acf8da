/*
 * Shows or hides the fragment's no-from-accounts message from an emitted Int that is either zero
 * or a string resource id.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.core.view.isVisible
import com.alvobex.dsk_smart_business.R

import kotlinx.coroutines.flow.FlowCollector

class ErrorAccountsCollector(
    private val fragment: TransferOtherEntryFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {

        // Zero means there is no error, so the message is hidden and getString is never called
        // with an id of 0.
        if (value == 0) {
            fragment.binding.textViewNoFromAccounts.isVisible = false
        } else {

            // Only these three ids set and show the message. Any other non-zero value reaches the
            // empty else branch, so the view keeps its current text and visibility.
            when (value) {
                R.string.transfer_dsk_no_permissions -> {
                    fragment.binding.textViewNoFromAccounts.setText(fragment.getString(value))
                    fragment.binding.textViewNoFromAccounts.isVisible = true
                }
                R.string.transfer_dsk_no_permissions_account -> {
                    fragment.binding.textViewNoFromAccounts.setText(fragment.getString(value))
                    fragment.binding.textViewNoFromAccounts.isVisible = true
                }

                R.string.transfer_blank_no_account_found -> {
                    fragment.binding.textViewNoFromAccounts.setText(fragment.getString(value))
                    fragment.binding.textViewNoFromAccounts.isVisible = true
                }

                else -> {

                }

            }
        }

    }

}
