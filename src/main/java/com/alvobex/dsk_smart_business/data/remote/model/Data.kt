/*
 * Holds a retryAfter number read from JSON, starting at zero.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class Data(@SerializedName("retryAfter") var retryAfter: Long = 0)
