package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.utils.Format

class FromAccountCollector(
    private val fragment: MyAccountsFragment
) {
    suspend fun collectFlow() {
        fragment.mViewModel.stateFlowFromAccount.collect { account ->
            fragment.binding.textIbanFrom.text = account.IBAN
            // The balance goes through Format.number and is the first format argument. The
            // currency code is the second.
            fragment.binding.textAmountFrom.text = fragment.getString(
                R.string.pending_archive_amount,
                Format.number(account.accCommonInfo.accountBalance),
                account.accCommonInfo.accountCurency
            )
        }
    }
}
