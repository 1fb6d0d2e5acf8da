/*
 * Maps a card activation reply from JSON through Gson into an error object, kept under the
 * IResponse contract, and a Data block. That block describes the card, its status and state before
 * the change, and its new status.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

class CardActivateModel(
    @SerializedName("error")
    override var error: Error    = Error(),
    @SerializedName("data")
    var data   : Data     = Data()
) : IResponse {

    /**
     * Every field is a string that defaults to empty, so a key missing from the reply reads as an
     * empty string rather than null.
     */
    data class Data(
        @SerializedName("cardID"                 ) var cardID                 : String = "",
        @SerializedName("cardInstanceID"         ) var cardInstanceID         : String = "",
        @SerializedName("applicationOrOperationID" ) var applicationOrOperationID : String = "",
        @SerializedName("cardMask"               ) var cardMask               : String = "",
        @SerializedName("oldCardStatusCode"      ) var oldCardStatusCode      : String = "",
        @SerializedName("oldCardStatusName"      ) var oldCardStatusName      : String = "",
        @SerializedName("oldCardStateCode"       ) var oldCardStateCode       : String = "",
        @SerializedName("oldCardStateName"       ) var oldCardStateName       : String = "",
        @SerializedName("newCardStatus"          ) var newCardStatus          : String = ""
    )
}
