/*
 * Gson-mapped error payload with a numeric code and message, parcelable for passing through
 * Android bundles.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Error(
    @SerializedName("code")
    var code: Int = -1,

    @SerializedName("message")
    var message: String = ""
) : Parcelable
