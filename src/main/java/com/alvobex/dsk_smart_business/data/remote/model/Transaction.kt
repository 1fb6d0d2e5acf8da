/*
 * Holds one transaction record that Gson fills from JSON whose capitalized keys are mapped by each
 * SerializedName annotation; Parcelize makes it Parcelable so a record can be put into an Intent
 * or Bundle. Dates and amounts stay raw strings, and nothing here parses them.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.alvobex.dsk_smart_business.data.local.assets.TransactionGroup
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from every constructor property, including transactionGroup and
 * currency; those two have no SerializedName, so Gson matches them by their field names.
 */
@Parcelize
data class Transaction(
    @SerializedName("PostingDate")
    val postingDate: String? = "",
    @SerializedName("EffectiveDate")
    val effectiveDate: String = "",
    @SerializedName("TransactionAmount")
    val transactionAmount: String = "",
    @SerializedName("Description")
    val description: String = "",
    @SerializedName("Description2")
    val description2: String? = "",
    @SerializedName("Description3")
    val description3: String? = "",
    @SerializedName("TransactionType")
    val transactionType: String = "",
    @SerializedName("TransactionVariation")
    val transactionVariation: String? = "",
    @SerializedName("PayorName")
    val payorName: String = "",
    @SerializedName("PayorAccount")
    val payorAccount: String? = "",
    @SerializedName("TransactionSupplementalCode")
    val transactionSupplementalCode: String? = "",
    @SerializedName("IbanAccountNbr")
    val ibanAccountNbr: String? = "",
    @SerializedName("AccountText")
    val accountText: String = "",
    @SerializedName("ReferenceNbr")
    val referenceNbr: String? = "",
    @SerializedName("ExpirationDate")
    val expirationDate: String? = "",
    val transactionGroup: TransactionGroup = TransactionGroup.TRANSACTION,
    val currency: String = ""
) : Parcelable
