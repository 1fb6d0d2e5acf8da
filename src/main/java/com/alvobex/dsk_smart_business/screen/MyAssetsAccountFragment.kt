/*
 * Shows one bank account as a card. onCreate reads the account from the argument bundle, and
 * onViewCreated fills in the icon, name, IBAN and balance. Taps on the details image go to the
 * parent fragment if it implements OnDetailsListener. A MyAssetsRenameViewModel shared with the
 * parent pushes renames, which update the name of the matching account while the view is at least
 * started. The binding exists only between onCreateView and onDestroyView.
 */
package com.alvobex.dsk_smart_business.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.databinding.ListItemMyAssetsAccountBinding
import com.alvobex.dsk_smart_business.presenter.MyAssetsRenameViewModel
import com.alvobex.dsk_smart_business.utils.Format
import kotlinx.coroutines.launch

private const val ARG_PARAM_ITEM = "ARG_PARAM_ITEM"

class MyAssetsAccountFragment : Fragment()
{
	
	private var _binding: ListItemMyAssetsAccountBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView.
	 */
	private val binding get() = _binding!!
	companion object
	{
		fun newInstance(account: GetBankAccountsWithDetailsModel.Account): MyAssetsAccountFragment
		{
			val fragment = MyAssetsAccountFragment().apply {
				arguments = Bundle().apply {
					putParcelable(ARG_PARAM_ITEM, account)
				}
			}
			return fragment
		}
	}
	
	/**
	 * Scoped to the parent fragment, so this card shares the instance that the parent and its
	 * other children get with the same scope; this fragment must therefore be nested inside a
	 * parent fragment.
	 */
	private val mViewModelRename: MyAssetsRenameViewModel by viewModels(ownerProducer =
	{ requireParentFragment() })
	private var onDetailsListener: OnDetailsListener? = null
	/**
	 * Keeps this empty default when the bundle holds no account under ARG_PARAM_ITEM.
	 */
	var mAccount: GetBankAccountsWithDetailsModel.Account = GetBankAccountsWithDetailsModel.Account()
	
	override fun onAttach(context: Context)
	{
		super.onAttach(context)
		// The type check also covers a null parent, so without a listening parent the details
		// click does nothing.
		parentFragment.let { if(it is OnDetailsListener) onDetailsListener = it}
	}
	
	override fun onDetach()
	{
		super.onDetach()
		this.onDetailsListener = null
	}
	
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		arguments?.let(){
			it.getParcelable<GetBankAccountsWithDetailsModel.Account>(ARG_PARAM_ITEM)?.let{
				mAccount = it}
		}
	}
	
	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
							 ): View
	{
		// Inflate the layout for this fragment
		_binding = ListItemMyAssetsAccountBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		binding.let(){
			// load icon
			if(mAccount.accCommonInfo.application == "02")
				it.imageAccountType.setImageResource(R.drawable.ic_assets_account)
			else
				it.imageAccountType.setImageResource(R.drawable.ic_assets_deposit)
			// information fields
			it.textViewAssetName.text = mAccount.accCommonInfo.accountName
			it.accountIBan.text = mAccount.IBAN
			// Any balance string containing "-", such as "-12.50", is drawn in the watermelon
			// color.
			it.textViewAssetBalance.setTextColor(
					if(mAccount.accCommonInfo.accountBalance.contains("-"))
						ContextCompat.getColor(requireContext(), R.color.watermelon)
					else
						ContextCompat.getColor(requireContext(), R.color.primary_text)
												)
			it.textViewAssetBalance.text =
					"${Format.number(mAccount.accCommonInfo.accountBalance)} ${mAccount.accCommonInfo.accountCurency}"
			it.imageAccountGoFullDetails.setOnClickListener {
				onDetailsListener?.onDetailsClick()
			}
			// update value by rename dialog
			viewLifecycleOwner.lifecycleScope.launch {
				// Collection is cancelled when the view drops below STARTED and restarts when it
				// returns.
				repeatOnLifecycle(Lifecycle.State.STARTED){
					mViewModelRename.stateFlowRenameAccount.collect {
						// Matches on account number, so renames of other accounts are ignored.
						if(mAccount.accCommonInfo.accountNumber == it.accCommonInfo.accountNumber)
							binding.textViewAssetName.text = it.accCommonInfo.accountName
					}
				}
			}
		}
	}
	
	override fun onDestroyView()
	{
		super.onDestroyView()
		// Cleared so the fragment does not keep the destroyed view hierarchy.
		_binding = null
	}
	
	interface OnDetailsListener
	{
		fun onDetailsClick()
	}
	
	}
