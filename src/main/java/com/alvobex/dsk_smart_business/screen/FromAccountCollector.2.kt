package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.utils.Format

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fills the source-account IBAN and balance views from each emitted account.
 */
class FromAccountCollector(private val fragment: TransferOtherEntryFragment) :
    FlowCollector<GetBankAccountsWithDetailsModel.Account> {
    override suspend fun emit(value: GetBankAccountsWithDetailsModel.Account) {
        fragment.binding.textIbanFrom.text = value.IBAN
        // Balance goes through Format.number, then joins the currency in pending_archive_amount.
        fragment.binding.textAmountFrom.text =
            fragment.getString(
                R.string.pending_archive_amount,
                Format.number(value.accCommonInfo.accountBalance),
                value.accCommonInfo.accountCurency
            )
    }
}
