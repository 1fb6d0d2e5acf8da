/*
 * Shows the "More" menu, where each row or icon opens another screen through replaceFragment. The
 * exit icon shows a logout alert. A result posted under "dialogLogOut" to the child fragment
 * manager then carries out the logout. The view binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.alvobex.dsk_smart_business.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.alvobex.dsk_smart_business.BusinessActivity
import com.alvobex.dsk_smart_business.ContactsFragment
import com.alvobex.dsk_smart_business.CreditAccountsListFragment
import com.alvobex.dsk_smart_business.ExchangeFragment
import com.alvobex.dsk_smart_business.MapBranchesATMs
import com.alvobex.dsk_smart_business.data.remote.model.PreferenceAccountModel
import com.alvobex.dsk_smart_business.databinding.FragmentMoreBinding
import com.alvobex.dsk_smart_business.main.ActionListener
import com.alvobex.dsk_smart_business.main.alert.showLogOutAlert
import com.alvobex.dsk_smart_business.navigation.NavigationItem
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.AuthorizationViewModel
import com.alvobex.dsk_smart_business.utils.addLoginFragments

class MoreFragment : NavFragment() {

    /**
     * Scoped to the host activity, so logout and PIN state come from the same instance other
     * fragments in that activity use.
     */
    private val mAuthorizationViewModel: AuthorizationViewModel
            by activityViewModels { AuthorizationViewModel.factory }

    private var _binding: FragmentMoreBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only inside the view's
     * lifetime.
     */
    private val binding get() = _binding!!

    private var mListener: ActionListener? = null

    companion object {
        fun newInstance() = MoreFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as lifecycle owner, so it stays in place when
        // the view is recreated. Biometric login is disabled before logout starts, and the login
        // fragments are then added based on whether a PIN is active.
        childFragmentManager.setFragmentResultListener("dialogLogOut", this) { _, _ ->
            mAuthorizationViewModel.disableLoginBiometric()
            mAuthorizationViewModel.initLogout()
            addLoginFragments(mAuthorizationViewModel.isPinActivated())
        }
    }

    override val navigationItem: NavigationItem
        get() = NavigationItem.More

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a BusinessActivity host sets the listener; under any other host mListener stays
        // null.
        if (requireActivity() is BusinessActivity) {
            mListener = context as ActionListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutLoans.setOnClickListener {
            replaceFragment(CreditAccountsListFragment())
        }
        binding.layoutDeposits.setOnClickListener {
            // The deposits row reuses the transactions screen, passing a model that sets only
            // application to "06".
            replaceFragment(
                MyAssetsDetailsTransactionsFragment.newInstance(model = PreferenceAccountModel(
                    application = "06"))
            )
        }
        binding.layoutMap.setOnClickListener {
            replaceFragment(MapBranchesATMs.newInstance(false))
        }
        binding.layoutContacts.setOnClickListener {
            replaceFragment(ContactsFragment.newInstance(true))
        }
        binding.layoutCurrency.setOnClickListener {
            replaceFragment(ExchangeFragment())
        }
        binding.imageViewExit.setOnClickListener { showLogOutAlert() }
        binding.imageViewSettings.setOnClickListener {
            replaceFragment(SettingsFragment())
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference frees the destroyed view while the fragment object itself may
        // stay alive.
        _binding = null
    }

}
