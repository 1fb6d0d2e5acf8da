/*
 * A response mapping string keys to sign results, which Gson fills and which Parcelize makes
 * Parcelable.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Parcelize builds the Parcelable code from the constructor properties, so Error and SignResult
 * must also be parcelable.
 */
@Keep
@Parcelize
data class BulkModelSignSend(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var `data`: Map<String, SignResult> = emptyMap()
) : IResponse, Parcelable
