/*
 * Holds a card-block response parsed with Gson: an error part, required by IResponse, and a data
 * part. Every constructor parameter has a default, so Kotlin generates a no-argument constructor
 * and fields missing from the JSON keep their defaults.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

class CardBlockModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var data: Data = Data(),
) : IResponse
{
    // The old card status and state each come as a code and a name, while the new status is a
    // single string.
    data class Data(
        @SerializedName("cardID")
        var cardID: String = "",
        @SerializedName("cardInstanceID")
        var cardInstanceID: String = "",
        @SerializedName("applicationOrOperationID")
        var applicationOrOperationID: String = "",
        @SerializedName("cardMask")
        var cardMask: String = "",
        @SerializedName("oldCardStatusCode")
        var oldCardStatusCode: String = "",
        @SerializedName("oldCardStatusName")
        var oldCardStatusName: String = "",
        @SerializedName("oldCardStateCode")
        var oldCardStateCode: String = "",
        @SerializedName("oldCardStateName")
        var oldCardStateName: String = "",
        @SerializedName("newCardStatus")
        var newCardStatus: String = ""
    )
}
