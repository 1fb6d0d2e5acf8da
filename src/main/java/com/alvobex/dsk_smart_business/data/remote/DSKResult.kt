package com.alvobex.dsk_smart_business.data.remote

/**
 * The state of one request as a screen reads it: still running, answered, or failed.
 */
sealed class DSKResult<out T> {
    object Loading : DSKResult<Nothing>()
    data class Success<out T>(val data: T) : DSKResult<T>()
    data class Error(val error: Throwable) : DSKResult<Nothing>()
}
