/*
 * Exposes one nullable, read-write ciphertext wrapper slot for biometric storage.
 */
package com.alvobex.dsk_smart_business.data.local.prefs

import com.alvobex.dsk_smart_business.biometric.CiphertextWrapper

interface IPrefsBiometric {
    var ciphertextWrapper: CiphertextWrapper?
}
