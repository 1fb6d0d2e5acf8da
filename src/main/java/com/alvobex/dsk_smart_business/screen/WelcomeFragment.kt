/*
 * Shows the home screen of accounts and quick links, driven by WelcomeViewModel, and routes taps
 * to navigation, a rename details dialog or a remove confirmation. Logout can start from the exit
 * icon or the back button, and a "dialogLogOut" child result then disables biometric login, logs
 * out and shows the login screens. Flows are collected only while the view is STARTED, so the
 * adapter assigned later in onViewCreated exists before any rows arrive. In onCreate a
 * WelcomeClient is put into the app container, and onDestroy clears it. A Play Store
 * immediate-update check also runs once per process.
 */
package com.alvobex.dsk_smart_business.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.alvobex.dsk_smart_business.BusinessActivity
import com.alvobex.dsk_smart_business.ContactsFragment
import com.alvobex.dsk_smart_business.CreditAccountsListFragment
import com.alvobex.dsk_smart_business.ExchangeFragment
import com.alvobex.dsk_smart_business.ExpressButtonsFragment
import com.alvobex.dsk_smart_business.MapBranchesATMs
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.assets.AssetFilterData
import com.alvobex.dsk_smart_business.data.local.assets.AssetWrapper
import com.alvobex.dsk_smart_business.data.local.assets.RenameAccountState
import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState
import com.alvobex.dsk_smart_business.data.remote.RetrofitInstance
import com.alvobex.dsk_smart_business.data.remote.client.WelcomeApi
import com.alvobex.dsk_smart_business.data.remote.client.WelcomeClient
import com.alvobex.dsk_smart_business.data.remote.model.PreferenceAccountModel
import com.alvobex.dsk_smart_business.databinding.FragmentWelcomeBinding
import com.alvobex.dsk_smart_business.main.ActionListener
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialog
import com.alvobex.dsk_smart_business.main.alert.Icon
import com.alvobex.dsk_smart_business.main.alert.showLogOutAlert
import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import com.alvobex.dsk_smart_business.navigation.NavigationItem
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.AuthorizationViewModel
import com.alvobex.dsk_smart_business.presenter.MyAssetsRenameViewModel
import com.alvobex.dsk_smart_business.presenter.WelcomeViewModel
import com.alvobex.dsk_smart_business.presenter.viewModelFactory
import com.alvobex.dsk_smart_business.utils.addLoginFragments
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import kotlinx.coroutines.launch

class WelcomeFragment : NavFragment() {

    /**
     * Set only when the host activity is a BusinessActivity, and otherwise stays null.
     */
    private var mListener: ActionListener? = null

    private var mBackPressedCallback: OnBackPressedCallback? = null

    private var _binding: FragmentWelcomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var mAdapterAccounts: WelcomeAdapter

    private val mViewModel: WelcomeViewModel by viewModels { WelcomeViewModel.factory }
    /**
     * Scoped to the activity, so logout state is shared with the host and other fragments rather
     * than tied to this screen.
     */
    private val mAuthorizationViewModel: AuthorizationViewModel by activityViewModels { AuthorizationViewModel.factory }

    /**
     * The rename view model gets the container's myAssetsClient through a one-off factory, so it
     * lives as long as this fragment.
     */
    private val mViewModelRename: MyAssetsRenameViewModel by viewModels {
        viewModelFactory { MyAssetsRenameViewModel(BusinessApplication.appContainer.myAssetsClient) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (requireActivity() is BusinessActivity) {
            mListener = context as ActionListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize WelcomeClient
        BusinessApplication.appContainer.welcomeClient = WelcomeClient(
            RetrofitInstance.api.create(WelcomeApi::class.java)
        )

        // The flag lives in the companion object, so a fragment recreated later in the same
        // process skips the update check.
        if (!hasCheckedForUpdate) {
            hasCheckedForUpdate = true
            checkForAppStoreUpdates()
        }
        // The logout steps run in this order: biometric login is disabled, the logout is started,
        // and then the login screens are added in the form chosen by whether a PIN is active.
        childFragmentManager.setFragmentResultListener("dialogLogOut", this) { _, _ ->
            mAuthorizationViewModel.disableLoginBiometric()
            mAuthorizationViewModel.initLogout()
            addLoginFragments(mAuthorizationViewModel.isPinActivated())
        }
    }

    override val navigationItem: NavigationItem = NavigationItem.Welcome

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called on every view creation, including a return from the back stack, so the list is
        // always refreshed.
        mViewModel.fetchQuickLinks()
        mViewModel.fetchHomeScreenAccounts()

        //collecting all states
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each time the view re-enters STARTED, repeatOnLifecycle restarts this block and
                // all its child collectors.
                collectMainStateFlows(requireContext(), parentFragmentManager)

                launch {
                    // Each emission replaces the whole adapter list.
                    mViewModel.stateFlowRowItems.collect { rows ->
                        mAdapterAccounts.updateListData(rows)
                        //discard any user scroll when update list. Always set to top.
                        binding.recyclerViewData.scrollToPosition(0)
                    }
                }
                launch {
                    // handleOneTimeEvent makes a redirect run once per event, so a collector
                    // restarted after STARTED does not navigate twice.
                    mViewModel.stateFlowAccountsRedirect.collect { one ->
                        one.handleOneTimeEvent { account ->
                            replaceFragment(
                                MyAssetsDetailsTransactionsFragment.newInstance(
                                    account
                                )
                            )
                        }
                    }
                }
                launch {
                    mViewModelRename.stateFlowToast.collect {
                        // The state is reset after each toast because a restarted collector gets
                        // the current value again and would otherwise repeat the toast.
                        if (it == RenameAccountState.SUCCESS) {
                            // The new name is read back from the rename view model's account and
                            // pushed into WelcomeViewModel so the visible row matches.
                            mViewModel.updateAccountName(mViewModelRename.account.accCommonInfo.accountName)
                            Toast.makeText(
                                context,
                                getString(R.string.my_assets_details_rename_toast_success),
                                Toast.LENGTH_LONG
                            )
                                .show()
                            mViewModelRename.resetToastState()
                        } else if (it == RenameAccountState.FAIL) {
                            Toast.makeText(
                                context,
                                getString(R.string.my_assets_details_rename_toast_error),
                                Toast.LENGTH_LONG
                            )
                                .show()
                            mViewModelRename.resetToastState()
                        }
                    }
                }
            }
        }

        //onClick image exit
        binding.imageViewExit.setOnClickListener {
            showLogOutAlert()
        }
        //onClick image settings
        binding.imageViewSettings.setOnClickListener {
            replaceFragment(SettingsFragment())
        }

        mAdapterAccounts = WelcomeAdapter()
        mAdapterAccounts.onAccountClick = {
            mViewModel.onAccountClick(it)
        }
        // The dialog is kept in dialogShown so onPause can dismiss it, and it is not cancelable,
        // so only Yes or No closes it. Only Yes removes the account.
        mAdapterAccounts.onRemoveClick = {
            dialogShown = BusinessAlertDialog.newInstance(
                icon = Icon.ALERT,
                message = getString(R.string.home_screen_delete_confirmation),
                positiveButtonText = getString(R.string.dialog_yes_answer),
                positiveListener = { _, _ ->
                    mViewModel.removeHomeScreenAccount(it)
                },
                negativeButtonText = getString(R.string.dialog_no_answer),
                negativeListener = null
            ).apply { setCancelable(false) }.also {
                it?.show(parentFragmentManager, "dialog")
            }
        }
        mAdapterAccounts.onAddQuickLinkClick = {
            replaceFragment(ExpressButtonsFragment())
        }
        mAdapterAccounts.onQuickLinkClick = {
            navigateExpressButtons(it)
        }
        // Both view models get the tapped account: WelcomeViewModel to update the row later, and
        // the rename view model wrapped with a default AssetFilterData. The dialog's tag matches
        // the key passed to newInstance.
        mAdapterAccounts.onDetailsClick = {
            mViewModel.setAccountForRename(it)
            mViewModelRename.setAssetWrapper(AssetWrapper(it, AssetFilterData()))
            MyAssetsDetailsInfoDialog.newInstance("dialogAssetDetailsWelcome")
                .show(childFragmentManager, "dialogAssetDetailsWelcome")
        }
        binding.recyclerViewData.adapter = mAdapterAccounts
    }

    /**
     * The earlier callback is removed before a new one is added, so repeated resumes leave exactly
     * one back handler from this fragment.
     */
    override fun onResume() {
        super.onResume()
        mBackPressedCallback?.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            // Back presses on this screen ask for logout instead of popping the fragment.
            override fun handleOnBackPressed() {
                this@WelcomeFragment.showLogOutAlert()
            }
        }.also { mBackPressedCallback = it })
    }

    /**
     * Maps a quick-link string resource id to its destination, and an id not listed here does
     * nothing. Branches and ATMs open the same map screen, with true for branches and false for
     * ATMs.
     */
    private fun navigateExpressButtons(it: Int) {
        when (it) {
            // Deposits opens the transactions screen with a model whose only field set is the
            // application code.
            R.string.express_buttons_deposits -> {
                replaceFragment(
                    MyAssetsDetailsTransactionsFragment.newInstance(
                        PreferenceAccountModel(
                            application = "06"
                        )
                    )
                )
            }

            R.string.express_buttons_exchange -> {
                replaceFragment(ExchangeFragment())
            }

            R.string.express_buttons_loans -> {
                replaceFragment(CreditAccountsListFragment())
            }

            R.string.express_buttons_branches -> {
                val fragment = MapBranchesATMs.newInstance(true)
                replaceFragment(fragment)
            }

            R.string.express_buttons_contacts -> {
                val fragment = ContactsFragment.newInstance(true)
                replaceFragment(fragment)
            }

            R.string.express_buttons_archive -> {
                replaceFragment(PendingArchiveFragment.newInstance(PendingArchiveState.ARCHIVE))
            }

            R.string.express_buttons_atms -> {
                val fragment = MapBranchesATMs.newInstance(false)
                replaceFragment(fragment)
            }
        }
    }

    /**
     * Pending work is cleared before super.onPause: the remove dialog is dismissed and its
     * reference dropped, and the pending account redirect is cancelled.
     */
    override fun onPause() {
        dialogShown?.dismiss()
        dialogShown = null
        mViewModel.cancelRedirectJob()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment instance can outlive its view on the
        // back stack.
        this@WelcomeFragment._binding = null
    }

    /**
     * Asks Play for update info asynchronously, and only when an update is available and the
     * immediate type is allowed does it start the full-screen update flow through
     * activityResultLauncher.
     */
    private fun checkForAppStoreUpdates() {
        val context = requireContext()
        val appUpdateManager = AppUpdateManagerFactory.create(context)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val immediate = AppUpdateType.IMMEDIATE
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(immediate)) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo, activityResultLauncher,
                    AppUpdateOptions.newBuilder(immediate).build()
                )
            }
        }
        // registerForActivityResult must be called before the fragment reaches STARTED, and
        // onCreate, where this method runs, meets that.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            result.resultCode
        }
    }

    /**
     * Assigned only inside checkForAppStoreUpdates, so on instances that skipped the check it
     * stays uninitialized.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    companion object {
        const val TAG = "WelcomeFragment"
        fun newInstance(): WelcomeFragment {
            return WelcomeFragment()
        }

        // Shared by every instance in the process, and false again only when the process restarts.
        var hasCheckedForUpdate = false
    }

    /**
     * Holds only the remove-confirmation dialog, and onPause dismisses it.
     */
    private var dialogShown: BusinessAlertDialog? = null

    override fun onDestroy() {
        // Clears the client set in onCreate, so the container holds a WelcomeClient only while a
        // WelcomeFragment exists.
        BusinessApplication.appContainer.welcomeClient = null
        super.onDestroy()
    }
}
