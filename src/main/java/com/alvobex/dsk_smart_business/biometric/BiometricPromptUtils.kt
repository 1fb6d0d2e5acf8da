package com.alvobex.dsk_smart_business.biometric

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alvobex.dsk_smart_business.R

object BiometricPromptUtils {

    /**
     * A prompt whose success hands over the authentication result (with its authorised
     * CryptoObject) and whose errors pass code and message on. A fingerprint that is not
     * recognised only lets the user try again, as the prompt itself shows.
     */
    fun createBiometricPrompt(
        activity: FragmentActivity,
        processSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
        processError: (errorCode: Int, errorString: CharSequence) -> Unit
    ): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(activity)

        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                processError(errorCode, errString)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                processSuccess(result)
            }
        }
        return BiometricPrompt(activity, executor, callback)
    }

    /** Strong biometrics only: the keystore key needs them. */
    fun createPromptInfo(activity: FragmentActivity): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.auth_biometric_prompt_title))
            .setSubtitle(activity.getString(R.string.auth_biometric_prompt_subtitle))
            .setNegativeButtonText(activity.getString(R.string.auth_biometric_prompt_negative))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .setConfirmationRequired(false)
            .build()
}
