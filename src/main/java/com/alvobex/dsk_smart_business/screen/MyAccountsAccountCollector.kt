/*
 * Writes each emitted account into the fragment's transfer-target fields: the IBAN, the formatted
 * balance together with its currency, and the currency on its own.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.utils.Format
import kotlinx.coroutines.flow.FlowCollector

internal class MyAccountsAccountCollector(
    private val fragment: MyAccountsFragment
) : FlowCollector<GetBankAccountsWithDetailsModel.Account> {
    override suspend fun emit(value: GetBankAccountsWithDetailsModel.Account) {
        fragment.binding.textIbanTo.setText(value.IBAN)
        // The balance is passed through Format.number before it goes with the currency into the
        // pending_archive_amount string resource, so the final layout depends on that resource's
        // format arguments.
        fragment.binding.textAmountTo.setText(
            fragment.getString(
                R.string.pending_archive_amount,
                Format.number(value.accCommonInfo.accountBalance),
                value.accCommonInfo.accountCurency
            )
        )

        // The currency is shown again in its own field, apart from the combined amount text.
        fragment.binding.textCurrency.setText(value.accCommonInfo.accountCurency)
    }
}
