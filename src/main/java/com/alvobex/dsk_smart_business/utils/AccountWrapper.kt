/*
 * Pairs a company name with an account, or with null for a company header row.
 */
package com.alvobex.dsk_smart_business.utils

import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel

data class AccountWrapper(
    val companyName: String?, val account: GetBankAccountsWithDetailsModel.Account?
)
