/*
 * Gson maps the accounts response onto these classes by the @SerializedName keys, and the error
 * part comes through IResponse. Every property has a default, so a key missing from the JSON
 * leaves an empty string, 0.0 or an empty list instead of null. Account and AccCommonInfo are
 * Parcelable, so one account can be passed whole in a Bundle.
 */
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

    /**
     * Parcelize writes every constructor property, companyName included, so the company set on the
     * list survives passing the account on.
     */
    @Parcelize
    data class Account(
        @SerializedName("accCommonInfo")
        var accCommonInfo: AccCommonInfo = AccCommonInfo(),
        @SerializedName("IBAN")
        var IBAN: String = "",
        @SerializedName("AccountStatus")
        var accountStatus: String = "",
        // Not sent by the server: the company the account is listed under, set when the sorted
        // list is built.
        var companyName: String = ""
    ) : Parcelable

    /**
     * Gson matches keys exactly, so the key AccountCurency must keep this spelling.
     */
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
        @SerializedName("AccountBalance")
        var accountBalance: String = "",
        @SerializedName("AccountCurency")
        var accountCurency: String = "",
        @SerializedName("AccountOwnerClientNumber")
        var accountOwnerClientNumber: String = "",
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
