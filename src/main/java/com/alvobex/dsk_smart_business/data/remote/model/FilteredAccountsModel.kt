/*
 * Gson model for a filtered-accounts reply: an error block, a record count, and nested data whose
 * payment section lists accounts, each pairing an application string with an account number.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class FilteredAccountsModel (
    @SerializedName("error")
    override var error: Error = Error(),

    @SerializedName("recordsNum")
    var recordsNum: Int = 0,

    @SerializedName("data")
    var data: Data = Data()
): IResponse {
    /**
     * Nesting mirrors the JSON keys data, PaymentFilteredAccounts, APAccounts; every level
     * defaults to empty values when absent.
     */
    data class Data (
        @SerializedName("PaymentFilteredAccounts")
        var paymentFilteredAccounts : PaymentFilteredAccounts = PaymentFilteredAccounts()
    ) {
        data class PaymentFilteredAccounts (
            @SerializedName("APAccounts")
            var APAccounts : List<Account> = listOf()
        ){
            data class Account (
                @SerializedName("application")
                var application : String = "",
                @SerializedName("accountNumber")
                var accountNumber : String = ""
            )
        }
    }
}
