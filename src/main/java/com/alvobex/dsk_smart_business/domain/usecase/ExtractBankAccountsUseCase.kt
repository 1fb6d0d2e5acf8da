/*
 * Fetches the user's bank accounts, sorts them for the requested application, stores them in
 * UserData and picks the account to show. The work runs in the caller's scope through
 * launchWithHandler, and the returned Job lets the caller cancel it. onSuccess receives the chosen
 * account together with the first rows for the list. The chosen account comes from the list read
 * back from UserData, but its index is found in sortedAccounts, so both lists must keep the same
 * order.
 */
package com.alvobex.dsk_smart_business.domain.usecase

import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.assets.AssetFilterData
import com.alvobex.dsk_smart_business.data.local.assets.AssetWrapper
import com.alvobex.dsk_smart_business.data.local.assets.BankAccountsResult
import com.alvobex.dsk_smart_business.data.local.assets.LoadingItem
import com.alvobex.dsk_smart_business.data.local.assets.NoDepositsItem
import com.alvobex.dsk_smart_business.data.remote.client.MyAssetsApi
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.PreferenceAccountModel
import com.alvobex.dsk_smart_business.data.remote.utils.launchWithHandler
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.utils.sortAccounts
import com.alvobex.dsk_smart_business.utils.convertAccountWrapperToArrayList
import com.alvobex.dsk_smart_business.utils.findIndexOfAccount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ExtractBankAccountsUseCase(
    private val mApi: MyAssetsApi
) {

    operator fun invoke(
        scope: CoroutineScope,
        preferenceAccountModel: PreferenceAccountModel,
        onSuccess: (BankAccountsResult) -> Unit
    ): Job {
        return scope.launchWithHandler {
            // Placeholder with an empty account and filter, returned as is when no stored asset
            // can be chosen.
            var selectedAccount = AssetWrapper(
                account = GetBankAccountsWithDetailsModel.Account(),
                assetFilterData = AssetFilterData()
            )

            val response = mApi.getBankAccountsWithDetails()
            // Only a success callback is passed here, so onSuccess is reached only when the
            // response is handled as a success.
            ResponseHelper.handleResponse(response, { model ->

                val sortedAccounts = sortAccounts(
                    listAccounts = model.accounts,
                    application = preferenceAccountModel.application,
                    withNames = false
                )
                val listAccounts = sortedAccounts.convertAccountWrapperToArrayList()

                // Application "06" selects the deposits list
                UserData.updateAssets(preferenceAccountModel.application == "06", listAccounts)

                // The list is read back after the update, so it is the one just written for this
                // application.
                val listAssets = if (preferenceAccountModel.application == "06")
                    UserData.listDeposits
                else
                    UserData.listAssets

                if (preferenceAccountModel.accountNumber.isNotEmpty()) {
                    // The index comes from sortedAccounts but is used on listAssets, which relies
                    // on both lists having the same order and size.
                    val foundIndex = sortedAccounts.findIndexOfAccount(preferenceAccountModel.accountNumber)
                    // An account number that is not found falls back to the first stored asset; if
                    // the list is empty, the placeholder is kept.
                    selectedAccount = if (foundIndex != -1)
                        listAssets[foundIndex]
                    else
                        listAssets.firstOrNull() ?: selectedAccount
                } else {
                    // With no preferred account number, the first asset is chosen when one exists.
                    if (listAssets.isNotEmpty()) selectedAccount =
                        listAssets[0]
                }

                onSuccess(
                    BankAccountsResult(
                        rowItems = if (listAssets.isNotEmpty()) {
                            // A non-empty list starts with a single loading row. An empty list
                            // gives a NoDepositsItem for application "06" and no rows otherwise.
                            listOf(LoadingItem())
                        } else {
                            if (preferenceAccountModel.application == "06") listOf(NoDepositsItem()) else listOf()
                        },
                        assetWrapper = selectedAccount
                    )
                )
            })
        }
    }
}
