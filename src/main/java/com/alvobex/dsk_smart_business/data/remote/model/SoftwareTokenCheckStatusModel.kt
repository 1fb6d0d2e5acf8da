/*
 * Gson maps a software-token status-check response onto these nested data classes: an error field
 * required by IResponse, plus data holding id, text, screen and bulk-processing details. Every
 * parameter has a default, so Kotlin generates a no-argument constructor, and keys missing from
 * the JSON keep their defaults.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class SoftwareTokenCheckStatusModel(
    @SerializedName("error") override var error: Error = Error(),
    @SerializedName("data") var data: Data = Data()
) : IResponse {
    data class Data(
        @SerializedName("id") var id: String = "",
        @SerializedName("text") var text: String = "",
        @SerializedName("screen") var screen: String = "",
        @SerializedName("bulkInfo") var bulkInfo: BulkInfo = BulkInfo()
    ) {
        /**
         * Separate finished and error flags are kept for each of the processing, signing and
         * sending stages of a bulk operation.
         */
        data class BulkInfo(
            @SerializedName("isBulk") var isBulk: Boolean = false,
            @SerializedName("processingError") var processingError: Boolean = false,
            @SerializedName("processingFinished") var processingFinished: Boolean = false,
            @SerializedName("signingError") var signingError: Boolean = false,
            @SerializedName("signingFinished") var signingFinished: Boolean = false,
            @SerializedName("sendingError") var sendingError: Boolean = false,
            @SerializedName("sendingFinished") var sendingFinished: Boolean = false,
            @SerializedName("payments") var payments: Payments = Payments()
        ) {
            /**
             * The lists are typed List<Any>, so Gson fills them with generic values such as maps,
             * strings or numbers rather than typed payment objects.
             */
            data class Payments(
                @SerializedName("signSuccess") var signSuccess: List<Any> = listOf(),
                @SerializedName("signFailed") var signFailed: List<Any> = listOf(),
                @SerializedName("sendSuccess") var sendSuccess: List<Any> = listOf(),
                @SerializedName("sendFailed") var sendFailed: List<Any> = listOf()
            )
        }
    }
}
