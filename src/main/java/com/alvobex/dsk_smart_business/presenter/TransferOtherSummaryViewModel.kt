/*
 * Runs the summary step of a transfer to another account: it holds the payment being confirmed,
 * saves it on the server, then lets the user delete it or start signing it. setTransferData must
 * run before initSaveNewPayment, which reads the payment from stateFlowPayment. A successful save
 * stores the payment id and digest, and initDeletePayment and initSign send those values. Results
 * reach the screen as OneTimeEvent values on separate StateFlows for save, delete, sign and
 * errors. Loading is started and cancelled through ResponseHelper around the requests.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.alvobex.dsk_smart_business.data.local.NewTransferDate
import com.alvobex.dsk_smart_business.data.local.NewTransferState
import com.alvobex.dsk_smart_business.data.local.PaymentSystem
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.data.remote.client.TransferDskClient
import com.alvobex.dsk_smart_business.data.remote.client.TransferOtherAccountsClient
import com.alvobex.dsk_smart_business.data.remote.model.DeletePaymentModel
import com.alvobex.dsk_smart_business.data.remote.model.SaveNewPaymentModel
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.PaymentRedirectObject
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.main.BusinessApplication

import java.time.Instant

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.json.JSONArray

import retrofit2.Response

/**
 * mClient handles saving and deleting payments, while clientTransferOtherAccounts handles only the
 * signing authorization requests in initSign.
 */
class TransferOtherSummaryViewModel(
    private val mClient: TransferDskClient,
    private val clientTransferOtherAccounts: TransferOtherAccountsClient
) : ViewModel() {

    /**
     * Holds a default NewTransferData until setTransferData replaces it; every request reads its
     * fields from here.
     */
    private val _stateFlowPayment : MutableStateFlow<NewTransferData> = MutableStateFlow(NewTransferData())
    val stateFlowPayment: StateFlow<NewTransferData> = _stateFlowPayment.asStateFlow()

    /**
     * Each event flow starts with a placeholder already marked handled, so a new collector does
     * not treat it as a real result; only a later assignment of a fresh OneTimeEvent counts as a
     * new event.
     */
    private val _stateFlowError : MutableStateFlow<OneTimeEvent<String>> = MutableStateFlow(OneTimeEvent("").apply { this.hasBeenHandled = true })
    val stateFlowError: StateFlow<OneTimeEvent<String>> = _stateFlowError.asStateFlow()

    private val _stateFlowSavePayment : MutableStateFlow<OneTimeEvent<SaveNewPaymentModel>> = MutableStateFlow(OneTimeEvent(SaveNewPaymentModel()).apply { this.hasBeenHandled = true })
    val stateFlowSavePayment: StateFlow<OneTimeEvent<SaveNewPaymentModel>> = _stateFlowSavePayment.asStateFlow()

    private val _stateFlowDeletePayment : MutableStateFlow<OneTimeEvent<DeletePaymentModel>> = MutableStateFlow(OneTimeEvent(DeletePaymentModel()).apply { this.hasBeenHandled = true })
    val stateFlowDeletePayment: StateFlow<OneTimeEvent<DeletePaymentModel>> = _stateFlowDeletePayment.asStateFlow()

    private val _stateFlowSign : MutableStateFlow<OneTimeEvent<PaymentRedirectObject>> = MutableStateFlow(OneTimeEvent(PaymentRedirectObject()).apply { this.hasBeenHandled = true })
    val stateFlowSign: StateFlow<OneTimeEvent<PaymentRedirectObject>> = _stateFlowSign.asStateFlow()

    private val _stateFlowSignError : MutableStateFlow<OneTimeEvent<String>> = MutableStateFlow(OneTimeEvent("").apply { this.hasBeenHandled = true })
    val stateFlowSignError: StateFlow<OneTimeEvent<String>> = _stateFlowSignError.asStateFlow()

    private var mDateString = ""
    /**
     * Filled only by handleSuccessfulTransfer from the save response; initDeletePayment and
     * initSign send whatever values were stored last.
     */
    private var mPaymentId = ""
    private var mDigest = ""

    /**
     * With no template (blankData null), the endpoint and its fields are chosen by input.state.
     * States not matched below make no request, show no loading and emit nothing. The last
     * argument sets template visibility: template=true with public=false gives "PRIVATE", and
     * template=false gives null. The execution date is NewTransferDate.long read as epoch
     * milliseconds and printed as ISO-8601 UTC, so 0 becomes "1970-01-01T00:00:00Z".
     */
    fun initSaveNewPayment(template : Boolean,public: Boolean) = viewModelScope.request {
        val input = stateFlowPayment.value
        if(input.blankData==null){
            when(input.state){
                // DSK and SWIFT are the only branches that send input.toCurrency.
                NewTransferState.DSK -> {
                    ResponseHelper.initLoading()
                    handleSuccessfulTransfer(
                        mClient.postSaveNewPaymentInDsk(
                            input.fromAccountNumber,
                            input.fromApplication,
                            input.toIBAN,
                            input.toName,
                            input.amount,
                            input.toCurrency,
                            input.description,
                            input.descriptionOptional,
                            Instant.ofEpochMilli(NewTransferDate.long).toString(),
                            if (template) if(public) "PUBLIC" else "PRIVATE" else null
                        )
                    )
                }
                NewTransferState.BG_EUR -> {
                    ResponseHelper.initLoading()
                    handleSuccessfulTransfer(
                        mClient.postSaveNewPaymentBiseraEUR(
                            input.fromAccountNumber,
                            input.fromApplication,
                            input.toIBAN,
                            input.toName,
                            input.amount,
                            input.description,
                            input.descriptionOptional,
                            Instant.ofEpochMilli(NewTransferDate.long).toString(),
                            if (template) if(public) "PUBLIC" else "PRIVATE" else null
                        )
                    )
                }
                // BUDGET and DSK_BUDGET share one call. The payment system comes from
                // UserData.euroAdopted: "Pending" sends "BISERA" and any other value sends "SEPA".
                // These states also send the liability person fields and payment type code.
                NewTransferState.BUDGET,NewTransferState.DSK_BUDGET -> {
                    ResponseHelper.initLoading()
                    handleSuccessfulTransfer(
                        mClient.postSaveNewPaymentToBudget(
                            input.fromAccountNumber,
                            input.fromApplication,
                            input.toIBAN,
                            input.toName,
                            input.amount,
                            input.description,
                            input.descriptionOptional,
                            Instant.ofEpochMilli(NewTransferDate.long).toString(),
                            if (UserData.euroAdopted=="Pending") "BISERA" else "SEPA",
                            input.liabilityPersonName,
                            input.liabilityPersonTypeID,
                            input.liabilityPersonID,
                            input.paymentTypeCode,
                            if (template) if(public) "PUBLIC" else "PRIVATE" else null
                        )
                    )
                }
                // Both states use the same call, and the system is taken from input.paymentSystem
                // rather than from the state. BLINK sends "BLINK" and anything else sends
                // "BISERA", so BG_IBAN_BLINK with a non-BLINK system still goes as "BISERA".
                NewTransferState.BG_IBAN,NewTransferState.BG_IBAN_BLINK-> {
                    ResponseHelper.initLoading()
                    handleSuccessfulTransfer(
                        mClient.postSaveNewPaymentOutsideDSKinBGN(
                            input.fromAccountNumber,
                            input.fromApplication,
                            input.toIBAN,
                            input.toName,
                            input.amount,
                            input.description,
                            input.descriptionOptional,
                            Instant.ofEpochMilli(NewTransferDate.long).toString(),
                            if(input.paymentSystem== PaymentSystem.BLINK) "BLINK" else "BISERA",
                            if (template) if(public) "PUBLIC" else "PRIVATE" else null

                        )
                    )
                }
                // This state sends a fixed "NO" as the instant flag.
                NewTransferState.SEPA-> {
                    ResponseHelper.initLoading()
                    handleSuccessfulTransfer(
                        mClient.postSaveNewPaymentSEPA(
                            input.fromAccountNumber,
                            input.fromApplication,
                            input.toIBAN,
                            input.toName,
                            input.amount,
                            input.description,
                            input.descriptionOptional,
                            "NO",
                            Instant.ofEpochMilli(NewTransferDate.long).toString(),
                            if (template) if(public) "PUBLIC" else "PRIVATE" else null

                        )
                    )
                }
                // The instant flag is "YES" only when paymentSystem is SEPA_INSTANT, and in that
                // case the template argument is null even if template is true. For example,
                // template=true and public=true give "YES" and null for SEPA_INSTANT, but "NO" and
                // "PUBLIC" for any other system.
                NewTransferState.SEPA_INSTANT-> {
                    ResponseHelper.initLoading()
                    handleSuccessfulTransfer(
                        mClient.postSaveNewPaymentSEPA(
                            input.fromAccountNumber,
                            input.fromApplication,
                            input.toIBAN,
                            input.toName,
                            input.amount,
                            input.description,
                            input.descriptionOptional,
                            if(input.paymentSystem== PaymentSystem.SEPA_INSTANT) "YES" else "NO",
                            Instant.ofEpochMilli(NewTransferDate.long).toString(),
                            if ((input.paymentSystem== PaymentSystem.SEPA_INSTANT).not() && template) if(public) "PUBLIC" else "PRIVATE" else null

                        )
                    )
                }
                // A null bicSwift is sent as an empty string. The instant flag is fixed at "NO".
                NewTransferState.SWIFT -> {
                    ResponseHelper.initLoading()
                    handleSuccessfulTransfer(
                        mClient.postSaveNewPaymentSWIFT(
                            input.fromAccountNumber,
                            input.fromApplication,
                            input.toIBAN,
                            input.toName,
                            input.addressRecipient,
                            input.bankRecipient,
                            input.countryCode,
                            input.bicSwift ?: "",
                            input.taxesShare,
                            input.amount,
                            input.toCurrency,
                            input.description,
                            input.descriptionOptional,
                            "NO",
                            Instant.ofEpochMilli(NewTransferDate.long).toString(),
                            if (template) if(public) "PUBLIC" else "PRIVATE" else null
                        )
                    )
                }
                else -> {
                }

            }
        } else {
            // From a template, the request identifies it by the five blankData fields and takes
            // only the source account, amount and descriptions from input. No execution date or
            // template visibility is sent.
            ResponseHelper.initLoading()
            handleSuccessfulTransfer(
                mClient.postSaveNewFromTemplate(
                    input.blankData!!.representedCompanyClientNumber,
                    input.blankData!!.customerIdTemplateCreator,
                    input.blankData!!.templateType,
                    input.blankData!!.templateSubtype,
                    input.blankData!!.templateNumber,
                    input.fromApplication,
                    input.fromAccountNumber,
                    input.amount,
                    input.description,
                    input.descriptionOptional
                )
            )
        }
    }

    /**
     * Only a success callback is passed here. It emits the save event, then keeps the returned id
     * and digest for later delete and sign calls, then cancels loading.
     */
    private suspend fun handleSuccessfulTransfer(response:Response<SaveNewPaymentModel>){
        ResponseHelper.handleResponse(response, { data ->
            _stateFlowSavePayment.value = OneTimeEvent(data)
            mPaymentId = data.data.id
            mDigest = data.data.digest
            ResponseHelper.cancelLoading()
        })
    }

    /**
     * Replaces the payment that initSaveNewPayment, initSign and the two query helpers read.
     */
    fun setTransferData(payment: NewTransferData){
        _stateFlowPayment.value = payment
        mDateString = Instant.ofEpochMilli(NewTransferDate.long).toString()
    }

    /**
     * Deletes the payment saved last, by mPaymentId. Loading is cancelled before any event is
     * emitted. A response whose operationStatus.success is false and a failed request both give
     * the same "Payment not deleted!" error, and only a confirmed success emits on
     * stateFlowDeletePayment.
     */
    fun initDeletePayment()= viewModelScope.request{
        ResponseHelper.initLoading()
        ResponseHelper.handleResponse(mClient.postDeletePayment(mPaymentId), {
            ResponseHelper.cancelLoading()
            if(it.data.operationStatus.success)
                _stateFlowDeletePayment.value = OneTimeEvent(it)
            else
                _stateFlowError.value = OneTimeEvent("Payment not deleted!")
        }, {
            ResponseHelper.cancelLoading()
            _stateFlowError.value = OneTimeEvent("Payment not deleted!")
        })
    }

   /**
    * Sends a JSON array holding one object with the saved id and digest. The method is picked from
    * UserData: SMS with certificate flag "1" uses SMS authorization. Otherwise a software token
    * flag of "true" (any letter case) or "1" uses the token. If neither applies, an error is
    * emitted. Loading starts before the checks, and the checks run on the calling thread before
    * any coroutine is launched.
    */
   fun initSign(sendAfterSign : Boolean){
       ResponseHelper.initLoading()
       val array = JSONArray(listOf(mapOf("id" to mPaymentId,"digest" to mDigest)))

           // SMS takes priority: SMS with flag "1" uses this branch even when a software token is
           // also available.
           if (UserData.getSignatureMethod() == "SMS" && UserData.getCertificateAvailableFlag() == "1") {
               //SIGN WITH SMS

               viewModelScope.request {
                   // Loading is cancelled only in this success callback. The redirect object is
                   // marked true for SMS and carries the current payment, expiry date,
                   // authorization UUID and sendAfterSign, without the payment id.
                   ResponseHelper.handleResponse(
                       clientTransferOtherAccounts.postRequestAuthorizationSMS(
                           "PhoneAndroid",
                           array
                       ),
                       {
                           ResponseHelper.cancelLoading()
                           _stateFlowSign.value = OneTimeEvent(
                               PaymentRedirectObject(
                                   true,
                                   stateFlowPayment.value,
                                   it.data.expireDate,
                                   it.data.authorizationUUID,
                                   sendAfterSign
                               )
                           )
                       })
               }


           }



       else if ("true".equals(UserData.getSoftwareTokenAvailable(),true) || "1".equals(UserData.getSoftwareTokenAvailable(),true)) {
           //SIGN WITH SOFTWARE TOKEN
               viewModelScope.request {
                   // The token request also states the mode: "SIGN_AND_SEND" when sendAfterSign is
                   // true, otherwise "SIGN_ONLY". The redirect object is marked false and, unlike
                   // the SMS branch, also carries mPaymentId.
                   ResponseHelper.handleResponse(
                       clientTransferOtherAccounts.postSoftwareTokenRequestAuthorization(
                           "PhoneAndroid",
                           array, if (sendAfterSign) "SIGN_AND_SEND" else "SIGN_ONLY"
                       ),
                       {
                           ResponseHelper.cancelLoading()
                           _stateFlowSign.value = OneTimeEvent(
                               PaymentRedirectObject(
                                   false,
                                   stateFlowPayment.value,
                                   it.data.expireDate,
                                   it.data.authorizationUUID,
                                   sendAfterSign,
                                   mPaymentId
                               )
                           )
                       }
                   )
               }


            }
            else {
            // No request is made here, so loading is cancelled right away.
            ResponseHelper.cancelLoading()
           // Only SMS with certificate flag "0" reports the certificate status. Any other case,
           // such as SMS with flag "2" or a non-SMS method without a token, reports the token
           // status description.
           if (UserData.getSignatureMethod() == "SMS" && UserData.getCertificateAvailableFlag() == "0") {
                   //CAN NOT MAKE REQUEST
                   _stateFlowSignError.value = OneTimeEvent(UserData.getCertificateStatusDescription())
               } else {
                   _stateFlowSignError.value = OneTimeEvent(UserData.getTokenStatusDescription())
               }
        }


    }

    /**
     * True when the payment came from a template, the same check that sends initSaveNewPayment to
     * postSaveNewFromTemplate.
     */
    fun isBlankSet() = stateFlowPayment.value.blankData != null

    /**
     * Matches the condition that makes the SEPA_INSTANT branch send "YES" and drop the template
     * argument.
     */
    fun isPaymentSepaInstant() = stateFlowPayment.value.paymentSystem == PaymentSystem.SEPA_INSTANT

    companion object {

        /**
         * Ignores modelClass and extras and builds this view model from the application
         * container's clients. The !! calls throw NullPointerException if either client is not set
         * when the factory is used.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return TransferOtherSummaryViewModel(
                    BusinessApplication.appContainer.transferDskClient!!,
                    BusinessApplication.appContainer.transferOtherAccountsClient!!
                ) as T
            }
        }
        const val TAG = "TransferOtherSummaryViewModel"
    }


}
