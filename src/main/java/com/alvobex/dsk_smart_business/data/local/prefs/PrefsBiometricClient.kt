/*
 * Persists one CiphertextWrapper under a single key in a private preferences file, converting it
 * to JSON with Gson on write and back on read.
 */
package com.alvobex.dsk_smart_business.data.local.prefs

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.alvobex.dsk_smart_business.biometric.CiphertextWrapper

class PrefsBiometricClient(val context: Context) : IPrefsBiometric {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFS_FILENAME, Context.MODE_PRIVATE)

    // Null when nothing has been stored yet
    override var ciphertextWrapper: CiphertextWrapper?
        get() {
            val wrapper = prefs.getString(CIPHERTEXT_WRAPPER, null)
            // An unset key yields a null string and Gson returns null; a stored null was written
            // as JSON null and also reads back as null.
            return Gson().fromJson<CiphertextWrapper>(wrapper, CiphertextWrapper::class.java)
        }
        set(value) {
            val wrapper = Gson().toJson(value)
            prefs.edit().putString(CIPHERTEXT_WRAPPER, wrapper).apply()
        }

    companion object {
        const val SHARED_PREFS_FILENAME = "biometric_prefs"
        const val CIPHERTEXT_WRAPPER = "ciphertext_wrapper"
    }
}
