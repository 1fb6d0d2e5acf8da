/*
 * Describes a Gson-deserialized response listing a user's rights: an error object plus a list of
 * entries, each pairing one set of permission flags with per-account permission flags. Every
 * constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson uses,
 * and any key missing from the JSON keeps its empty string, zero, false or empty-list value. The
 * error property satisfies IResponse, so callers can check for failure without knowing the payload
 * type.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Because data defaults to an empty list, a response without a data key yields zero entries.
 */
data class GetUserRightsModel(
    @SerializedName(value = "error")
    override var error: Error = Error(),
    @SerializedName(value = "data")
    var data: List<Data> = listOf()
) : IResponse {

    /**
     * Each entry matches one JSON object in data. specificRights is a single flag set for the
     * entry, while aPAccountsRights holds one element per AccountId.
     */
    data class Data(
        @SerializedName(value = "ApersonID")
        var apersonID: String = "",
        @SerializedName(value = "BankClientID")
        var bankClientID: String = "",
        @SerializedName(value = "SpecificRights")
        var specificRights: SpecificRights = SpecificRights(),
        @SerializedName(value = "APAccountsRights")
        var aPAccountsRights: List<APAccountsRight> = listOf()
    ) {

        /**
         * Holds the flags for one account. Application is read as a plain integer, and any flag
         * missing from the JSON stays false.
         */
        data class APAccountsRight(
            @SerializedName(value = "AccountId")
            var accountId: String = "",
            @SerializedName(value = "BankClientID")
            var bankClientID: String = "",
            @SerializedName(value = "Application")
            var application: Int = 0,
            @SerializedName(value = "HasPayrollRights")
            var hasPayrollRights: Boolean = false,
            @SerializedName(value = "CanViewBalances")
            var canViewBalances: Boolean = false,
            @SerializedName(value = "CreateBillPaymentSubscriptions")
            var createBillPaymentSubscriptions: Boolean = false
        )

        /**
         * Any of these nine flags stays false unless the JSON sets it to true, so a missing
         * SpecificRights object grants none of them.
         */
        data class SpecificRights(
            @SerializedName(value = "ManageEmployees")
            var manageEmployees: Boolean = false,
            @SerializedName(value = "ViewPayrollPayments")
            var viewPayrollPayments: Boolean = false,
            @SerializedName(value = "AccountsAndDocuments")
            var accountsAndDocuments: Boolean = false,
            @SerializedName(value = "UseCreditProducts")
            var useCreditProducts: Boolean = false,
            @SerializedName(value = "NewCreditProducts")
            var newCreditProducts: Boolean = false,
            @SerializedName(value = "UseCreditCards")
            var useCreditCards: Boolean = false,
            @SerializedName(value = "UseDebitCards")
            var useDebitCards: Boolean = false,
            @SerializedName(value = "CanSignDocuments")
            var canSignDocuments: Boolean = false,
            @SerializedName(value = "EditVisibleForAllBeneficiaries")
            var editVisibleForAllBeneficiaries: Boolean = false
        )
    }
}
