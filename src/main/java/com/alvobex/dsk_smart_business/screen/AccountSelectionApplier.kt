/*
 * Applies a picked source account to the transfer screen after a 500 ms pause, then hides the
 * bottom sheet whether or not an account was picked.
 */
package com.alvobex.dsk_smart_business.screen

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alvobex.dsk_smart_business.utils.AccountWrapper
import kotlinx.coroutines.delay

class AccountSelectionApplier(
    private val fragment: TransferOtherEntryFragment,
    private val model: AccountWrapper
) {
    suspend fun apply() {
        delay(500)
        fragment.mViewModel.resetFromAccountError()
        // Rates and the limit check are recomputed only when an account was chosen, using the
        // amount text as currently typed.
        if (model.account != null) {
            fragment.mViewModel.setFromAccount(model)
            fragment.mViewModel.calculateRatesAmount(
                fragment.binding.editTextAmount.text.toString()
            )
            fragment.checkLimitAmountError(fragment.binding.editTextAmount.text)
        }
        fragment.mSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
