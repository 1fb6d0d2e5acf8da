/*
 * Asks the server for the fees of a transfer being prepared. Fields are copied from
 * NewTransferData into one postTaxesForPaymentOperation call, with the payment system mapped to
 * its request name and a priority derived from the transfer type. The returned tax list goes to
 * onSuccess, and a failed response calls onError. The function suspends, so it must be called from
 * a coroutine.
 */
package com.alvobex.dsk_smart_business.domain.usecase

import com.alvobex.dsk_smart_business.data.local.PaymentSystem
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.data.remote.client.TransferDetailsClient
import com.alvobex.dsk_smart_business.data.remote.model.TaxesForPaymentOperationsModel
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper

class ExtractTaxesUseCase(
    private val mClient: TransferDetailsClient
) {

    /**
     * The result is reported only through the two callbacks; the function itself returns nothing.
     */
    suspend operator fun invoke(
        payment: NewTransferData,
        onSuccess: (value: List<TaxesForPaymentOperationsModel.Tax>) -> Unit,
        onError: () -> Unit
    ) {
        // Several values share a request name; for example, SEPA_INSTANT is sent as "SEPA" and
        // differs from plain SEPA only by priority "2".
        val paymentSystem = convertPaymentSystemToString(payment)
        val fromAccountType = payment.fromAccountType
        val fromAccountNumber = payment.fromAccountNumber
        val fromApplication = payment.fromApplication
        val fromCurrency = payment.fromCurrency
        val toAccountNumber = payment.toAccountNumber
        val toApplication = payment.toApplication
        val toCurrency = payment.toCurrency
        val amount = payment.amount
        val iban = payment.toIBAN
        // Same-day SWIFT and SEPA instant transfers are sent with priority "2"
        val priority =
            if (payment.swiftData.priority == "TDY" || payment.paymentSystem == PaymentSystem.SEPA_INSTANT)
                "2"
            else
                null
        val swiftCode = payment.bicSwift

        // The priority is null for every other case, e.g. a SWIFT transfer whose priority is not
        // "TDY".
        val response = mClient.postTaxesForPaymentOperation(
            paymentSystem = paymentSystem,
            accountTypeFrom = fromAccountType,
            accountNumber = fromAccountNumber,
            applicationFrom = fromApplication,
            currencyFrom = fromCurrency,
            accountNumberTo = toAccountNumber,
            applicationTo = toApplication,
            toIban = iban,
            currencyTo = toCurrency,
            amount = amount,
            priority = priority,
            toBIC = swiftCode,
        )
        ResponseHelper.handleResponse(response, { model ->
            onSuccess(model.taxes)
        }, { onError() })
    }

    private fun convertPaymentSystemToString(payment: NewTransferData): String {
        // With no else branch, this expression compiles only while every PaymentSystem value is
        // listed, so a new value must be mapped here.
        return when (payment.paymentSystem) {
            PaymentSystem.MY_ACCOUNTS -> "myAccount"
            PaymentSystem.IN_DSK -> "inDSK"
            PaymentSystem.RINGS -> "RINGS"
            PaymentSystem.SEPA -> "SEPA"
            PaymentSystem.BISERA6 -> "BISERA"
            PaymentSystem.SEPA_INSTANT -> "SEPA"
            PaymentSystem.SWIFT -> "SWIFT"
            // SWIFT_EXPRESS is sent as "SWIFT"; it differs from SWIFT in the request only when
            // swiftData.priority is "TDY".
            PaymentSystem.SWIFT_EXPRESS -> "SWIFT"
            PaymentSystem.TARGET2 -> "TARGET_2"
            PaymentSystem.BLINK -> "BLINK"
        }
    }
}
