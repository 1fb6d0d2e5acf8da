/*
 * Same code-and-message shape as Error, but code defaults to 0 instead of -1; also parcelable.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorResponse(
        @SerializedName("code")
        var code: Int = 0,

        @SerializedName("message")
        var message: String = ""
) : Parcelable
