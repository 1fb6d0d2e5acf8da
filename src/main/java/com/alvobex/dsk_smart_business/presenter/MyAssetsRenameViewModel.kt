/*
 * Renames one bank account and reports the outcome through state flows. setAssetWrapper must run
 * first, because initRenameAccount reads the lateinit account and mAssetWrapper. A rename sets the
 * rename state to IN_PROGRESS and posts the account number, application and new name through the
 * client. On success it copies the account with the new name, stores it in UserData and publishes
 * it. Rename and toast states are separate flows, so the screen can reset each one on its own.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.assets.AssetWrapper
import com.alvobex.dsk_smart_business.data.local.assets.RenameAccountState
import com.alvobex.dsk_smart_business.data.remote.client.MyAssetsClient
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.utils.ExceptionHandler
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MyAssetsRenameViewModel(
    private val mClient: MyAssetsClient
) : ViewModel() {

    private val _stateFlowRenameState =
        MutableStateFlow(RenameAccountState.STAND_BY)
    val stateFlowRenameState: StateFlow<RenameAccountState> = _stateFlowRenameState.asStateFlow()

    private val _stateFlowToast =
        MutableStateFlow(RenameAccountState.STAND_BY)
    val stateFlowToast: StateFlow<RenameAccountState> = _stateFlowToast.asStateFlow()

    private val _stateFlowRenameAccount = MutableStateFlow(GetBankAccountsWithDetailsModel.Account())
    val stateFlowRenameAccount: StateFlow<GetBankAccountsWithDetailsModel.Account> =
        _stateFlowRenameAccount.asStateFlow()

    private lateinit var mAssetWrapper: AssetWrapper
    lateinit var account: GetBankAccountsWithDetailsModel.Account

    /**
     * Runs for exceptions thrown inside the request, not for error responses. It posts the
     * exception as a one-time event to the shared error flow and marks the rename FAIL, leaving
     * the toast flow unchanged.
     */
    private val handlerRename = CoroutineExceptionHandler { _, exception ->
        ExceptionHandler.mutableStateFlowError.value = OneTimeEvent(exception)
        _stateFlowRenameState.value = RenameAccountState.FAIL
    }

    fun initRenameAccount(newName: String) {
        _stateFlowRenameState.value = RenameAccountState.IN_PROGRESS
        viewModelScope.request(handlerRename) {
            val response = mClient.postAccountRename(
                account.accCommonInfo.accountNumber,
                account.accCommonInfo.application,
                newName
            )
            // On success the first argument to UserData.updateAccount is true only when the
            // application equals "06". The wrapper copy carries the renamed account.
            ResponseHelper.handleResponse(response,
                onSuccess = {
                    account = account.copy(
                        accCommonInfo = account.accCommonInfo.copy(accountName = newName)
                    )
                    UserData.updateAccount(
                        account.accCommonInfo.application == "06",
                        mAssetWrapper.copy(account)
                    )
                    _stateFlowRenameState.value = RenameAccountState.SUCCESS
                    _stateFlowToast.value = RenameAccountState.SUCCESS
                    _stateFlowRenameAccount.value = account
                },
                onError = {
                    _stateFlowRenameState.value = RenameAccountState.FAIL
                    _stateFlowToast.value = RenameAccountState.FAIL
                })
        }
    }

    /**
     * StateFlow drops a value equal to the current one. Resetting after the UI handles a result
     * lets a repeat SUCCESS or FAIL be emitted again.
     */
    fun resetRenameState() {
        _stateFlowRenameState.value = RenameAccountState.STAND_BY
    }

    fun resetToastState() {
        _stateFlowToast.value = RenameAccountState.STAND_BY
    }

    /**
     * Must be called before initRenameAccount, or reading the lateinit properties throws
     * UninitializedPropertyAccessException.
     */
    fun setAssetWrapper(assetWrapper: AssetWrapper) {
        mAssetWrapper = assetWrapper
        account = assetWrapper.account
    }
}
