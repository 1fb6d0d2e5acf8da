/*
 * Declares read-write settings for orientation, language, dark mode, PIN and biometric switches,
 * installation ID and invite flag.
 */
package com.alvobex.dsk_smart_business.data.local.prefs

interface IPrefsDefault {
    var orientation: String
    var language: String
    var darkMode: Boolean
    var darkModeOS: Boolean
    var pinActivated: Boolean
    var biometricActivated: Boolean
    var installationId: String
    var pinBiometricInvite: Boolean

}
