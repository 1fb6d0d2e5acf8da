package com.alvobex.dsk_smart_business.data.remote.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class GetBankAccountsWithDetailsModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var accounts: List<Account> = ArrayList()
) : IResponse {

    @Parcelize
    data class Account(
        @SerializedName("accCommonInfo")
        var accCommonInfo: AccCommonInfo = AccCommonInfo(),
        @SerializedName("IBAN")
        var IBAN: String = "",
        @SerializedName("AccountStatus")
        var accountStatus: String = "",
        @SerializedName("isRestricted")
        var isRestricted: Boolean = false,
        @SerializedName("fromTransferAllowed")
        var fromTransferAllowed: Boolean = false,
        @SerializedName("toTransferAllowed")
        var toTransferAllowed: Boolean = false
    ) : Parcelable

    @Parcelize
    data class AccCommonInfo(
        @SerializedName("Application")
        var application: String = "",
        @SerializedName("AccountNumber")
        var accountNumber: String = "",
        @SerializedName("AccountName")
        var accountName: String = "",
        @SerializedName("AccountType")
        var accountType: String = "",
        @SerializedName("AccountTypeDescription")
        var accountTypeDescription: String = "",
        @SerializedName("AccountBalance")
        var accountBalance: String = "",
        @SerializedName("AvailableBalance")
        var availableBalance: String = "",
        @SerializedName("AccountCurency")
        var accountCurency: String = "",
        @SerializedName("AccountOwnerClientNumber")
        var accountOwnerClientNumber: String = "",
        @SerializedName("AccountOwnerName")
        var accountOwnerName: String = "",
        @SerializedName("RelationshipStatus")
        var relationshipStatus: String = "",
        @SerializedName("Alias")
        var alias: String = "",
        @SerializedName("FullIBAN")
        var fullIban: String = "",
        @SerializedName("Description")
        var description: String = "",
        @SerializedName("Amount")
        var amount: Double = 0.0
    ) : Parcelable
}
