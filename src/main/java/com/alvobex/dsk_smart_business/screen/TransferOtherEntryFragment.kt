/*
 * Screen for starting a transfer to another party: the user enters an amount and currency, picks a
 * source account from a bottom sheet and may set an execution date before moving on to the
 * beneficiary step. State lives in TransferOtherEntryViewModel, which this fragment feeds with the
 * amount, currency, date and an optional payment template from its arguments. View state is
 * collected through collectViewState, and account taps go to selectAccount; both run in coroutines
 * on the view's lifecycle scope. initClient in onCreate is paired with destroyClient in onDestroy.
 * The back callback is rebuilt on every resume.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.NewTransferDate
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.remote.model.PaymentTemplate
import com.alvobex.dsk_smart_business.databinding.FragmentTransferOtherEntryBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.TransferOtherEntryViewModel
import com.alvobex.dsk_smart_business.utils.Format
import com.alvobex.dsk_smart_business.utils.hideKeyboard
import com.alvobex.dsk_smart_business.utils.setAsAmountField
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TransferOtherEntryFragment : Fragment(), AdapterView.OnItemSelectedListener {

	private var _binding: FragmentTransferOtherEntryBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
	 * that window.
	 */
	internal val binding get() = _binding!!
	private lateinit var mCurrencies: Array<String>
	/**
	 * Starts as an already completed job, so the first cancel() in a click handler does nothing
	 * and needs no null check.
	 */
	private var mSelectAccountJob: Job = Job().also { it.complete() }
	/**
	 * Kept so onResume can remove the previous callback before registering a new one; without
	 * this, each resume would stack one more callback.
	 */
	private var mBackPressedCallback: OnBackPressedCallback? = null

	internal val mViewModel: TransferOtherEntryViewModel by viewModels { TransferOtherEntryViewModel.factory }

	internal lateinit var mSheetBehavior: BottomSheetBehavior<FrameLayout>
	internal lateinit var mMyAccountsRecyclerAdapter: TransferOtherEntryRecyclerAdapter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initClient()
		// A template passed through newInstance preloads the view model; with no arguments or a
		// null template, the view model keeps its own state.
		arguments?.let { bundle ->
			val paymentTemplate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				bundle.getParcelable(ARG_BLANK, PaymentTemplate::class.java)
			} else {
				bundle.getParcelable<Parcelable>(ARG_BLANK) as? PaymentTemplate
			}
			paymentTemplate?.let { payment -> mViewModel.setPaymentBlank(payment) }
		}
		mViewModel.loadDataIfNotLoaded()
		// Result from the transaction error dialog: "actionClose" just pops this screen,
		// "actionRetry" pops it and pushes a fresh instance without any template. Any other value,
		// including the empty default, is ignored.
		childFragmentManager.setFragmentResultListener("dialogTransactionError", this) { _, bundle ->
			bundle.getString("dialogAction", "")
				.let { result ->
					if (result == "actionClose") {
						removeFragment()
					} else if (result == "actionRetry") {
						removeFragment()
						replaceFragment(newInstance(), true)
					}
				}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentTransferOtherEntryBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.editTextAmount.setAsAmountField(
			binding.textViewAmountHint,
			6,
			{ str ->
				checkLimitAmountError(str)
				mViewModel.calculateRatesAmount(binding.editTextAmount.text.toString())
			},
			{ clearAmountError() }
		)
		// mSheetBehavior is only assigned a few lines below, but this listener reads it only when
		// focus changes later, so the order is safe at runtime.
		binding.editTextAmount.setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus) {
				mSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
			}
		}

		mSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetAccounts)
		mSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
		// Opening the account sheet cancels any pending selectAccount job, clears the account
		// error styling and reloads the list from the current accounts state before expanding.
		binding.layoutFrom.setOnClickListener {
			mSelectAccountJob.cancel()
			binding.textViewAccountError.visibility = View.GONE
			binding.textFrom.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_text_new))
			mMyAccountsRecyclerAdapter.setAccounts(mViewModel.stateFlowFromAccounts.value)
			hideKeyboard(this)
			binding.editTextAmount.clearFocus()
			mSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
		}

		viewLifecycleOwner.lifecycleScope.launch {
			// Waits on the fragment's lifecycle, which is still CREATED here, so collection starts
			// only once STARTED, after the adapter below has been assigned.
			this@TransferOtherEntryFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
				collectViewState(this@TransferOtherEntryFragment)
			}
		}

		mMyAccountsRecyclerAdapter = TransferOtherEntryRecyclerAdapter()
		mMyAccountsRecyclerAdapter.onAccountClick = { account ->
			mSelectAccountJob.cancel()
			// Runs in the view scope. Only the most recent tap survives, because each tap cancels
			// the earlier job.
			mSelectAccountJob = viewLifecycleOwner.lifecycleScope.launch {
				selectAccount(this@TransferOtherEntryFragment, account)
			}
		}
		binding.recyclerAccounts.adapter = mMyAccountsRecyclerAdapter

		binding.buttonNext.setOnClickListener {
			// Spaces are stripped first, because the field shows grouped digits; for example "1
			// 250.50" becomes "1250.50" before parsing.
			val amountStr = Format.removeSpaces(binding.editTextAmount.text.toString())
			// Checks run in order: a missing or zero amount wins over a missing account, and a
			// limit error blocks navigation without a new message here, since
			// checkLimitAmountError already shows it while typing.
			if (amountStr.isEmpty() || amountStr.toDouble() == 0.0) {
				showAmountError(R.string.transfer_my_accounts_no_amount)
				return@setOnClickListener
			} else if (mViewModel.isEmptyAccount()) {
				binding.textViewAccountError.visibility = View.VISIBLE
				binding.textFrom.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccentNew))
				return@setOnClickListener
			} else if (!mViewModel.isAmountLimitError(amountStr)) {
				val transferDetails = mViewModel.updateAndGetTransferDetails(amountStr)
				replaceFragment(
					TransferOtherBeneficiaryFragment.newInstance(transferDetails),
					true
				)
			}
		}

		binding.buttonCalendar.setOnClickListener {
			hideKeyboard(this@TransferOtherEntryFragment)
			binding.editTextAmount.clearFocus()
			// Only today and later dates can be chosen; the picker opens on the date currently
			// held in NewTransferDate.
			val datePicker: MaterialDatePicker<Long> =
				MaterialDatePicker.Builder.datePicker()
					.setTitleText(getString(R.string.pending_archive_filter_dates_title))
					.setCalendarConstraints(
						CalendarConstraints.Builder()
							.setValidator(DateValidatorPointForward.now()).build()
					).setTheme(R.style.DatePickerMyAccounts)
					.setSelection(NewTransferDate.long)
					.build()
			// Disabled while the picker is open so a second tap cannot show a second dialog; the
			// positive and dismiss listeners turn it back on.
			binding.buttonCalendar.isEnabled = false
			datePicker.addOnPositiveButtonClickListener { date ->
				mViewModel.setPaymentDate(date)
				binding.buttonCalendar.isEnabled = true
			}
			datePicker.addOnDismissListener { binding.buttonCalendar.isEnabled = true }
			datePicker.show(childFragmentManager, "dialogExecuteDatePicker")
		}

		binding.textViewAmountHint.setOnClickListener {
			viewLifecycleOwner.lifecycleScope.launch {
				onAmountHintClick(this@TransferOtherEntryFragment)
			}
		}

		binding.layoutAmount.setOnClickListener {
			viewLifecycleOwner.lifecycleScope.launch {
				onAmountLayoutClick(this@TransferOtherEntryFragment)
			}
		}

		// The currency list depends on UserData.euroAdopted; onItemSelected indexes into this same
		// array, so the spinner and view model always agree on position.
		mCurrencies = if (UserData.euroAdopted == "Pending") {
			resources.getStringArray(R.array.transfer_my_accounts_currencies)
		} else {
			resources.getStringArray(R.array.transfer_currencies_euro)
		}
		val adapter = CurrencySpinnerAdapter(requireContext(), items = mCurrencies)
		binding.spinnerCurrency.adapter = adapter
		binding.spinnerCurrency.onItemSelectedListener = this
		binding.layoutMain.setOnClickListener {
			hideKeyboard(this)
		}
	}

	/**
	 * Runs only when the text starts with a digit; empty or non-digit input leaves the current
	 * error state untouched. Within that case, a limit breach shows the message and anything else
	 * clears it.
	 */
	internal fun checkLimitAmountError(chars: Editable) {
		if (chars.isNotEmpty() && chars.first().isDigit()) {
			if (mViewModel.isAmountLimitError(chars.toString())) {
				showAmountError(R.string.transfer_dsk_error_amount_limit)
				return
			} else {
				clearAmountError()
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Re-checks the amount on return, for example after coming back from the beneficiary step,
		// so the error styling matches the current text.
		checkLimitAmountError(binding.editTextAmount.text)

		mSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
		mBackPressedCallback?.remove()
		// Back first hides an open account sheet; only a second press, with the sheet hidden,
		// removes this fragment.
		activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				if (mSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
					mSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
				} else {
					removeFragment()
				}
			}
		}.also { mBackPressedCallback = it })
		// A date picker restored after recreation keeps none of the listeners added in
		// onViewCreated, so they are attached again here; otherwise a chosen date would be lost
		// and the calendar button would stay disabled.
		childFragmentManager.findFragmentByTag("dialogExecuteDatePicker")
			?.let {
				@Suppress("UNCHECKED_CAST")
				(it as MaterialDatePicker<Long>).apply {
					addOnPositiveButtonClickListener { date ->
						mViewModel.setPaymentDate(date)
						binding.buttonCalendar.isEnabled = true
					}
					addOnDismissListener { binding.buttonCalendar.isEnabled = true }
				}
			}
	}

	/**
	 * The message is parsed as HTML and formatted with the amount and currency text from the view
	 * model; the amount field, its label and its hint all switch to the accent color.
	 */
	private fun showAmountError(resource: Int) {
		binding.textViewAmountError.text =
			HtmlCompat.fromHtml(
				getString(resource, mViewModel.setAmountAndCurrencyForError()),
				HtmlCompat.FROM_HTML_MODE_LEGACY
			)
		binding.textViewAmountError.visibility = View.VISIBLE
		binding.editTextAmount.apply {
			setHintTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccentNew))
			setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccentNew))
		}
		binding.textAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccentNew))
		binding.textViewAmountHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccentNew))
	}

	/**
	 * Reverses every color change made by showAmountError.
	 */
	private fun clearAmountError() {
		binding.textViewAmountError.visibility = View.GONE
		binding.editTextAmount.apply {
			setHintTextColor(ContextCompat.getColor(requireContext(), R.color.my_accounts_amount_hint))
			setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_text_new))
		}
		binding.textAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_text_new))
		binding.textViewAmountHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_text_new))
	}

	/**
	 * These enable/disable pairs are internal so that helpers such as collectViewState and
	 * selectAccount can lock parts of the form while work is running.
	 */
	internal fun disableButtons() {
		binding.buttonNext.isEnabled = false
		binding.buttonNext.alpha = 0.5f
		binding.buttonCalendar.isEnabled = false
		binding.buttonCalendar.alpha = 0.5f
	}

	internal fun enableButtons() {
		binding.buttonNext.isEnabled = true
		binding.buttonNext.alpha = 1f
		binding.buttonCalendar.isEnabled = true
		binding.buttonCalendar.alpha = 1f
	}

	internal fun disableAmountLayout() {
		binding.editTextAmount.isEnabled = false
		binding.layoutAmount.alpha = 0.5f
		binding.spinnerCurrency.isEnabled = false
	}

	internal fun enableAmountLayout() {
		binding.editTextAmount.isEnabled = true
		binding.layoutAmount.alpha = 1f
		binding.spinnerCurrency.isEnabled = true
	}

	internal fun disableFromAccountLayout() {
		binding.layoutFrom.isEnabled = false
		binding.layoutFrom.alpha = 0.5f
	}

	internal fun enableFromAccountLayout() {
		binding.layoutFrom.isEnabled = true
		binding.layoutFrom.alpha = 1f
	}

	/**
	 * The spinner also calls this for its initial selection, so the view model gets a currency and
	 * rates before the user touches the control.
	 */
	override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		mViewModel.setAmountCurrency(mCurrencies[position])
		mViewModel.calculateRatesAmount(binding.editTextAmount.text.toString())
		checkLimitAmountError(binding.editTextAmount.text)
	}

	override fun onNothingSelected(parent: AdapterView<*>?) {
	}

	/**
	 * The binding is released here because the view is gone while the fragment may live on; later
	 * reads of binding would throw.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onDestroy() {
		destroyClient()
		super.onDestroy()
	}

	companion object {
		private const val ARG_BLANK = "argBlank"
		const val TAG = "TransferOtherEntryFragment"

		/**
		 * A null template is allowed; onCreate then skips setPaymentBlank.
		 */
		fun newInstance(paymentBlank: PaymentTemplate? = null): TransferOtherEntryFragment {
			val fragment = TransferOtherEntryFragment()
			val bundle = Bundle().apply {
				putParcelable(ARG_BLANK, paymentBlank)
			}
			fragment.arguments = bundle
			return fragment
		}
	}

}
