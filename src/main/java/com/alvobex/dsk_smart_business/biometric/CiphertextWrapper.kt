package com.alvobex.dsk_smart_business.biometric

/**
 * The encrypted token and the initialization vector its cipher used; PrefsBiometricClient stores
 * it as JSON and decryption needs both.
 */
data class CiphertextWrapper(
    val ciphertext: ByteArray,
    val initializationVector: ByteArray
)
