/*
 * Holds the Gson-mapped reply that pairs an error object, required by IResponse, with an
 * authorization payload listing the included payments. Every property has a default, so Kotlin
 * gives each class a no-argument constructor and keys missing from the JSON keep those defaults.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class BulkRequestAuthModel(
    @SerializedName("error")
    override var error: Error = Error(),

    @SerializedName("data")
    var data: Data = Data()

) : IResponse {

    data class Data(
        @SerializedName("expireDate")
        var expireDate: String = "",

        @SerializedName("authorizationUUID")
        var authorizationUUID: String = "",

        @SerializedName("paymentsIncluded")
        var paymentsIncluded: PaymentsIncluded = PaymentsIncluded(),

        @SerializedName("authorizationType")
        var authorizationType: String = ""


    ) { data class PaymentsIncluded(
        @SerializedName("Item")
        var item: List<Item> = emptyList()
    ) {
        /**
         * These keys are capitalized, unlike the camelCase keys above. Gson matches SerializedName
         * names exactly, so this casing must match the server's JSON.
         */
        data class Item(
            @SerializedName("ID")
            var iD: String = "",

            @SerializedName("PaymentIncarnationType")
            var paymentIncarnationType: String = "",

            @SerializedName("Digest")
            var digest: String = "",
        )
    }
    }


}
