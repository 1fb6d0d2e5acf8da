/*
 * Maps the description hints response: an error block and the "data" key as a string list.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class TransferDescriptionHintsModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var descriptions: List<String> = emptyList()
) : IResponse
