/*
 * Runs the screen where the user sets a PIN on an on-screen keypad: each key press goes to
 * ActivatePinViewModel, and that view model's flows set the prompt text, the filled dots, the
 * error text and when the screen closes. While the screen is shown it sets the shared app state to
 * PIN_ACTIVATION, and on destroy it sets LOGGED again if a session id is present. When created
 * with the fresh-activation flag, the skip button, close button, back press and completion all
 * replace this screen with ActivationBioFragment. The client set up in onCreate is torn down in
 * onDestroy.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.AppState
import com.alvobex.dsk_smart_business.data.local.PinActivateState
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.databinding.FragmentActivatePinBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.main.collectNetworkError
import com.alvobex.dsk_smart_business.main.collectSessionExpired
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.ActivatePinViewModel
import com.alvobex.dsk_smart_business.presenter.AuthorizationViewModel
import kotlinx.coroutines.launch

class ActivationPinFragment : Fragment() {
    private var _binding: FragmentActivatePinBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val mViewModel: ActivatePinViewModel by viewModels { ActivatePinViewModel.factory }
    /**
     * Scoped to the activity, so the app state set here is shared beyond this fragment.
     */
    private val mAuthorizationViewModel: AuthorizationViewModel by activityViewModels { AuthorizationViewModel.factory }

    /**
     * Runs func only when the arguments hold FRESH_ACTIVATION set to true; missing arguments or a
     * missing flag do nothing.
     */
    private fun isFreshActivation(func: () -> Unit) =
        arguments?.let { args ->
            if (args.getBoolean(FRESH_ACTIVATION, false))
                func()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initClient()
        // The fragment is the lifecycle owner, so this callback is removed when the fragment is
        // destroyed; it removes this screen and, on fresh activation, moves on to biometric
        // activation.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@ActivationPinFragment.removeFragment()
                    isFreshActivation {
                        this@ActivationPinFragment.replaceFragment(
                            ActivationBioFragment.newInstance(true),
                        )
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentActivatePinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAuthorizationViewModel.setAppState(AppState.PIN_ACTIVATION)
        viewLifecycleOwner.lifecycleScope.launch {
            collectNetworkError(requireContext(), this@ActivationPinFragment.binding.textViewError) {}
            collectSessionExpired(requireContext())
            // Collectors run only while the fragment is at least STARTED, are cancelled when it
            // stops and restart when it starts again.
            this@ActivationPinFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mViewModel.pinStateFlow.collect { pinState ->
                        binding.textActivatePin.text = if (pinState == PinActivateState.START)
                            getString(R.string.pin_activate)
                        else
                            getString(R.string.pin_activate_confirm)
                    }
                }

                launch {
                    mViewModel.pinCodeStateFlow.collect { pinCode ->
                        // allViews yields the container itself first, so dots start at index 1
                        binding.containerDots.allViews.forEachIndexed { index, dotView ->
                            if (dotView is ImageView)
                                // With a pin code of length 2, the dots at indices 1 and 2 are
                                // full and later ones are empty; an empty code leaves every dot
                                // empty.
                                dotView.setImageResource(
                                    if (index <= pinCode.length)
                                        R.drawable.pin_dot_full
                                    else
                                        R.drawable.pin_dot_empty
                                )
                        }
                    }
                }

                launch {
                    mViewModel.stateFlowError.collect { errTextId ->
                        binding.textViewError.text = if (errTextId != 0)
                            getString(errTextId) else ""
                    }
                }

                launch {
                    mViewModel.stateFlowComplete.collect { isComplete ->
                        if (isComplete) {
                            this@ActivationPinFragment.removeFragment()
                            isFreshActivation {
                                this@ActivationPinFragment.replaceFragment(
                                    ActivationBioFragment.newInstance(true),
                                )
                            }
                        }
                    }
                }
            }
        }

        // On fresh activation this listener is replaced further down by one that also opens
        // biometric activation, because a later setOnClickListener overrides this one.
        binding.buttonClose.setOnClickListener {
            this@ActivationPinFragment.removeFragment()
        }

        isFreshActivation {
            this@ActivationPinFragment.mViewModel.disablePinBiometricInvite()

            binding.buttonSkip.visibility = View.VISIBLE
            binding.buttonSkip.setOnClickListener {
                this@ActivationPinFragment.removeFragment()
                this@ActivationPinFragment.replaceFragment(
                    ActivationBioFragment.newInstance(true),
                )
            }
            binding.buttonClose.setOnClickListener {
                this@ActivationPinFragment.removeFragment()
                this@ActivationPinFragment.replaceFragment(
                    ActivationBioFragment.newInstance(true),
                )
            }
        }

        // Every AppCompatButton in the keypad sends its label text as a digit; buttonDelete gets
        // its own listener afterwards, so if it is also an AppCompatButton, its digit listener is
        // overwritten.
        binding.containerKeyboard.root.allViews.forEach { view ->
            if (view is AppCompatButton) {
                view.setOnClickListener {
                    // Clears any old error on each key press so it does not stay up while the user
                    // tries again.
                    this@ActivationPinFragment.binding.textViewError.text = ""
                    mViewModel.addNumber(view.text.toString())
                }
            }
        }

        binding.containerKeyboard.buttonDelete.setOnClickListener {
            this@ActivationPinFragment.binding.textViewError.text = ""
            mViewModel.removeNumber()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep views after its view is destroyed.
        _binding = null
    }

    override fun onDestroy() {
        // Sets the state to LOGGED only when a session id exists; otherwise the app state is left
        // as it is.
        if (UserData.sessionId.isNotEmpty()) {
            mAuthorizationViewModel.setAppState(AppState.LOGGED)
        }
        // Pairs with initClient in onCreate.
        this.destroyClient()
        super.onDestroy()
    }

    companion object {
        const val TAG: String = "ActivationPinFragment"
        const val FRESH_ACTIVATION = "FRESH_ACTIVATION"
        /**
         * The flag is stored in the arguments, which the framework restores when it recreates the
         * fragment, so isFreshActivation still sees it.
         */
        fun newInstance(freshActivation: Boolean): ActivationPinFragment {
            return ActivationPinFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(FRESH_ACTIVATION, freshActivation)
                }
            }
        }
    }
}
