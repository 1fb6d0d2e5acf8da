package androidx.biometric;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * The host has no fingerprint sensor: this stands in for a finger recognised on the prompt that is
 * showing. It hands the prompt's own CryptoObject back to the app's callback, as the platform does
 * after a successful strong authentication.
 */
public final class AuthTestFingerprint {
    private AuthTestFingerprint() {
    }

    /** True while a prompt of this activity waits for a finger. */
    public static boolean promptShown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment") != null
                && model(activity).getClientCallback() != null;
    }

    public static void touch(FragmentActivity activity) {
        BiometricViewModel model = model(activity);
        BiometricPrompt.AuthenticationResult result = new BiometricPrompt.AuthenticationResult(
                model.getCryptoObject(), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC);
        model.getClientCallback().onAuthenticationSucceeded(result);
    }

    private static BiometricViewModel model(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(BiometricViewModel.class);
    }
}
