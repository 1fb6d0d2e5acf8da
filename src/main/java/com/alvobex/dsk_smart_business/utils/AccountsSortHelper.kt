/*
 * Builds the display rows for account pickers. Each row pairs a company name with an account, or
 * with null to act as a company header. The two transaction filters narrow the bank accounts by
 * the payment filter list, status, allowed type and application "02", then pass the result to
 * sortAccounts with headers on. Grouping depends on UserData. Without BSSON mode, all rows go
 * under the represented company. Otherwise, accounts are grouped per entry of UserData.listBSSON
 * by owner client number, in that list's order.
 */
package com.alvobex.dsk_smart_business.utils

import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.remote.model.AccountTypesModel
import com.alvobex.dsk_smart_business.data.remote.model.FilteredAccountsModel
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel.Account

/**
 * Keeps only accounts whose application equals the given one. With names on, a company whose group
 * ends up with no matching account gets no rows at all, so a bare header is never returned.
 */
fun sortAccounts(
    listAccounts: List<Account>, application: String, withNames: Boolean
): List<AccountWrapper> {
    val listWrapper = mutableListOf<AccountWrapper>()

    if (UserData.isBSSON.not()) {
        if (withNames) {
            AccountWrapper(
                UserData.representedCompanyName.trim(), null
            ).let { listWrapper.add(it) }
        }


        listAccounts.forEach {
            it.let {
                if (it.accCommonInfo.application == application)
                    listWrapper.add(AccountWrapper(UserData.representedCompanyName, it))
            }
        }

        // Example: if the represented company has no account for this application, only the header
        // remains, the size is 1, and the list is emptied.
        if (withNames) if (listWrapper.size == 1) {
            listWrapper.clear()
        }

    } else {

        // Holds the client numbers that already got a header. A number shared by two listBSSON
        // entries gets its header only in the first entry's group.
        val savePlace = arrayListOf<Any?>()

        UserData.listBSSON.forEach { entry ->

            val entryWrapperList = mutableListOf<AccountWrapper>()
            // Accounts whose owner client number matches no listBSSON entry never appear in the
            // result.
            listAccounts.forEach {
                if (it.accCommonInfo.accountOwnerClientNumber == entry.representedCompanyClientNumber) {
                    if (!savePlace.contains(entry.representedCompanyClientNumber)) {
                        // The header is added on the first owned account even if that account's
                        // application doesn't match. That is why the group size is checked below.
                        if (withNames) {
                            AccountWrapper(
                                entry.representedCompanyName.trim(), null
                            ).let { entryWrapperList.add(it) }
                        }

                        savePlace.add(entry.representedCompanyClientNumber)
                    }
                    if (it.accCommonInfo.application == application)
                        entryWrapperList.add(AccountWrapper(entry.representedCompanyName, it))
                }
            }
            // With names on, a group must hold more than its header: a header plus one account
            // gives size 2 and is kept, while a header alone is dropped. Without names, every
            // group is appended, even an empty one.
            if (withNames && entryWrapperList.size > 1) {
                entryWrapperList.let { listWrapper.addAll(it) }
            } else {
                if (!withNames)
                    entryWrapperList.let { listWrapper.addAll(it) }
            }
        }
    }

    return listWrapper.toList()

}

/**
 * Same grouping as the overload above, but takes every account without an application check. In
 * the non-BSSON branch the header is added only when the list is non-empty, so an empty input
 * gives an empty result.
 */
fun sortAccounts(list: List<Account>, withNames: Boolean): List<AccountWrapper> {
    val listWrapper = mutableListOf<AccountWrapper>()

    if (UserData.isBSSON.not()) {
        if (list.isNotEmpty() && withNames) {
            AccountWrapper(
                UserData.representedCompanyName.trim(), null
            ).let { listWrapper.add(it) }
        }

        list.forEach {
            listWrapper.add(AccountWrapper(UserData.representedCompanyName, it))
        }
    } else {

        val savePlace = arrayListOf<Any?>()

        UserData.listBSSON.forEach { entry ->
            val entryWrapperList = mutableListOf<AccountWrapper>()
            list.forEach {
                if (it.accCommonInfo.accountOwnerClientNumber == entry.representedCompanyClientNumber) {
                    if (!savePlace.contains(entry.representedCompanyClientNumber)) {
                        if (withNames) {
                            AccountWrapper(
                                entry.representedCompanyName.trim(), null
                            ).let { entryWrapperList.add(it) }
                        }
                        savePlace.add(entry.representedCompanyClientNumber)
                    }
                    entryWrapperList.add(AccountWrapper(entry.representedCompanyName, it))
                }
            }
            if (withNames && entryWrapperList.size > 1) {
                entryWrapperList.let { listWrapper.addAll(it) }
            } else {
                if (!withNames)
                    entryWrapperList.let { listWrapper.addAll(it) }
            }
        }
    }
    return listWrapper.toList()
}

fun filterFromAccountsForTransaction(
    modelAccounts: GetBankAccountsWithDetailsModel,
    modelFilter: FilteredAccountsModel,
    modelTypes: AccountTypesModel
): List<AccountWrapper> {

    // An account matches a filter entry when its number without leading zeros equals the entry's
    // number, e.g. "000123" matches "123".
    val listFilteredAccounts = modelAccounts.accounts.filter {
        modelFilter.data.paymentFilteredAccounts.APAccounts.any { filterAcc ->
            it.accCommonInfo.accountNumber.trimStart('0') == filterAcc.accountNumber
        }
    }

    // Source accounts also need relationship status "A", a type in allowedFrom, application "02"
    // and account status "A", "N" or "X".
    val listAccounts = listFilteredAccounts.filter {
        it.accCommonInfo.relationshipStatus == "A" && modelTypes.data.allowedFrom.contains(it.accCommonInfo.accountType) && it.accCommonInfo.application == "02"
                && (it.accountStatus == "A" || it.accountStatus == "N" || it.accountStatus == "X" )
    }

    return sortAccounts(listAccounts, true)

}

fun filterToAccountsForTransaction(
    modelAccounts: GetBankAccountsWithDetailsModel,
    modelFilter: FilteredAccountsModel,
    modelTypes: AccountTypesModel
): List<AccountWrapper> {

    val filteredAccounts = modelAccounts.accounts.filter {
        modelFilter.data.paymentFilteredAccounts.APAccounts.any { filterAcc ->
            it.accCommonInfo.accountNumber.trimStart('0') == filterAcc.accountNumber
        }
    }

    // Destination accounts accept relationship status "A", "N" or "X" and a type from allowedTo.
    // Unlike the source filter, the account status is not checked.
    val listAccounts = filteredAccounts.filter {
        (it.accCommonInfo.relationshipStatus == "A" || it.accCommonInfo.relationshipStatus == "N" || it.accCommonInfo.relationshipStatus == "X"
                ) && modelTypes.data.allowedTo.contains(it.accCommonInfo.accountType) && it.accCommonInfo.application == "02"
    }

    return sortAccounts(listAccounts, true)

}

/**
 * The accounts of the rows in order, each carrying the company it is listed under; header rows
 * (null account) are left out.
 */
fun List<AccountWrapper>.convertAccountWrapperToArrayList(): ArrayList<Account> {
    val list = ArrayList<Account>()
    // A null company name is stored as an empty string on the copied account.
    forEach { wrapper ->
        wrapper.account?.let { list.add(it.copy(companyName = wrapper.companyName ?: "")) }
    }
    return list
}

/**
 * Index of the row whose account has this number, or -1.
 */
fun List<AccountWrapper>.findIndexOfAccount(accountNumber: String): Int =
    indexOfFirst { it.account?.accCommonInfo?.accountNumber == accountNumber }
