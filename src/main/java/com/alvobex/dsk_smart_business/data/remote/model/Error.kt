package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults hold when the body omits a field, so a missing code reads as -1.
 */
data class Error(
    @SerializedName("code")
    var code: Int = -1,

    @SerializedName("message")
    var message: String = ""
)
