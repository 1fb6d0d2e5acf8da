/*
 * Lets a user switch on biometric login. Tapping activate asks the view model to start
 * registration, and the base64 string it emits then drives a biometric prompt. The cipher that
 * prompt unlocks encrypts that string before it is persisted. canAuthenticate is refreshed in
 * onResume and gates both the button and the prompt. The FRESH_ACTIVATION argument redirects every
 * exit path (back, skip, close, success) to clear the back stack, open WelcomeFragment and set the
 * app state to LOGGED. initClient in onCreate is paired with destroyClient in onDestroy.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.biometric.BiometricPromptUtils
import com.alvobex.dsk_smart_business.biometric.CryptographyManager
import com.alvobex.dsk_smart_business.data.local.AppState
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.databinding.FragmentActivateBiometricBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialog
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialogNew
import com.alvobex.dsk_smart_business.main.alert.Icon
import com.alvobex.dsk_smart_business.main.collectNetworkError
import com.alvobex.dsk_smart_business.main.collectSessionExpired
import com.alvobex.dsk_smart_business.navigation.clearBackStack
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragmentAnimatedRight
import com.alvobex.dsk_smart_business.presenter.ActivateBiometricViewModel
import com.alvobex.dsk_smart_business.presenter.AuthorizationViewModel
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import javax.crypto.IllegalBlockSizeException
import kotlinx.coroutines.launch

/**
 * Error code passed to onErrorEvent when encryption fails after authentication; it must not equal
 * any BiometricPrompt code matched there, or the when branches would overlap.
 */
const val BIOMETRIC_ACTIVATION_ERROR = 12345678

private const val DIALOG_RETRY = "dialogRetry"

class ActivationBioFragment : Fragment() {
	private var _binding: FragmentActivateBiometricBinding? = null
	/**
	 * Throws if used before onCreateView or after onDestroyView, when _binding is null.
	 */
	private val binding: FragmentActivateBiometricBinding get() = _binding!!
	private val mViewModel by viewModels<ActivateBiometricViewModel> { ActivateBiometricViewModel.factory }
	private val mAuthorizationViewModel by activityViewModels<AuthorizationViewModel> { AuthorizationViewModel.factory }
	private lateinit var cryptographyManager: CryptographyManager
	/**
	 * Stays -1 until the first onResume; -1 matches no branch of the click handler, so an early
	 * tap does nothing.
	 */
	private var canAuthenticate = -1

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initClient()
		// Bound to this fragment's lifecycle, so back is intercepted only while it exists; a fresh
		// activation also leaves for WelcomeFragment.
		requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				removeFragment()
				doOnFreshActivation {
					clearBackStack()
					replaceFragmentAnimatedRight(WelcomeFragment.newInstance())
					mAuthorizationViewModel.setAppState(AppState.LOGGED)
				}
			}
		})
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentActivateBiometricBinding.inflate(inflater, container, false)
		return _binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Holds BIOMETRIC_ACTIVATION while shown; onDestroy restores LOGGED for non-fresh
		// activations with a session.
		mAuthorizationViewModel.setAppState(AppState.BIOMETRIC_ACTIVATION)
		viewLifecycleOwner.lifecycleScope.launch {
			// Collectors are cancelled on stop and restarted on start, so they never touch a
			// destroyed binding.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				// A network error re-enables the button that was disabled when registration began,
				// allowing a retry.
				collectNetworkError(requireContext(), binding.textViewError) { binding.buttonActivate.isEnabled = true }
				collectSessionExpired(requireContext())
				launch {
					mViewModel.stateFlowError.collect {
						// 0 means no error; any other value is used as a string resource id.
						binding.textViewError.text = if (it != 0) getString(it) else ""
					}
				}
				launch {
					// Each base64 value arrives wrapped in a one-time event before it triggers the
					// prompt.
					mViewModel.stateFlowBase64.collect { oneTimeEvent ->
						handleOneTimeEvent(oneTimeEvent) { showBiometricPromptForEncryption(it) }
					}
				}
			}
		}
		binding.buttonActivate.setOnClickListener {
			// Any other result, such as no hardware or the initial -1, leaves the tap unhandled.
			when (canAuthenticate) {
				BiometricManager.BIOMETRIC_SUCCESS -> {
					// Disabled to stop repeated registrations; onErrorEvent, network errors and
					// prompt setup failures enable it again.
					binding.buttonActivate.isEnabled = false
					mViewModel.initRegisterBiometric()
				}
				BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
					BusinessAlertDialog.newInstance(Icon.ALERT, getString(R.string.biometric_none_enrolled)).show(childFragmentManager, "dialog")
				}
			}
		}
		binding.buttonClose.setOnClickListener { removeFragment() }
		// On a fresh activation, skip appears and close is rebound to leave for WelcomeFragment
		// instead of only removing this screen.
		doOnFreshActivation {
			binding.buttonSkip.visibility = View.VISIBLE
			binding.buttonSkip.setOnClickListener {
				clearBackStack()
				replaceFragmentAnimatedRight(WelcomeFragment.newInstance())
				mAuthorizationViewModel.setAppState(AppState.LOGGED)
			}
			binding.buttonClose.setOnClickListener {
				clearBackStack()
				replaceFragmentAnimatedRight(WelcomeFragment.newInstance())
				mAuthorizationViewModel.setAppState(AppState.LOGGED)
			}
		}
	}

	private fun showBiometricPromptForEncryption(base64: String) {
		// Checked again because biometric availability can change between the tap and the event's
		// arrival.
		if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
			cryptographyManager = CryptographyManager()
			// The cipher is initialized under the key alias "user_biometric_key"; a failed result
			// shows the general error dialog.
			val result = cryptographyManager.getInitializedCipherForEncryption("user_biometric_key")
			if (result.isSuccess) {
				val cipher = result.getOrThrow()
				val biometricPrompt = BiometricPromptUtils.createBiometricPrompt(
					requireActivity(),
					{ authResult ->
						try {
							encryptAndStoreServerToken(authResult, base64)
						} catch (e: IllegalBlockSizeException) {
							// Routed through the same handler as prompt errors so the
							// non-cancelable retry dialog is shown.
							onErrorEvent(BIOMETRIC_ACTIVATION_ERROR, getString(R.string.biometric_login_error_retry))
						}
					},
					::onErrorEvent
				)
				// The cipher is wrapped in a CryptoObject so that the cipher returned in the auth
				// result has passed biometric authentication; an IllegalStateException re-enables
				// the button.
				try {
					biometricPrompt.authenticate(BiometricPromptUtils.createPromptInfo(requireActivity()), BiometricPrompt.CryptoObject(cipher))
				} catch (e: IllegalStateException) { binding.buttonActivate.isEnabled = true }
			} else {
				binding.buttonActivate.isEnabled = true
				BusinessAlertDialog.newInstance(Icon.ALERT, getString(R.string.biometric_activation_general_error)).show(childFragmentManager, "dialog")
			}
		}
	}

	private fun encryptAndStoreServerToken(authResult: BiometricPrompt.AuthenticationResult, base64: String) {
		// Without a returned cipher nothing is stored, yet the screen still closes below.
		authResult.cryptoObject?.cipher?.let { cipher ->
			val ciphertextWrapper = cryptographyManager.encryptData(base64, cipher)
			mViewModel.persistCiphertextWrapper(ciphertextWrapper)
			mAuthorizationViewModel.updateLoginBiometric()
		}
		removeFragment()
		doOnFreshActivation {
			clearBackStack()
			replaceFragmentAnimatedRight(WelcomeFragment.newInstance())
			mAuthorizationViewModel.setAppState(AppState.LOGGED)
		}
	}

	private fun onErrorEvent(errCode: Int, errString: CharSequence) {
		binding.buttonActivate.isEnabled = true
		when (errCode) {
			// User or system cancellation is silent apart from re-enabling the button.
			BiometricPrompt.ERROR_USER_CANCELED,
			BiometricPrompt.ERROR_CANCELED,
			-> {
			}
			BiometricPrompt.ERROR_LOCKOUT,
			BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
			-> BusinessAlertDialog.newInstance(Icon.ALERT, errString.toString()).show(childFragmentManager, "dialog")
			// Not cancelable, so the user must act on the retry dialog.
			BIOMETRIC_ACTIVATION_ERROR -> BusinessAlertDialogNew.newInstance(Icon.ALERT, errString.toString(), "dialogRetry").apply {
				isCancelable = false
			}.show(childFragmentManager, "dialogRetry")
			else -> {
			}
		}
	}

	private fun doOnFreshActivation(func: () -> Unit) {
		// Null arguments count as a non-fresh activation.
		if (arguments != null) if (isFreshActivation()) func()
	}

	private fun isFreshActivation() = arguments?.getBoolean(FRESH_ACTIVATION, false) ?: false

	override fun onResume() {
		super.onResume()
		// Re-read on every resume so enrolment made in system settings takes effect on return.
		canAuthenticate = BiometricManager.from(requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onDestroy() {
		// Only non-fresh activations reset the state here; fresh ones set LOGGED on their own exit
		// paths.
		if (UserData.sessionId.isNotEmpty() && !isFreshActivation()) mAuthorizationViewModel.setAppState(AppState.LOGGED)
		destroyClient()
		super.onDestroy()
	}

	companion object {
		const val TAG = "ActivationBioFragment"
		const val FRESH_ACTIVATION = "FRESH_ACTIVATION"

		/**
		 * The flag decides whether exits lead to WelcomeFragment or just remove this fragment.
		 */
		fun newInstance(freshActivation: Boolean) = ActivationBioFragment().apply { arguments = Bundle().apply { putBoolean(FRESH_ACTIVATION, freshActivation) } }
	}
}
