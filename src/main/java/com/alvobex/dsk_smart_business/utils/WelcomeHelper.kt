/*
 * Reshapes account models for the home-screen account preferences, reading shared state from
 * UserData: saved account numbers, the represented company name and the BSSON company list. Its
 * functions keep no state of their own and return new lists rather than changing their input.
 */
package com.alvobex.dsk_smart_business.utils

import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.LoginModel
import com.alvobex.dsk_smart_business.data.remote.model.PreferenceAccountModel

object WelcomeHelper {
    /**
     * Each account is wrapped with its application and account number copied out, keeping the full
     * account in data.
     */
    fun convertModelToPreferenceList(list : List<GetBankAccountsWithDetailsModel.Account>): List<PreferenceAccountModel> {
        val retList = mutableListOf<PreferenceAccountModel>()
        list.forEach { item ->
            val number = item.accCommonInfo.accountNumber
            val app = item.accCommonInfo.application
            val newItem = PreferenceAccountModel(application = app, accountNumber = number, data = item)
            retList.add(newItem)
        }
        return retList
    }

    fun filterFavAccounts(model: GetBankAccountsWithDetailsModel): List<GetBankAccountsWithDetailsModel.Account> {
        val applicationList = UserData.homeScreenAccounts.map { item -> item.accountNumber }
        val retList = mutableListOf<GetBankAccountsWithDetailsModel.Account>()
        // Output follows the saved order in UserData.homeScreenAccounts; first throws
        // NoSuchElementException when a saved number is missing from model.accounts.
        applicationList.forEach { number ->
            retList.add(model.accounts.first { item -> number == item.accCommonInfo.accountNumber })
        }
        return retList
    }

    fun formatBalances(list : List<GetBankAccountsWithDetailsModel.Account>): List<GetBankAccountsWithDetailsModel.Account> {
        // Returns copies of each account with only the balance string replaced by the result of
        // Format.number.
        return list.map { item ->
            item.copy(accCommonInfo = item.accCommonInfo.copy(accountBalance = Format.number(item.accCommonInfo.accountBalance)))
        }
    }

    fun updateCompanyNames(list: List<PreferenceAccountModel>): List<PreferenceAccountModel> {
        // Without BSSON, one title row for the represented company is put in front of the whole
        // list.
        if (!UserData.isBSSON) {
            val newList = list.toMutableList()
            val newItem = PreferenceAccountModel(isTitle = true, companyName = UserData.representedCompanyName)
            newList.add(0, newItem)
            return newList.toList()
        } else {
            val companies = mutableListOf<String>()
            val newList = mutableListOf<PreferenceAccountModel>()
            // Accounts are grouped in listBSSON order, with a title row added once per company
            // before its first matching account; accounts matching no entry are dropped, and a
            // null data throws.
            UserData.listBSSON.forEach { bssonItem ->
                list.forEach { listItem ->
                    if (listItem.data!!.accCommonInfo.accountOwnerClientNumber == bssonItem.representedCompanyClientNumber) {
                        if (!companies.contains(bssonItem.representedCompanyClientNumber)) {
                            newList.add(PreferenceAccountModel(isTitle = true, companyName = bssonItem.representedCompanyName))
                            companies.add(bssonItem.representedCompanyClientNumber)
                        }
                        newList.add(listItem)
                    }
                }
            }
            return newList.toList()
        }
    }

    fun isAccountDataOK(model : PreferenceAccountModel): Boolean {
        // Throws when data is null; true only when name, balance and currency are all non-empty.
        return model.data!!.accCommonInfo.accountName.isNotEmpty()
                && model.data.accCommonInfo.accountBalance.isNotEmpty()
                && model.data.accCommonInfo.accountCurency.isNotEmpty()
    }

    fun paramsPreferenceAccounts(list: List<LoginModel.HomeScreenAccount>): HashMap<String, String> {
        val retList = hashMapOf<String, String>()
        // Keys are numbered from 1, e.g. the first account fills Application1 and AccountNumber1.
        list.forEachIndexed { index, element ->
            val accIndex = index + 1
            retList["Application$accIndex"] = element.application
            retList["AccountNumber$accIndex"] = element.accountNumber
        }
        return retList
    }
}
