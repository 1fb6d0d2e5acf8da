package com.alvobex.dsk_smart_business.data.local.assets

/**
 * One account row of the home-screen accounts list, as read from getBankAccountsWithDetails.
 * The last flags and texts are not filled by that screen and stay false / empty.
 */
data class AssetData(
    val application: String,
    val accountNumber: String,
    val accountName: String,
    val accountType: String,
    val accountBalance: String,
    val accountCurrency: String,
    val isRestricted: Boolean,
    val isLeadingAccount: Boolean,
    val isSavingComponent: Boolean,
    val isVirtualAccount: Boolean,
    val fromTransferAllowed: Boolean,
    val toTransferAllowed: Boolean,
    val isCCAccount: Boolean,
    val isCard: Boolean,
    val isDeposit: Boolean,
    val iban: String,
    val accountOwnerClientNumber: String,
    val accountOwnerName: String,
    val accountStatus: String,
    val relationshipStatus: String,
    val availableBalance: String,
    val blockedAmount: String,
    val overdraftLimit: String,
    val interestRate: String,
    val openDate: String,
    val maturityDate: String,
    val description: String
) {
    // The list adapter writes toString() into the row first, then replaces it with the name.
    override fun toString(): String = accountName
}
