/*
 * Holds one transfer being composed as an immutable value: source and destination accounts, amount
 * and descriptions, fee, exchange figures, state, payment system, liable person, recipient bank
 * details, and optional blank and SWIFT data. Every field has a default (empty strings, null,
 * false, NONE, IN_DSK), so a blank transfer can be built with no arguments and filled step by step
 * through copy().
 */
package com.alvobex.dsk_smart_business.data.local.transfers

import android.os.Parcelable
import com.alvobex.dsk_smart_business.data.local.NewTransferState
import com.alvobex.dsk_smart_business.data.local.PaymentSystem
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores every constructor property, so any new property needs a type it
 * can handle. Amounts and rates stay as strings, with nothing parsed or checked here.
 */
@Parcelize
data class NewTransferData(
    val fromAccountType: String = "",
    val fromAccountNumber: String = "",
    val fromApplication: String = "",
    val fromCurrency: String = "",
    val fromIBAN: String = "",
    val fromAccountOwnerClientNumber: String = "",
    val toAccountNumber: String = "",
    val toApplication: String = "",
    val toCurrency: String = "",
    val toIBAN: String = "",
    val toName: String = "",
    val amount: String = "",
    val description: String = "",
    val descriptionOptional: String = "",
    val tax: String = "",
    val exchangeRate: String = "",
    val exchangeAmount: String = "",
    val state: NewTransferState = NewTransferState.NONE,
    val paymentSystem: PaymentSystem = PaymentSystem.IN_DSK,

    val liabilityPersonName: String = "",
    val liabilityPersonTypeID: String = "",
    val liabilityPersonID: String = "",

    val paymentTypeCode: String = "",
    val bicSwift: String? = null,

    val bankRecipient: String = "",
    val addressRecipient: String = "",
    val taxesShare: String = "",
    val countryCode: String = "",
    val isInEip: Boolean = false,
    val blankData: TransferBlankData? = null,

    val swiftData: TransferSwiftData = TransferSwiftData()
) : Parcelable
