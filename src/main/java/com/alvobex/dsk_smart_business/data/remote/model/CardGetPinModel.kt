/*
 * Gson-mapped PIN response: an error plus a Data holding the ePIN string, which defaults to empty.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class CardGetPinModel(

    @SerializedName("error") override var error: Error = Error(),
    @SerializedName("data") var data: Data = Data()

): IResponse {

    data class Data(
        @SerializedName("ePIN") var ePIN: String = ""
    )
}
