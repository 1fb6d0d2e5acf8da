/*
 * Preference keys and values for orientation and locale, with bg as the locale fallback.
 */
package com.alvobex.dsk_smart_business.data.local.prefs

object PrefsConstants {
    const val IS_LANDSCAPE = "isLandscape"
    const val LANDSCAPE = "landscape"
    const val PORTRAIT = "portrait"
    const val PREFERENCES_USER_LOCALE = "preferences_user_locale"
    const val USER_LOCALE_DEFAULT = "bg"
}
