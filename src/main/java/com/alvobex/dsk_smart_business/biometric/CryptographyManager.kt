/*
 * Builds AES/GCM ciphers on a 256-bit keystore key named by the caller, and creates the key on
 * first use. A caller asks for an encryption or decryption cipher and passes it to the biometric
 * prompt. After success it calls encryptData or decryptData with that cipher. Encryption returns
 * the ciphertext together with the IV the cipher chose, and decryption needs that IV back to
 * rebuild the cipher.
 */
package com.alvobex.dsk_smart_business.biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * AES/GCM ciphers on a key kept in the Android keystore under a name. The key can only be used
 * after a strong biometric authentication, so a cipher is handed to the BiometricPrompt in a
 * CryptoObject and used once the prompt succeeds.
 */
class CryptographyManager {

    /**
     * Any failure comes back as a failed Result rather than an exception, including a second init
     * failure after the key was replaced.
     */
    fun getInitializedCipherForEncryption(keyName: String): Result<Cipher> = runCatching {
        val cipher = getCipher()
        try {
            // No IV is passed, so the keystore cipher makes a fresh random one, which encryptData
            // reads afterwards.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName))
        } catch (e: KeyPermanentlyInvalidatedException) {
            // A fingerprint was added or removed since the key was made: a new activation gets a
            // new key.
            keyStore().deleteEntry(keyName)
            // After the entry is deleted, getOrCreateSecretKey makes a new key, so data encrypted
            // under the old key can no longer be decrypted.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName))
        }
        cipher
    }

    /**
     * Unlike encryption, a KeyPermanentlyInvalidatedException gets no special handling here: it
     * returns as a failed Result and the key is kept.
     */
    fun getInitializedCipherForDecryption(keyName: String, initializationVector: ByteArray): Result<Cipher> =
        runCatching {
            val cipher = getCipher()
            cipher.init(
                Cipher.DECRYPT_MODE,
                getOrCreateSecretKey(keyName),
                GCMParameterSpec(GCM_TAG_LENGTH, initializationVector)
            )
            cipher
        }

    /**
     * Not wrapped in runCatching, so a failing doFinal throws to the caller, for example on a
     * cipher the prompt has not authorised.
     */
    fun encryptData(plaintext: String, cipher: Cipher): CiphertextWrapper {
        val ciphertext = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))
        return CiphertextWrapper(ciphertext, cipher.iv)
    }

    /**
     * GCM checks the tag in doFinal, so a wrong IV or an altered ciphertext throws instead of
     * returning text.
     */
    fun decryptData(ciphertext: ByteArray, cipher: Cipher): String =
        String(cipher.doFinal(ciphertext), Charsets.UTF_8)

    private fun getCipher(): Cipher =
        Cipher.getInstance("$ENCRYPTION_ALGORITHM/$ENCRYPTION_BLOCK_MODE/$ENCRYPTION_PADDING")

    private fun keyStore(): KeyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }

    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        // Keystore entries carry no password, hence null. A missing key falls through to creation
        // below.
        keyStore().getKey(keyName, null)?.let { return it as SecretKey }

        val spec = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(ENCRYPTION_BLOCK_MODE)
            .setEncryptionPaddings(ENCRYPTION_PADDING)
            .setKeySize(KEY_SIZE)
            .setUserAuthenticationRequired(true)
            .build()
        val keyGenerator = KeyGenerator.getInstance(ENCRYPTION_ALGORITHM, ANDROID_KEYSTORE)
        keyGenerator.init(spec)
        return keyGenerator.generateKey()
    }

    companion object {
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val KEY_SIZE = 256
        private const val GCM_TAG_LENGTH = 128
        private const val ENCRYPTION_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
        private const val ENCRYPTION_BLOCK_MODE = KeyProperties.BLOCK_MODE_GCM
        /**
         * GCM needs no padding, and the 128-bit tag is the value checked on decryption.
         */
        private const val ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_NONE
    }
}
