/*
 * Parcelable value bundling company, application and account-number strings and an isTitle flag
 * with a full Account record.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so PreferenceAccountModel() builds an empty entry.
 */
@Parcelize
data class PreferenceAccountModel(
    val isTitle: Boolean = false,
    val companyName: String = "",
    val application: String = "",
    val accountNumber: String = "",
    val data: GetBankAccountsWithDetailsModel.Account = GetBankAccountsWithDetailsModel.Account()
) : Parcelable
