/*
 * Holds the state of a transfer-to-budget form. setTransferData runs its setup only on the first
 * call. It keeps the payment and pushes the budget code and BULSTAT from any blank data into
 * one-shot event flows, or else asks the client for the payer's BULSTAT. updateTransferDetails,
 * getTransferDetails and getCompanyName read mPayment, so setTransferData must be called before
 * them. setPaymentDate writes the shared NewTransferDate as well as this instance's date string.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.alvobex.dsk_smart_business.data.local.NewTransferDate
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.data.remote.client.TransferDskClient
import com.alvobex.dsk_smart_business.data.remote.model.LoginModel
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.main.BusinessApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Instant
import kotlin.Pair

class TransferOtherBudgetViewModel(
    private val mClient: TransferDskClient
) : ViewModel() {

    companion object {
        const val TAG = "TransferOtherBudgetViewModel"
        /**
         * The client comes from the application container, and the `!!` throws if that container
         * has no transferDskClient yet.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val transferDskClient: TransferDskClient = BusinessApplication.appContainer.transferDskClient!!
                return TransferOtherBudgetViewModel(mClient = transferDskClient) as T
            }
        }
    }

    private val _stateFlowCodeVisibility = MutableStateFlow(false)
    val stateFlowCodeVisibility = _stateFlowCodeVisibility.asStateFlow()

    /**
     * These events start out marked as handled, so the empty placeholder counts as already
     * consumed and is not delivered as a real code or BULSTAT.
     */
    private val _stateFlowCode = MutableStateFlow(OneTimeEvent("").apply { hasBeenHandled = true })
    val stateFlowCode = _stateFlowCode.asStateFlow()

    private val _stateFlowBulstatBlank = MutableStateFlow(OneTimeEvent(Pair(0, "")).apply { hasBeenHandled = true })
    val stateFlowBulstatBlank = _stateFlowBulstatBlank.asStateFlow()

    private val _stateFlowBulstat = MutableStateFlow(OneTimeEvent("").apply { hasBeenHandled = true })
    val stateFlowBulstat = _stateFlowBulstat.asStateFlow()

    private val _stateFlowBlankSet = MutableStateFlow(false)
    val stateFlowBlankSet = _stateFlowBlankSet.asStateFlow()

    private var mDateString: String = ""
    private lateinit var mPayment: NewTransferData
    fun setTransferData(
        payment: NewTransferData
    ) {
        // An empty date string marks the first call. Later calls keep the first payment and do not
        // emit the events again.
        if (mDateString.isEmpty()) {
            mPayment = payment
            // The date comes from the shared NewTransferDate, not from the payment, so a date set
            // earlier through setPaymentDate carries over.
            mDateString = Instant.ofEpochMilli(NewTransferDate.long).toString()
            payment.blankData?.let {
                _stateFlowBlankSet.value = true
                _stateFlowCode.value = OneTimeEvent(it.budgetCode)
                _stateFlowBulstatBlank.value = OneTimeEvent(it.budgetBulstat)
            }
            // The code field is shown only for IBANs with '4' at index 13
            if (payment.toIBAN[13] == '4') {
                _stateFlowCodeVisibility.value = true
            }
            // The representative-status request runs only when no blank data supplied a budget
            // BULSTAT.
            if (!_stateFlowBlankSet.value) {
                checkForBulstat()
            }
        }
    }

    /**
     * The request is launched in viewModelScope. Only a successful response emits the trimmed
     * BULSTAT, and other outcomes are left to ResponseHelper.
     */
    private fun checkForBulstat() = viewModelScope.request {
        val response = mClient.postGetRepresentativeStatus(accountOwnerClientNumber = mPayment.fromAccountOwnerClientNumber)
        ResponseHelper.handleResponse(
            response = response,
            onSuccess = { model ->
                _stateFlowBulstat.value =
                    OneTimeEvent(model.data.bULSTAT.trim())
            }
        )
    }

    fun updateTransferDetails(
        liabilityPersonName: String,
        liabilityPersonTypeID: String,
        liabilityPersonID: String,
        paymentTypeCode: String
    ): NewTransferData {
        // copy returns a new object and leaves mPayment unchanged, so getTransferDetails still
        // returns the payment first passed in.
        return mPayment.copy(
            liabilityPersonName = liabilityPersonName,
            liabilityPersonTypeID = liabilityPersonTypeID,
            liabilityPersonID = liabilityPersonID,
            paymentTypeCode = paymentTypeCode
        )
    }


    fun setPaymentDate(date: Long) {
        NewTransferDate.long = date
        mDateString = Instant.ofEpochMilli(date).toString()
    }

    fun getTransferDetails() = mPayment

    /**
     * Non-BSSON users get the single represented company name. Otherwise the list is scanned for
     * the entry whose client number matches the payer; if several entries match, the last one
     * wins, and the result is an empty string when none match.
     */
    fun getCompanyName(): String {
        return if (UserData.isBSSON.not()) {
            UserData.representedCompanyName.trim()
        } else {
            var reprName = ""
            UserData.listBSSON.forEach { bsson: LoginModel.ListBSSON ->
                if (bsson.representedCompanyClientNumber == mPayment.fromAccountOwnerClientNumber) {
                    reprName = bsson.representedCompanyName.trim()
                }
            }
            reprName
        }
    }
}
