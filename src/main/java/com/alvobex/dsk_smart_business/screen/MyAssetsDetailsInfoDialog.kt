/*
 * Shows the details of the account held by the rename view model as a list that onViewCreated
 * builds once from that account. A name saved in the list goes to initRenameAccount. While the
 * view is started, the dialog collects stateFlowRenameState: in progress disables the rename
 * buttons, success writes the new name into the list, and failure re-enables the buttons. Both
 * outcomes then set the state back to STAND_BY.
 */
package com.alvobex.dsk_smart_business.screen

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.assets.AssetDetailsDividerItem
import com.alvobex.dsk_smart_business.data.local.assets.AssetDetailsInputItem
import com.alvobex.dsk_smart_business.data.local.assets.AssetDetailsTextItem
import com.alvobex.dsk_smart_business.data.local.assets.DetailsItem
import com.alvobex.dsk_smart_business.data.local.assets.RenameAccountState
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.databinding.DialogMyAssetsDetailsInfoBinding
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertConstants
import com.alvobex.dsk_smart_business.presenter.MyAssetsRenameViewModel
import com.alvobex.dsk_smart_business.presenter.viewModelFactory
import com.alvobex.dsk_smart_business.utils.Format
import com.alvobex.dsk_smart_business.utils.textCopyThenPost
import kotlinx.coroutines.launch

/**
 * Bundle key; the same string must be used to write and read the argument.
 */
private const val ARG_PARAM_KEY = "paramKey"

/**
 * Details of the account held by the parent's MyAssetsRenameViewModel: its name (renamable), IBAN
 * (copied on tap), currency and balance. Closing reports ACTION_CLOSE under the request key given
 * to newInstance.
 */
class MyAssetsDetailsInfoDialog : DialogFragment() {

    companion object {
        /**
         * The request key is kept in the arguments, so it survives the fragment being recreated;
         * the close handler reads it back with the same ARG_PARAM_KEY.
         */
        fun newInstance(requestKey: String): MyAssetsDetailsInfoDialog {
            return MyAssetsDetailsInfoDialog().apply {
                arguments = bundleOf(ARG_PARAM_KEY to requestKey)
            }
        }
    }

    private var _binding: DialogMyAssetsDetailsInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // Shared with the parent fragment, which set the account before showing this dialog.
    private val mViewModelRename: MyAssetsRenameViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = {
            viewModelFactory { MyAssetsRenameViewModel(BusinessApplication.appContainer.myAssetsClient) }
        }
    )

    /**
     * Built in onViewCreated before the state collection is launched, so the collector always
     * finds it set.
     */
    private lateinit var mAdapter: MyAssetsDetailsInfoDialogRecyclerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window background, so only the inflated layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = DialogMyAssetsDetailsInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The rows are built from the account only once; after that, the account's name reaches
        // the list only through setRenameSuccess.
        mAdapter = MyAssetsDetailsInfoDialogRecyclerAdapter(
            buildRows(mViewModelRename.account),
            onCopyIban = { textCopyThenPost(it) },
            onRenameSave = { mViewModelRename.initRenameAccount(it) }
        )
        binding.recyclerViewDetails.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewDetails.adapter = mAdapter

        binding.imageViewClose.setOnClickListener {
            // The result goes out before dismiss, under the key from newInstance, so a listener
            // registered for that key receives ACTION_CLOSE.
            setFragmentResult(
                requireArguments().getString(ARG_PARAM_KEY, ""),
                bundleOf(BusinessAlertConstants.ACTION to BusinessAlertConstants.ACTION_CLOSE)
            )
            dismiss()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and it starts again each
            // time the view returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModelRename.stateFlowRenameState.collect {
                    when (it) {
                        // Disabling the buttons while the request runs stops a second save from
                        // being sent before the first one ends.
                        RenameAccountState.IN_PROGRESS -> mAdapter.setRenameButtonsActive(false)
                        RenameAccountState.SUCCESS -> {
                            // The name shown is read from the view model's account at the moment
                            // SUCCESS arrives.
                            mAdapter.setRenameSuccess(mViewModelRename.account.accCommonInfo.accountName)
                            // Going back to STAND_BY after handling an outcome keeps a later
                            // collection from handling the same outcome again.
                            mViewModelRename.resetRenameState()
                        }
                        RenameAccountState.FAIL -> {
                            mAdapter.setRenameButtonsActive(true)
                            mViewModelRename.resetRenameState()
                        }
                        // STAND_BY leaves the buttons as they are.
                        RenameAccountState.STAND_BY -> {}
                    }
                }
            }
        }
    }

    /**
     * Produces seven rows: the name input, then IBAN, currency and balance as text rows, with a
     * divider between each pair. Only the IBAN row is marked copyable.
     */
    private fun buildRows(account: GetBankAccountsWithDetailsModel.Account): List<DetailsItem> {
        val info = account.accCommonInfo
        // The renamable name must stay at position 0: the adapter edits that row only.
        return listOf(
            AssetDetailsInputItem(getString(R.string.assets_info_name), info.accountName),
            AssetDetailsDividerItem(),
            AssetDetailsTextItem(getString(R.string.assets_info_iban), account.IBAN, canCopy = true),
            AssetDetailsDividerItem(),
            AssetDetailsTextItem(getString(R.string.assets_info_currency), info.accountCurency),
            AssetDetailsDividerItem(),
            AssetDetailsTextItem(getString(R.string.assets_info_balance), Format.number(info.accountBalance))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held, because the dialog object
        // can outlive its view.
        _binding = null
    }
}
