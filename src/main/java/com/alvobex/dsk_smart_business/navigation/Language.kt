/*
 * Sets the app-wide locale from language tags such as "en" or "en,bg".
 */
package com.alvobex.dsk_smart_business.navigation

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

fun updateLocale(lang: String) {
    val appLocale = LocaleListCompat.forLanguageTags(lang)
    AppCompatDelegate.setApplicationLocales(appLocale)
}
