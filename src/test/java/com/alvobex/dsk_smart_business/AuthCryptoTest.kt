/*
 * Checks the fingerprint secret's whole path: it is encrypted under one alias, stored through one
 * biometric prefs client, and read back through a fresh client. It is then decrypted with a cipher
 * built from the stored initialization vector. The in-memory keystore provider is installed before
 * each test and removed after it. A second alias then proves that the ciphertext opens only with
 * its own key.
 */
package com.alvobex.dsk_smart_business

import com.alvobex.dsk_smart_business.biometric.CryptographyManager
import com.alvobex.dsk_smart_business.data.local.prefs.PrefsBiometricClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The fingerprint secret's round trip: encrypted with a keystore key, kept in the biometric prefs
 * as JSON, read back and decrypted with the stored initialization vector.
 */
@RunWith(RobolectricTestRunner::class)
class AuthCryptoTest {
    @Before
    fun keystore() = AuthTestKeyStore.install()

    @After
    fun noKeystore() = AuthTestKeyStore.uninstall()

    @Test
    fun secretSurvivesEncryptionAndThePrefs() {
        val secret = "xr1hex7sdH/5LAzYKAxJbb7BPNBI44pb9VZAcZYZr9m="
        val manager = CryptographyManager()
        val wrapper = manager.encryptData(secret, manager.getInitializedCipherForEncryption("user_biometric_key").getOrThrow())
        // Only shows that the bytes changed; the layout of the ciphertext is not inspected.
        assertNotEquals(secret, String(wrapper.ciphertext, Charsets.UTF_8))
        PrefsBiometricClient(RuntimeEnvironment.getApplication()).ciphertextWrapper = wrapper

        // A new client reads the stored value back, so the check covers the wrapper's persisted
        // JSON form rather than the object still held in memory.
        val stored = PrefsBiometricClient(RuntimeEnvironment.getApplication()).ciphertextWrapper!!
        val cipher = CryptographyManager()
            .getInitializedCipherForDecryption("user_biometric_key", stored.initializationVector).getOrThrow()
        assertEquals(secret, CryptographyManager().decryptData(stored.ciphertext, cipher))

        // Another key cannot open it.
        val other = CryptographyManager().getInitializedCipherForDecryption("other_key", stored.initializationVector).getOrThrow()
        // Getting a decryption cipher for the unknown alias must itself succeed, because
        // getOrThrow would throw otherwise; only the decryption step has to fail.
        assertTrue(runCatching { CryptographyManager().decryptData(stored.ciphertext, other) }.isFailure)
    }
}
