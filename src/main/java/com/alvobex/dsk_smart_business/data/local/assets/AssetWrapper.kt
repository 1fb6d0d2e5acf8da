/*
 * Pairs one bank account with its filter settings in a single Parcelable, so the account type must
 * be parcelable too.
 */
package com.alvobex.dsk_smart_business.data.local.assets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel

@Parcelize
data class AssetWrapper(
    val account: GetBankAccountsWithDetailsModel.Account,
    val assetFilterData: AssetFilterData
) : Parcelable
