/*
 * Holds a delete-payment response read from JSON: an Error plus a nested OperationStatus whose
 * Success flag reports the outcome.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class DeletePaymentModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var data: Data = Data()
) : IResponse {
    data class Data(
        @SerializedName("OperationStatus")
        var operationStatus: OperationStatus = OperationStatus()
    ) {
        /**
         * success starts as false until a value is assigned.
         */
        data class OperationStatus(
            @SerializedName("Success")
            var success: Boolean = false
        )
    }
}
