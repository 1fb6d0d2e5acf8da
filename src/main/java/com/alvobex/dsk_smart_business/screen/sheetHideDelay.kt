/*
 * After a 500 ms pause, restores full opacity and stores the picked account on the from or to
 * side, depending on isFromAccountClicked.
 */
package com.alvobex.dsk_smart_business.screen

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alvobex.dsk_smart_business.utils.AccountWrapper
import kotlinx.coroutines.delay

internal suspend fun sheetHideDelay(
    model: AccountWrapper,
    fragment: MyAccountsFragment
) {
    delay(500)
    if (model.account != null) {
        fragment.binding.layoutMain.alpha = 1f
        if (fragment.isFromAccountClicked) fragment.mViewModel.setFromAccount(model)
        else fragment.mViewModel.setToAccount(model)
    }
    // This runs even when the wrapper has no account, so a null account only closes the sheet.
    fragment.mSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
}
