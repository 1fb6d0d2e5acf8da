/*
 * Shows the transaction list for one account, with a swipeable pager of account cards above it,
 * and a search and filter bar. onCreate reads the account model from the arguments and picks
 * ASSETS or DEPOSITS state, which then decides the title, the navigation item and whether search
 * is enabled. onViewCreated wires adapter callbacks to MyAssetsDetailsViewModel and collects its
 * flows while the view is STARTED. Once loading finishes, the pager is built a single time and
 * kept in step with the view model's current account. Swiping the pager switches that account and
 * rescales the page-indicator dots. A second view model handles account renaming, and its result
 * is fed back into the details view model.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.assets.AssetWrapper
import com.alvobex.dsk_smart_business.data.local.assets.FilterPeriod
import com.alvobex.dsk_smart_business.data.local.assets.FilterTab
import com.alvobex.dsk_smart_business.data.local.assets.MyAssetsState
import com.alvobex.dsk_smart_business.data.local.assets.NoDepositsItem
import com.alvobex.dsk_smart_business.data.local.assets.RenameAccountState
import com.alvobex.dsk_smart_business.data.local.assets.RowItem
import com.alvobex.dsk_smart_business.data.remote.model.PreferenceAccountModel
import com.alvobex.dsk_smart_business.databinding.FragmentMyAssetsDetailsTransactionsBinding
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import com.alvobex.dsk_smart_business.navigation.NavigationItem
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.MyAssetsDetailsViewModel
import com.alvobex.dsk_smart_business.presenter.MyAssetsRenameViewModel
import com.alvobex.dsk_smart_business.presenter.viewModelFactory
import com.alvobex.dsk_smart_business.utils.hideKeyboard
import kotlinx.coroutines.launch

/**
 * Receives onDetailsClick from MyAssetsAccountFragment pages through OnDetailsListener and opens
 * the details dialog for the account currently shown.
 */
class MyAssetsDetailsTransactionsFragment : NavFragment(), MyAssetsAccountFragment.OnDetailsListener {
    /**
     * Non-null only between onCreateView and onDestroyView, so the binding getter throws outside
     * that window.
     */
    private var _binding: FragmentMyAssetsDetailsTransactionsBinding? = null
    private val binding: FragmentMyAssetsDetailsTransactionsBinding
        get() = _binding!!

    private lateinit var mAssetDetailsAdapter: MyAssetsDetailsRecyclerAdapter

    /**
     * Index of the selected pager page, and of its dot. It is also used to look up the company
     * name in mAssetsList.
     */
    var mDotsPosition: Int = 0
    /**
     * One scale per dot, rebuilt by prepareDotScales and applied by setDotViews.
     */
    private val mListScales = mutableListOf<Float>()
    /**
     * Stays a default PreferenceAccountModel when the arguments carry no usable model.
     */
    private var mModel = PreferenceAccountModel()

    /**
     * Assigned in onCreate, so reading navigationItem before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: MyAssetsState

    /**
     * The viewModels delegate is lazy, so the factory reads mModel only at first access, after
     * onCreate has filled it. If a view model already exists in the store, the factory is not run
     * again.
     */
    private val mViewModel: MyAssetsDetailsViewModel by viewModels {
        viewModelFactory {
            MyAssetsDetailsViewModel(
                mModel,
                BusinessApplication.appContainer.provideExtractTransactionsUseCase(),
                BusinessApplication.appContainer.provideGroupTransactionsByEffectiveDateUseCase(),
                BusinessApplication.appContainer.provideProcessTransactionsUseCase(),
                BusinessApplication.appContainer.provideExtractBankAccountsUseCase()
            )
        }
    }

    private val mViewModelRename: MyAssetsRenameViewModel by viewModels {
        viewModelFactory {
            MyAssetsRenameViewModel(
                BusinessApplication.appContainer.myAssetsClient
            )
        }
    }

    /**
     * Pager source. It is filled in initAssetsViewPager, and indexes in it match pager positions
     * and dot indexes.
     */
    private var mAssetsList: List<AssetWrapper> = listOf()

    /**
     * Derived from state on every read rather than cached.
     */
    override val navigationItem: NavigationItem
        get() = if (state == MyAssetsState.ASSETS) {
            NavigationItem.Assets
        } else {
            NavigationItem.More
        }

    companion object {
        private const val ARG_PARAM_ITEM = "ARG_PARAM_ITEM"
        /**
         * Stores the model as a Parcelable argument, so it survives fragment recreation and is
         * read back in onCreate.
         */
        fun newInstance(model: PreferenceAccountModel): MyAssetsDetailsTransactionsFragment {
            val fragment = MyAssetsDetailsTransactionsFragment()
            val args = Bundle()
            args.putParcelable(ARG_PARAM_ITEM, model)
            fragment.arguments = args
            return fragment
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed getParcelable overload is used. Older versions use the
            // deprecated untyped call plus a safe cast, so a wrong type gives null instead of
            // throwing.
            val preferenceAccountModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_PARAM_ITEM, PreferenceAccountModel::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_PARAM_ITEM) as? PreferenceAccountModel
            }
            preferenceAccountModel?.let {model ->
                mModel = model
            }
        }
        // Only application "02" yields ASSETS. Any other value, including a missing model, falls
        // to DEPOSITS.
        state = if (mModel.application == "02")
            MyAssetsState.ASSETS else
            MyAssetsState.DEPOSITS
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyAssetsDetailsTransactionsBinding.inflate(inflater, container, false)

        // Created fresh with each view, so callbacks set in onViewCreated always target the
        // adapter bound to the current RecyclerView.
        mAssetDetailsAdapter = MyAssetsDetailsRecyclerAdapter()
        binding.recyclerTransactions.adapter = mAssetDetailsAdapter
        binding.recyclerTransactions.itemAnimator = null

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (mModel.application == "02") {
            binding.fragmentTitle.text = getString(R.string.accounts_title_name_assets)
        } else
            binding.fragmentTitle.text = getString(R.string.account_title_name_deposit)

        mAssetDetailsAdapter.onTransactionClick = { movementItem ->
            replaceFragment(TransactionDetailsFragment.newInstance(movementItem, state))
        }

        // The adapter calls this when it binds its loading row, which starts the next transactions
        // request in the view model.
        mAssetDetailsAdapter.onLoadingBind = {
            mViewModel.initTransactionsRequest()
        }

        mAssetDetailsAdapter.onMemoHoldExpandClick = { holdGroup ->
            mViewModel.onExpandReduceClick(holdGroup, true)
        }

        mAssetDetailsAdapter.onMemoHoldReduceClick = { holdGroup ->
            mViewModel.onExpandReduceClick(holdGroup, false)
        }

        binding.layoutFilter.buttonFilter.setOnClickListener {
            // show filter dialog
            val filterSheet = TransactionsFilterBottomSheet()
            filterSheet.show(childFragmentManager, "filterBottomSheet")
        }

        // Only ASSETS gets live search. In DEPOSITS the field is disabled and switched to its
        // inactive drawables.
        if (state == MyAssetsState.ASSETS) {
            binding.layoutFilter.editTextSearchTransaction.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Skips text that already matches the view model. Without this, setText("")
                    // from the filter collector or from a page change would push an unchanged
                    // search back to the view model.
                    if (s.toString() != mViewModel.assetWrapper.assetFilterData.searchText) {
                        mViewModel.onFilterTextChange(s.toString())
                    }
                }

            })
        } else {
            // state == MyAssetsState.DEPOSITS
            binding.layoutFilter.editTextSearchTransaction.isEnabled = false
            binding.layoutFilter.editTextSearchTransaction.setBackgroundResource(R.drawable.shape_input_transactions_search_inactive)
            binding.layoutFilter.editTextSearchTransaction.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_magnifying_glass_inactive, 0, 0, 0
            )
        }

        // repeatOnLifecycle cancels these collectors on STOP and restarts them on START, so each
        // StateFlow replays its latest value after returning to the screen.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectMainStateFlows(requireContext(), parentFragmentManager)

                launch {
                    // True shows the spinner and hides the content. False pushes the loaded
                    // wrapper into the adapter, shows the content, builds the pager once and then
                    // syncs its page.
                    mViewModel.stateFlowAccountsLoading.collect {
                        if (it) {
                            binding.progressLoadingAccounts.visibility = View.VISIBLE
                            binding.coordinatorMain.visibility = View.GONE
                        } else {
                            mAssetDetailsAdapter.setAssetWrapper(mViewModel.assetWrapper)
                            mAssetDetailsAdapter.updateListAssets()
                            binding.progressLoadingAccounts.visibility = View.GONE
                            binding.coordinatorMain.visibility = View.VISIBLE
                            // Guards against a second init, which would attach another
                            // TabLayoutMediator and stack another item decoration each time
                            // loading ends.
                            if (binding.pagerMyAssets.adapter == null) {
                                initAssetsViewPager()
                            }
                            updateAssetsViewPager()
                        }
                    }
                }

                launch {
                    mViewModel.stateFlowRowItems.collect {
                        setRowItems(it)
                    }
                }

                launch {
                    mViewModel.stateFlowFilterData.collect {
                        // The badge is hidden only when tab, period and both dates are all at
                        // their defaults. Search text does not affect it.
                        if (it.filterTab == FilterTab.ALL && it.filterPeriod == FilterPeriod.NONE &&
                            it.fromDate == null && it.toDate == null) {
                            binding.layoutFilter.imageNotification.visibility = View.GONE
                        } else {
                            binding.layoutFilter.imageNotification.visibility = View.VISIBLE
                        }
                        // Clears the field when the view model's search is reset. The resulting
                        // afterTextChanged sees equal text and sends nothing back.
                        if (it.searchText.isEmpty()) {
                            binding.layoutFilter.editTextSearchTransaction.setText("")
                        }
                    }
                }

                launch {
                    mViewModelRename.stateFlowToast.collect {
                        // On success the new name comes from the rename view model's account and
                        // is copied into the details view model.
                        if (it == RenameAccountState.SUCCESS) {
                            mViewModel.updateAccountName(mViewModelRename.account.accCommonInfo.accountName)
                            Toast.makeText(
                                context,
                                getString(R.string.my_assets_details_rename_toast_success),
                                Toast.LENGTH_LONG
                            ).show()
                            // Resetting the state matters because the StateFlow replays its last
                            // value on the next START, which would otherwise show the toast again.
                            mViewModelRename.resetToastState()
                        } else if (it == RenameAccountState.FAIL) {
                            Toast.makeText(
                                context,
                                getString(R.string.my_assets_details_rename_toast_error),
                                Toast.LENGTH_LONG
                            ).show()
                            mViewModelRename.resetToastState()
                        }
                    }
                }
            }
        }
    }

    private fun initAssetsViewPager() {
        // Only application "06" selects UserData.listDeposits. Every other value uses
        // UserData.listAssets.
        mAssetsList = if (mModel.application == "06")
            // deposits
            UserData.listDeposits
        else
            UserData.listAssets
        val pagerAdapter = MyAssetsPagerAdapter(
            this@MyAssetsDetailsTransactionsFragment, mAssetsList
        )
        binding.pagerMyAssets.adapter = pagerAdapter

        // We plan to show the next item next to the current one
        //make Item Divider width from resources
        val currentItemHorizontalMarginPx = resources.getDimension(R.dimen.assets_next_item_visible) +
                resources.getDimension(R.dimen.assets_current_item_horizontal_margin)

        // Shifts each page toward the centre in proportion to its offset. At position 1 the next
        // page moves left by the full margin, so it peeks in beside the current card.
        val pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
            page.translationX = -currentItemHorizontalMarginPx * position
        }
        binding.pagerMyAssets.setPageTransformer(pageTransformer)

        val itemDecoration = CardFragmentDetails.HorizontalMarginItemDecoration(
            requireContext(), R.dimen.assets_current_item_horizontal_margin
        )
        binding.pagerMyAssets.addItemDecoration(itemDecoration)
        // Keeps the neighbouring page built, so the peeking card has content.
        binding.pagerMyAssets.offscreenPageLimit = 1

        // Creates one tab per pager page, each inflated from tab_dot. setDotViews later finds
        // dotView inside these tabs.
        TabLayoutMediator(
            binding.tabLayout,
            binding.pagerMyAssets,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                tab.setCustomView(R.layout.tab_dot)
            }).attach()
        // Fires on user swipes and also on setCurrentItem from updateAssetsViewPager.
        binding.pagerMyAssets.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(pagerPosition: Int) {
                super.onPageSelected(pagerPosition)
                val wrapper = mAssetsList[pagerPosition]
                // Account-dependent work runs only when the page holds a different account.
                // Re-selecting the view model's own account just refreshes the dots.
                if (mViewModel.assetWrapper.account != wrapper.account) {
                    mViewModel.updateAccount(wrapper)
                    mAssetDetailsAdapter.setAssetWrapper(wrapper)
                    binding.layoutFilter.editTextSearchTransaction.setText("")
                    binding.textViewAccountCompanyName.text = wrapper.account.companyName
                    hideKeyboard()
                    val currentFocus = activity?.currentFocus
                    if (currentFocus is EditText) {
                        currentFocus.clearFocus()
                    }
                }
                mDotsPosition = pagerPosition

                // Recomputes and applies the dot scales for the new page, and makes the tab strip
                // swallow touches so dots cannot be used to navigate.
                viewLifecycleOwner.lifecycleScope.launch {
                    // disable touch in tabLayout
                    binding.tabLayout.setOnTouchListener { v: View?, event: MotionEvent? -> true }
                    val dotsCount: Int = binding.tabLayout.tabCount
                    prepareDotScales(pagerPosition, dotsCount)
                    setDotViews(binding.tabLayout)
                }
            }
        })
        // mDotsPosition is still 0 here on first build. updateAssetsViewPager sets the proper name
        // right after.
        if (mAssetsList.isNotEmpty()) {
            binding.textViewAccountCompanyName.text =
                mAssetsList[mDotsPosition].account.companyName
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetailsClick() {
        mViewModelRename.setAssetWrapper(mViewModel.assetWrapper)
        MyAssetsDetailsInfoDialog
            .newInstance("dialogAssetDetailsTransactions")
            .show(childFragmentManager, "dialogAssetDetailsTransactions")
    }

    private fun setRowItems(items: List<RowItem>) {
        // A list whose only item is NoDepositsItem swaps the content for the empty layout and
        // returns before the adapter is updated.
        if (items.size == 1) {
            items.forEach {
                if (it is NoDepositsItem) {
                    binding.layoutNoDeposits.visibility = View.VISIBLE
                    binding.coordinatorMain.visibility = View.GONE
                    return
                }
            }
        }
        mAssetDetailsAdapter.updateItems(items)
    }

    /**
     * form 'list mListScales' with values necessary to change viewPager's dot sizes at a time
     *
     * @param currentPagerPosition (position in viewPager)
     * @param tabLayoutTabCount    (count of dots)
     */
    private fun prepareDotScales(currentPagerPosition: Int, tabLayoutTabCount: Int) {
        // The list is cleared first, so a tab count of zero leaves it empty and setDotViews then
        // applies nothing.
        mListScales.clear()
        if (tabLayoutTabCount > 0) {
            // viewPager items count is dots count
            var position = currentPagerPosition
            // Clamps the page into 0..count-1 before choosing which dots stay full size.
            if (position < 0) {
                position = 0
            } else if (position > tabLayoutTabCount - 1) {
                position = tabLayoutTabCount - 1
            }
            for (i in 0 until tabLayoutTabCount) {
                var currentDotScale = 1.0f //normal scale
                val clearValue: Boolean
                // With more than five dots, a window of dots stays at scale 1 and the rest are
                // halved. For 7 dots: position 1 keeps dots 0–3 full, position 5 keeps 3–6 full,
                // and position 3 keeps 2–4 full.
                if (tabLayoutTabCount > 5) {
                    clearValue = if (position >= 0 && position < 3) {
                        //near the left end: keep the first four dots full size
                        i < 0 || i >= 4
                    } else if (position >= tabLayoutTabCount - 3 && position < tabLayoutTabCount) {
                        //near the right end: keep the last four dots full size
                        i < tabLayoutTabCount - 4
                    } else {
                        //keep the current dot and its neighbours full size
                        i != position && i != position - 1 && i != position + 1
                    }
                } else {
                    //only the current dot is full size
                    clearValue = i != position
                }
                if (clearValue) {
                    currentDotScale = 0.5f
                }
                mListScales.add(currentDotScale)
            }
        }
    }

    /**
     * set previously settled scales to dots views.
     *
     * @param mTabLayout (View group containing dot views)
     */
    private fun setDotViews(mTabLayout: TabLayout) {
        // Scales are applied only when there is at least one per tab, so a list left from an
        // earlier tab count is ignored.
        if (mListScales.size >= mTabLayout.tabCount) {
            for (i in 0 until mTabLayout.tabCount) {
                val tabView = mTabLayout.getTabAt(i)
                val dotView = tabView?.customView?.findViewById<View>(R.id.dotView)
                if (i < mListScales.size) {
                    dotView?.scaleX = mListScales[i]
                    dotView?.scaleY = mListScales[i]
                }
            }
            // Reads the binding's tab layout rather than the parameter, and disables every
            // touchable tab view after scaling.
            for (tabView in binding.tabLayout.touchables) {
                tabView.isEnabled = false
            }
        }
    }

    /**
     * selects the page of the view model's current account and refreshes the dots
     */
    private fun updateAssetsViewPager() {
        // Finds the page holding the view model's current account. A miss (-1) falls back to page
        // 0.
        val focusedIndex = mAssetsList.indexOfFirst {
            it.account == mViewModel.assetWrapper.account
        }
        mDotsPosition = focusedIndex
        if (focusedIndex == -1) {
            mDotsPosition = 0
        }

        // Jumps without animation. This still fires onPageSelected, which updates the dot scales.
        binding.pagerMyAssets.setCurrentItem(mDotsPosition, false)
        // A single account hides the whole indicator row.
        if (binding.tabLayout.tabCount == 1) {
            binding.tabLayoutContainer.visibility = View.GONE
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                val currentPosition = binding.pagerMyAssets.currentItem
                val activeDot = binding.tabLayout.getTabAt(currentPosition)
                activeDot?.let {
                // Scrolls only once the dot has been laid out. It centres the active dot, for
                // example left 200, strip width 300 and dot width 20 give scrollX 200 - 140 = 60.
                if (it.view.width > 0) {
                    val activeDotWidth = it.view.width
                    val containerWidth = binding.tabLayout.width

                    val scrollX = it.view.left - (containerWidth - activeDotWidth) / 2
                    binding.tabLayout.scrollTo(scrollX, 0) }
                }
                // Reapplies the current scales after the scroll.
                setDotViews(binding.tabLayout)
            }
            // disable touch in tabLayout
            for (tabView in binding.tabLayout.touchables) {
                tabView.isEnabled = false
            }
        }
        // Guards the lookup when there are no accounts. Otherwise mDotsPosition is always a valid
        // index, because it comes from indexOfFirst or is 0.
        if (mAssetsList.isNotEmpty()) {
            binding.textViewAccountCompanyName.text =
                mAssetsList[mDotsPosition].account.companyName
        }
    }
}
