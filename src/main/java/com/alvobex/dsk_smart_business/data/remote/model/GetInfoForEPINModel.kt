/*
 * Gson reply with an error block and data holding two remaining-attempt counters for an EPIN.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class GetInfoForEPINModel(
    @SerializedName("error")
    override var error: Error = Error(),

    @SerializedName("data")
    var data: Data = Data()
) : IResponse {
    /**
     * Both counters are strings and default to empty, not zero.
     */
    data class Data(
        @SerializedName("errorsLeft")
        var errorsLeft : String = "",

        @SerializedName("retrievesLeft")
        var retrievesLeft : String = ""
    )
}
