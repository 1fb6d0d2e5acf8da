/*
 * Holds payment redirect data; every field has a default, so an instance can be built with no
 * arguments using a default NewTransferData.
 */
package com.alvobex.dsk_smart_business.data.remote.utils

import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData

data class PaymentRedirectObject(
    val redirectSms: Boolean = false,
    val payment: NewTransferData = NewTransferData(),
    val expireDate: String = "",
    val uuid: String = "",
    val sendAfterSign: Boolean = false,
    val paymentId: String = ""
)
