/*
 * Shows a source account's IBAN and formatted balance on the views of either of two fragments. The
 * public constructors pass lambdas that read the fragment's binding on every emit rather than
 * capturing views at construction. emit writes both text views, and collectFlow attaches this
 * collector to the source-account flow of MyAccountsFragment's view model.
 */
package com.alvobex.dsk_smart_business.screen

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.utils.Format
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fills the source-account IBAN and balance views from each emitted account. Used by both
 * MyAccountsFragment and TransferOtherEntryFragment.
 */
class FromAccountCollector private constructor(
    private val fragment: Fragment,
    private val textIbanFrom: () -> TextView,
    private val textAmountFrom: () -> TextView
) : FlowCollector<GetBankAccountsWithDetailsModel.Account> {

    constructor(fragment: MyAccountsFragment) :
            this(fragment, { fragment.binding.textIbanFrom }, { fragment.binding.textAmountFrom })

    constructor(fragment: TransferOtherEntryFragment) :
            this(fragment, { fragment.binding.textIbanFrom }, { fragment.binding.textAmountFrom })

    suspend fun collectFlow() {
        (fragment as MyAccountsFragment).mViewModel.stateFlowFromAccount.collect(this)
    }

    override suspend fun emit(value: GetBankAccountsWithDetailsModel.Account) {
        textIbanFrom().text = value.IBAN
        // The balance text fills the pending_archive_amount string resource with the balance
        // formatted by Format.number and then the account currency.
        textAmountFrom().text = fragment.getString(
            R.string.pending_archive_amount,
            Format.number(value.accCommonInfo.accountBalance),
            value.accCommonInfo.accountCurency
        )
    }
}
