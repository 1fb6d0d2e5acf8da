/*
 * Shows the settings screen: the customer's greeting name, the last login time, and switches for
 * dark mode, PIN and biometric login, plus links that open sub-screens through replaceFragment.
 * Switch positions come from StateFlows in SettingsViewModel and the activity-scoped
 * AuthorizationViewModel, collected while the view is at least STARTED. User changes are written
 * back through the same view models. Turning on PIN or biometric that is not yet active opens an
 * activation screen and sets the switch back to off.
 */
package com.alvobex.dsk_smart_business.screen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.ExpressButtonsFragment
import com.alvobex.dsk_smart_business.HomeScreenAccountsUpdateFragment
import com.alvobex.dsk_smart_business.PasswordUpdateFragment
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.databinding.FragmentSettingsBinding
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.AuthorizationViewModel
import com.alvobex.dsk_smart_business.presenter.SettingsViewModel
import com.alvobex.dsk_smart_business.utils.Format
import kotlinx.coroutines.launch

class SettingsFragment : Fragment() {

    //ViewBinding
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so touch the view only inside
     * that window.
     */
    private val binding get() = _binding!!

    //ViewModel
    private val mViewModel: SettingsViewModel by viewModels { SettingsViewModel.factory }
    /**
     * Scoped to the activity, so its biometric state is shared with other fragments hosted by the
     * same activity.
     */
    private val mAuthorizationViewModel: AuthorizationViewModel by activityViewModels {
        AuthorizationViewModel.factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textPersonName.setText(UserData.getCustomerGreetingsName())

        // A value starting with the zero date counts as no earlier login, so the row stays hidden.
        // Any other value is converted from year-first to day-first dotted form.
        if (!UserData.getLastLoginDatetime().startsWith("0000-00-00")) {
            binding.layoutLastLogin.visibility = View.VISIBLE
            binding.textLastLoginDate.setText(Format.formatDateFromString(
                "yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy HH:mm:ss",
                UserData.getLastLoginDatetime()
            ))
        }

        // The isPressed check limits this to real taps. When the collector below sets isChecked,
        // the listener also fires, but without it the activity would recreate on every emission.
        binding.switchDarkMode.setOnCheckedChangeListener { _, isChecked ->
            if (binding.switchDarkMode.isPressed) {
                if (isChecked) {
                    mViewModel.setDarkModeActivated(true)
                } else {
                    mViewModel.setDarkModeActivated(false)
                }
                // Recreating the activity applies the new theme; the switch is then restored from
                // stateFlowSwitchDark.
                activity?.recreate()
            }
        }

        binding.textPassUpdate.setOnClickListener {
            replaceFragment(PasswordUpdateFragment())
        }

        binding.textExpressButton.setOnClickListener {
            replaceFragment(ExpressButtonsFragment())
        }

        binding.textFavAcc.setOnClickListener {
            replaceFragment(HomeScreenAccountsUpdateFragment())
        }

        binding.textDskInfo.setOnClickListener {
            replaceFragment(InfoFragment())
        }

        binding.textHelp.setOnClickListener {
            replaceFragment(HelpFragment())
        }

        // There is no isPressed guard here, so this also runs when the collector sets isChecked,
        // and an emitted false reaches disablePin.
        binding.switchPin.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (!mViewModel.isPinActivated()) {
                    replaceFragment(ActivationPinFragment.newInstance(false))
                    // The switch stays off until activation finishes; after returning, the
                    // refreshed flow sets the real state.
                    binding.switchPin.isChecked = false
                }
            } else {
                mViewModel.disablePin()
            }
        }

        binding.switchBiometric.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (!mViewModel.isBiometricActivated()) {
                    replaceFragment(ActivationBioFragment.newInstance(false))
                    binding.switchBiometric.isChecked = false
                }
            } else {
                mViewModel.disableBiometric()
                // Refreshes the activity-scoped flow that drives the biometric switch.
                mAuthorizationViewModel.updateLoginBiometric()
            }
        }

        // The block restarts each time the view reaches STARTED, for example on return from an
        // activation screen, and its collectors are cancelled below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // Refreshing first means the flows collected below emit the current stored state.
                mViewModel.updatePinActivated()
                mViewModel.updateBiometricActivated()

                launch {
                    mViewModel.pinSwitchStateFlow.collect {
                        binding.switchPin.isChecked = it
                    }
                }

                launch {
                    mAuthorizationViewModel.stateFlowBiometric.collect {
                        binding.switchBiometric.isChecked = it
                    }
                }

                launch {
                    mViewModel.stateFlowSwitchDark.collect {
                        binding.switchDarkMode.isChecked = it
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to avoid holding the old
        // view tree.
        _binding = null
    }

    companion object {
        const val TAG = "SettingsFragment"
        fun newInstance() = SettingsFragment()
    }
}
