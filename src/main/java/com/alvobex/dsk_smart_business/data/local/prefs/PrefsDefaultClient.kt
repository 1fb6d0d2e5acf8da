/*
 * Reads and writes app settings in the default shared preferences, one key per property, each
 * getter returning a fixed fallback when the key is absent. Writes use apply, so the new value is
 * visible in memory at once while the disk write happens in the background.
 */
package com.alvobex.dsk_smart_business.data.local.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager
import com.alvobex.dsk_smart_business.data.local.prefs.PrefsConstants.IS_LANDSCAPE
import com.alvobex.dsk_smart_business.data.local.prefs.PrefsConstants.PORTRAIT
import com.alvobex.dsk_smart_business.data.local.prefs.PrefsConstants.PREFERENCES_USER_LOCALE
import com.alvobex.dsk_smart_business.data.local.prefs.PrefsConstants.USER_LOCALE_DEFAULT

class PrefsDefaultClient(val context: Context) : IPrefsDefault {

    /**
     * This is the same file PreferenceManager gives other callers in the app, so the key names
     * here share one namespace with theirs.
     */
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    override var orientation: String
        get() {
            // The orientation string is stored under the IS_LANDSCAPE key; getString is nullable
            // to Kotlin, so the elvis keeps PORTRAIT as the result if null comes back.
            return prefs.getString(IS_LANDSCAPE, PORTRAIT) ?: PORTRAIT
        }
        set(value) = prefs.edit().putString(IS_LANDSCAPE, value).apply()

    override var language: String
        get() {
            return prefs.getString(PREFERENCES_USER_LOCALE, USER_LOCALE_DEFAULT)
                ?: USER_LOCALE_DEFAULT
        }
        set(value) = prefs.edit().putString(PREFERENCES_USER_LOCALE, value).apply()

    override var darkMode: Boolean
        get() {
            return prefs.getBoolean("darkMode", false)
        }
        set(value) = prefs.edit().putBoolean("darkMode", value).apply()

    override var darkModeOS: Boolean
        get() {
            return prefs.getBoolean("darkModeOS", false)
        }
        set(value) = prefs.edit().putBoolean("darkModeOS", value).apply()

    override var pinActivated: Boolean
        get() {
            return prefs.getBoolean("isPINActivated", false)
        }
        set(value) = prefs.edit().putBoolean("isPINActivated", value).apply()

    override var biometricActivated: Boolean
        get() {
            return prefs.getBoolean("isBiometricActivated", false)
        }
        set(value) = prefs.edit().putBoolean("isBiometricActivated", value).apply()

    override var installationId: String
        get() {
            // An empty string means no installation ID has been stored yet.
            return prefs.getString("installationID", "") ?: ""
        }
        set(value) = prefs.edit().putString("installationID", value).apply()

    override var pinBiometricInvite: Boolean
        get() {
            // Unlike the other flags this defaults to true, so the invite counts as pending until
            // something sets it to false.
            return prefs.getBoolean("pinBiometricInvite", true)
        }
        set(value) = prefs.edit().putBoolean("pinBiometricInvite", value).apply()
}
