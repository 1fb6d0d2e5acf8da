/*
 * Holds one payment record's payer and payee names and IBANs, amount, detail texts, date, status
 * and IDs as strings, all empty by default, passable as a Parcelable.
 */
package com.alvobex.dsk_smart_business.data.local.pending

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArchiveDetailsItem(
    val payerName: String = "",
    val payerIban: String = "",
    val payeeName: String = "",
    val payeeIban: String = "",
    val amount: String = "",
    val details: String = "",
    val detailsAdd: String = "",
    val createDate: String = "",
    val status: String = "",
    val refID: String = "",
    val bankAccountID: String = ""
): Parcelable
