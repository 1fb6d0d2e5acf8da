/*
 * Mirrors each Boolean emission onto the fragment's accounts progress indicator, which shows while
 * the value is true.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class AccountsLoadingCollector(
    private val fragment: TransferOtherEntryFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.progressAccounts.isVisible = value
    }

}
