package com.alvobex.dsk_smart_business.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.TypedValue
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.biometric.BiometricPromptUtils
import com.alvobex.dsk_smart_business.biometric.CiphertextWrapper
import com.alvobex.dsk_smart_business.biometric.CryptographyManager
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.navigation.clearBackStack
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.screen.LoginPassFragment
import com.alvobex.dsk_smart_business.screen.LoginPinFragment
import javax.crypto.IllegalBlockSizeException

/**
 * Shows the [BiometricPrompt] to decrypt the saved ciphertext. A cipher for decryption is initialized
 * by [CryptographyManager] with the stored initialization vector and passed to [BiometricPrompt] in a
 * [BiometricPrompt.CryptoObject]. Once the user authenticates, the authorized cipher decrypts the
 * ciphertext and the plain text is passed to [funcSuccess].
 *
 * @param textWrapper [CiphertextWrapper] object holding the ciphertext and the initialization vector.
 * @param funcSuccess callback invoked with the decrypted text when authentication succeeds.
 * @param funcError callback invoked with an error code and message when the cipher cannot be
 * initialized, the decryption fails or the prompt reports an error.
 */

fun Fragment.showBiometricPromptForDecryption(
    textWrapper: CiphertextWrapper,
    funcSuccess: (String) -> Unit,
    funcError: (errorCode: Int, errorString: CharSequence) -> Unit
) {
    // The alias picks the keystore key, so it has to name the key the ciphertext was encrypted
    // with.
    val cryptographyManager = CryptographyManager()
    val secretKeyName = "user_biometric_key"

    cryptographyManager.getInitializedCipherForDecryption(
        secretKeyName, textWrapper.initializationVector
    ).onFailure {
        // The key can no longer be used, so the saved ciphertext is unrecoverable and gets its own
        // message. Both branches report code 12345; only the message tells them apart.
        if (it is KeyPermanentlyInvalidatedException) {
            val errorCode = 12345
            val errorMessage =
                getString(R.string.biometric_key_changed)
            funcError.invoke(errorCode, errorMessage)
        } else {
            val errorCode = 12345
            val errorMessage =
                getString(R.string.biometric_login_general_error)
            funcError.invoke(errorCode, errorMessage)
        }
    }.onSuccess { cipher ->
        val biometricPrompt =
            BiometricPromptUtils.createBiometricPrompt(
                requireActivity(),
                processSuccess = { result ->

                    result.cryptoObject?.cipher?.let { cipher ->
                        try {
                            // This must be the cipher handed back after authentication, because
                            // only that one is authorized to use the key.
                            val text = cryptographyManager.decryptData(textWrapper.ciphertext, cipher)
                            funcSuccess(text)
                        } catch (e: IllegalBlockSizeException) {
                            // Failed decryption has its own code, 12345678, so callers can tell it
                            // from a key-setup failure. If the result has no cipher, neither
                            // callback runs.
                            funcError.invoke(12345678, getString(R.string.biometric_login_error_retry))
                        }
                    }
                }, funcError
            )
        // Wrapping the cipher in a CryptoObject ties this use of the key to this authentication.
        biometricPrompt.authenticate(
            BiometricPromptUtils.createPromptInfo(requireActivity()), BiometricPrompt.CryptoObject(cipher)
        )
    }
}

/**
 * Checks whether strong biometric authentication is available on the device.
 *
 * @return [Boolean] value TRUE - property available, FALSE - property not available
 */
fun Fragment.canAuthenticateStrong(): Boolean {
    // Only BIOMETRIC_STRONG counts, because crypto-backed prompts need strong biometrics. No
    // hardware or nothing enrolled both give false.
    val biometricManager = BiometricManager.from(requireContext())
    val availableAuthenticators =
        BiometricManager.BIOMETRIC_SUCCESS == biometricManager.canAuthenticate(BIOMETRIC_STRONG)

    return availableAuthenticators
}

inline fun <C : Any?> handleOneTimeEvent(oneTimeEvent: OneTimeEvent<C>, unit: (C) -> Unit) {
    // Content is delivered once; later calls with the same event, or with null content, run
    // nothing.
    oneTimeEvent.getContentIfNotHandled()?.let { content ->
        unit(content)
    }
}

@JvmName("handleOneTimeEventOf")
inline fun <C : Any?> OneTimeEvent<C>.handleOneTimeEvent(unit: (C) -> Unit) {
    handleOneTimeEvent(this, unit)
}

fun Fragment.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

fun Fragment.addLoginFragments(isPinActivated: Boolean) {
    // Clearing first keeps old screens from staying under the login flow. The PIN screen goes in
    // after the password screen, so it is the last one placed.
    clearBackStack()
    replaceFragment(LoginPassFragment())
    if (isPinActivated)
        replaceFragment(LoginPinFragment())
}

fun Fragment.textCopyThenPost(textCopied: String) {
    val clipBoard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipBoard.setPrimaryClip(ClipData.newPlainText(STRING_EMPTY, textCopied))
    // From Android 13 the system shows its own confirmation when text is copied, so the toast is
    // only needed up to API 32.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
        Toast.makeText(context, getString(R.string.iban_copy_description), Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.isKeyboardVisible(): Boolean {
    val rootView = activity?.window?.decorView
    return if (rootView != null) {
        val windowInsets = ViewCompat.getRootWindowInsets(rootView)
        // Returns false when the window is gone or insets are not yet attached.
        windowInsets?.isVisible(WindowInsetsCompat.Type.ime()) == true
    } else {
        false
    }
}
