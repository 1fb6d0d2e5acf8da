/*
 * Gson-mapped reply to saving a new payment: the error block and data with a success code, id,
 * digest and the operations allowed on the saved payment. Every constructor parameter has a
 * default, so Kotlin emits a no-argument constructor and keys missing from the JSON keep those
 * defaults.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class SaveNewPaymentModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var data: Data = Data()
) : IResponse {

    data class Data(
        @SerializedName("success")
        var success: Int = 0,
        @SerializedName("id")
        var id: String = "",
        @SerializedName("digest")
        var digest: String = "",
        @SerializedName("operations")
        var operations: Operations = Operations()
    ) {

        /**
         * Only this nested class is Parcelable, so the permission flags can go into a Bundle or
         * Intent on their own. Its JSON keys are capitalised, hence the explicit names.
         */
        @Parcelize
        data class Operations(
            @SerializedName("CanIEdit")
            var canIEdit: Boolean = false,
            @SerializedName("CanIDelete")
            var canIDelete: Boolean = false,
            @SerializedName("CanISend")
            var canISend: Boolean = false,
            @SerializedName("CanISign")
            var canISign: Boolean = false,
            @SerializedName("CanISendAfterSign")
            var canISendAfterSign: Boolean = false,
            @SerializedName("Expired")
            var expired: Boolean = false
        ) : Parcelable
    }
}
