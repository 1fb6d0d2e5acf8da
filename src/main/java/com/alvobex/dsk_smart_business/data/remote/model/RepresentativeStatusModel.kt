/*
 * Gson-mapped response pairing the shared error object with a nested Data holding
 * legal-representative status and BULSTAT.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class RepresentativeStatusModel(
    @SerializedName("error")
    override var error : Error = Error(),
    @SerializedName("data")
    var `data`: Data = Data()
): IResponse{
    /**
     * Both values stay strings, so callers compare text rather than booleans; a key absent from
     * the JSON leaves its empty default.
     */
    data class Data(
        @SerializedName("isLegalRepresentative")
        var isLegalRepresentative: String = "",
        @SerializedName("BULSTAT")
        var bULSTAT: String = ""
    )
}
