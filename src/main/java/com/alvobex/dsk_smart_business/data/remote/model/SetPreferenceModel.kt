/*
 * Gson-mapped response with an "error" object, a "recordsNum" count and a "data" list of entries,
 * each holding an index, an application and an account number.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class SetPreferenceModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("recordsNum")
    var recordsNum: Int = 0,
    @SerializedName("data")
    var data: List<Data> = emptyList()

) : IResponse {
    /**
     * If a key is missing, these defaults stay: 0 and empty strings.
     */
    data class Data(
        @SerializedName("index")
        var index: Int = 0,
        @SerializedName("application")
        var application: String = "",
        @SerializedName("accountNumber")
        var accountNumber: String = ""
    )
}
