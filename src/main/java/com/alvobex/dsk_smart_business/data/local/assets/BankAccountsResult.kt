/*
 * Bundles a list of display rows with an account-and-filter AssetWrapper.
 */
package com.alvobex.dsk_smart_business.data.local.assets

data class BankAccountsResult(
    val rowItems: List<RowItem>,
    val assetWrapper: AssetWrapper,
)
