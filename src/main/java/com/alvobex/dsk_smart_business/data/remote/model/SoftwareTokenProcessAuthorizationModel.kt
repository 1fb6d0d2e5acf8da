/*
 * Maps a software-token authorization response whose only field is the IResponse error.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class SoftwareTokenProcessAuthorizationModel(
    @SerializedName("error") override var error: Error = Error()
) : IResponse
