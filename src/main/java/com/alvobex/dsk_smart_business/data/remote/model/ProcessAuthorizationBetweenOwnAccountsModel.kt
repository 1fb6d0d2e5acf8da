/*
 * Gson-mapped response whose data payload is a single plain string, next to the shared error
 * object.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class ProcessAuthorizationBetweenOwnAccountsModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var `data`: String = ""
) : IResponse
