package com.alvobex.dsk_smart_business.screen

/**
 * What a section of the limits screen shows: loading, an error message, or its data.
 */
sealed class State<out T> {
    object Loading : State<Nothing>()
    data class Error(val message: String) : State<Nothing>()
    data class Success<out T>(val data: T) : State<T>()
}
