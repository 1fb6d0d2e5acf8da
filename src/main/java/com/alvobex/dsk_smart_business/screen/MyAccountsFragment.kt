/*
 * Runs a screen for a transfer between accounts. The user picks the source and destination
 * accounts from a bottom sheet, enters an amount, a description of up to 30 characters and a
 * payment date, and then saves through MyAccountsViewModel. The view model holds the selected
 * accounts and their lists. The fragment collects its state flows while the view is started and
 * writes back through calls such as setPaymentDate and initSaveNewPayment. Results from dialogs
 * arrive under fragment result keys and become sign, send, edit, delete or navigation actions, and
 * deleting needs a second confirmation. The client set up in onCreate is torn down in onDestroy,
 * while the view binding exists only between onCreateView and onDestroyView.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.widget.doBeforeTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.PaymentSystem
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.databinding.FragmentMyAccountsBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialogNew
import com.alvobex.dsk_smart_business.main.alert.Icon
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.MyAccountsViewModel
import com.alvobex.dsk_smart_business.utils.Format
import com.alvobex.dsk_smart_business.utils.hideKeyboard
import com.alvobex.dsk_smart_business.utils.setAsAmountField
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MyAccountsFragment : Fragment() {

    private var _binding: FragmentMyAccountsBinding? = null
    /**
     * Non-null access to the view binding; it throws if read before onCreateView or after
     * onDestroyView has cleared _binding.
     */
    internal val binding get() = _binding!!

    internal lateinit var mSheetBehavior: BottomSheetBehavior<FrameLayout>

    internal lateinit var mMyAccountsRecyclerAdapter: MyAccountsRecyclerAdapter

    /**
     * Created already completed, so the first cancel() from an account click or a from/to tap does
     * nothing harmful.
     */
    private var mSelectAccountJob: Job = Job().apply { complete() }

    /**
     * Set from the "isEdit" argument that newInstance(isEdit) writes; when true, the view model is
     * switched to edit state as soon as the fragment is created.
     */
    private var isEdit = false

    private var mBackPressedCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isEdit = it.getBoolean("isEdit")
        }
        // Paired with destroyClient in onDestroy, so the client spans the whole fragment lifetime
        // rather than just the view.
        initClient()
        // Runs on every creation of the fragment, including recreation, before any view exists.
        mViewModel.loadAccountsIfNotLoaded()
        if(isEdit) mViewModel.setEditState()

        // Results arrive here only from dialogs shown on this fragment's childFragmentManager,
        // such as TransferDetailsDialog; the "dialogAction" string selects the action, and unknown
        // or missing values fall through and do nothing.
        childFragmentManager.setFragmentResultListener("dialogTransferSaved", this) { key, bundle ->
            when(bundle.getString("dialogAction", "")) {
                "sign" -> { mViewModel.initSignRequest(); }
                "signSend" -> { mViewModel.initSignAndSendRequest(); }
                "pending" -> {
                    // Removes this screen first so that PendingArchiveFragment replaces it instead
                    // of stacking on top of it.
                    removeFragment()
                    replaceFragment(PendingArchiveFragment.newInstance(), true)
                }
                "edit" -> {
                    mViewModel.setEditState()
                }
                "delete" -> {
                    // Deleting needs a second confirmation, whose answer comes back under
                    // "dialogDelete" to the listener registered below.
                    BusinessAlertDialogNew.newInstance(
                        icon = Icon.NONE,
                        message = getString(R.string.dialog_execute_delete_confirmation),
                        requestKey = "dialogDelete",
                        positiveButton = getString(R.string.descr_delete_button),
                        positiveButtonColor = R.color.colorAccentNew,
                        fallbackButton = getString(R.string.descr_delete_back),
                        fallbackButtonColor = R.color.blue_new).run {
                            // Because it is not cancelable, the dialog closes only through its
                            // buttons.
                            isCancelable = false
                            // Shown on parentFragmentManager because the
                            // Fragment.setFragmentResultListener extension below listens on that
                            // same manager; a result posted on another manager would not reach it.
                            show(this@MyAccountsFragment.parentFragmentManager, "dialogDelete")
                    }
                }
            }
        }

        setFragmentResultListener("dialogDelete") { key, bundle ->
            if(bundle.getString("dialogAction", "") == "actionConfirm")
                // Only the confirm action deletes; the fallback button or any other result leaves
                // the payment alone.
                mViewModel.initDeletePayment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        _binding = FragmentMyAccountsBinding.inflate(inflater, container, false)
        return binding.root
    }

    internal var isFromAccountClicked = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holds the description as it was just before the latest edit, so that the watcher below
        // can put it back when an edit goes over the limit.
        var textBefore = ""

        binding.editTextDescription.doBeforeTextChanged { text, _, _, _ ->
            if (text != null) textBefore = text.toString()
        }

        binding.editTextDescription.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Updates the character counter and rolls back any edit that makes the text longer
            // than 30. For example, pasting 12 characters into a 25-character description gives
            // 37, so the text goes back to the previous 25 characters and the cursor moves to the
            // end.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    binding.textChars.text =
                        getString(R.string.transfer_my_accounts_chars_count, s.length.toString())
                    if (s.toString().length > 30) {
                        // setText fires all the watchers again with the rolled-back text, which is
                        // at most 30 characters, so the rollback does not repeat.
                        binding.editTextDescription.setText(textBefore)
                        binding.editTextDescription.setSelection(binding.editTextDescription.text.length)
                    }
                }
            }
        })

        binding.editTextDescription.addTextChangedListener(object : TextWatcher {
            // Over 30 shows the error and under 30 clears it, but exactly 30 leaves it unchanged.
            // After a 31st character is rolled back to 30, the error stays until the text drops to
            // 29 or fewer.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().length > 30) {
                    showDescriptionError()
                } else if (s.toString().length < 30) {
                    clearDescriptionError()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        // Amounts accept up to 8 integer digits, and any edit clears the amount error.
        binding.editTextAmount.setAsAmountField(binding.textViewAmountHint,
            maxLength = 8,
            funcBeforeTextChanged = { clearAmountError() }, )

        // Focusing either text field hides the account sheet, so the keyboard and the sheet are
        // never both in use.
        binding.editTextAmount.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) mSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }

        binding.editTextDescription.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) mSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }

        mSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetAccounts)
        mSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            // Once the sheet is hidden by any means (swipe, back, selection or field focus), the
            // main layout gets back its full opacity, which the from/to clicks had dimmed to 0.6.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if(mSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN)
                    binding.layoutMain.alpha = 1f
            }
        })

        // The sheet starts hidden; onResume hides it again each time the screen comes back.
        mSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // Opens the sheet with the source accounts. It cancels any pending selection job so that
        // its delayed refocus cannot run while the sheet is open again, and it clears focus and
        // the keyboard so that the focus listeners do not hide the sheet right away.
        binding.layoutFrom.setOnClickListener {
            binding.layoutMain.alpha = 0.6f
            mSelectAccountJob.cancel()
            binding.textViewAccountError.visibility = View.GONE
            // Records which side opened the sheet; the adapter is filled with that side's account
            // list from the view model.
            isFromAccountClicked = true
            mMyAccountsRecyclerAdapter.setAccounts(mViewModel.stateFlowFromAccounts.value)
            hideKeyboard(this@MyAccountsFragment)
            binding.editTextAmount.clearFocus()
            binding.editTextDescription.clearFocus()
            mSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Same as the source click but for the destination, with isFromAccountClicked false and
        // the destination account list.
        binding.layoutTo.setOnClickListener {
            binding.layoutMain.alpha = 0.6f
            mSelectAccountJob.cancel()
            binding.textViewAccountError.visibility = View.GONE
            isFromAccountClicked = false
            mMyAccountsRecyclerAdapter.setAccounts(mViewModel.stateFlowToAccounts.value)
            hideKeyboard(this@MyAccountsFragment)
            binding.editTextAmount.clearFocus()
            binding.editTextDescription.clearFocus()
            mSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // These collectors run only while the view is at least STARTED; they are cancelled on
            // stop and started again on the next start, so the labels always show the view model's
            // current accounts.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                mViewModel.stateFlowFromAccount.map { it.accCommonInfo.alias }.onEach {
                    binding.textFrom.text = it
                }.launchIn(this)

                mViewModel.stateFlowToAccount.map { it.accCommonInfo.alias }.onEach {
                    binding.textTo.text = it
                }.launchIn(this)

                // Called inside the same repeatOnLifecycle block, so it runs again each time the
                // view reaches STARTED and anything it launches in this scope ends on stop.
                screenCollectorsLauncher(this@MyAccountsFragment)
            }
        }

        mMyAccountsRecyclerAdapter = MyAccountsRecyclerAdapter()

        // Tapping an account replaces any earlier selection job, so fast repeated taps leave only
        // the last one to finish. When sheetHideDelay returns, the opacity is restored and focus
        // moves to the amount field.
        mMyAccountsRecyclerAdapter.setOnAccountClick {
            mSelectAccountJob.cancel()
            mSelectAccountJob =
                viewLifecycleOwner.lifecycleScope.launch {
                    sheetHideDelay(it, this@MyAccountsFragment)
                    binding.layoutMain.alpha = 1f
                    binding.editTextAmount.requestFocus()
                }
        }
        binding.recyclerAccounts.adapter = mMyAccountsRecyclerAdapter

        binding.buttonDetails.setOnClickListener {
            hideKeyboard(this)

            // Builds the preview from the currently selected accounts. The amount is passed as
            // typed, spaces included, unlike the Next button, which strips them.
            val data = NewTransferData(
                fromAccountType = mViewModel.stateFlowFromAccount.value.accCommonInfo.accountType,
                fromAccountNumber = mViewModel.stateFlowFromAccount.value.accCommonInfo.accountNumber,
                fromApplication = mViewModel.stateFlowFromAccount.value.accCommonInfo.application,
                fromCurrency = mViewModel.stateFlowFromAccount.value.accCommonInfo.accountCurency,
                toAccountNumber = mViewModel.stateFlowToAccount.value.accCommonInfo.accountNumber,
                toApplication = mViewModel.stateFlowToAccount.value.accCommonInfo.application,
                toCurrency = mViewModel.stateFlowToAccount.value.accCommonInfo.accountCurency,
                paymentSystem = PaymentSystem.MY_ACCOUNTS,
                amount = binding.editTextAmount.text.toString()
            )

            TransferDetailsDialog.newInstance(data)
                .show(childFragmentManager, "dialogTransferDetails")
        }

        binding.buttonNext.setOnClickListener {

            // Spaces are removed before validation and saving, so a formatted "1 250.00" is sent
            // as "1250.00".
            val amount = Format.removeSpaces(binding.editTextAmount.text.toString())

            // The payment is saved only when areErrors finds neither an empty or zero amount nor a
            // missing account; the description is trimmed first.
            if (!areErrors()) {
                mViewModel.initSaveNewPayment(
                    amount = amount,
                    description = binding.editTextDescription.text.toString().trim()
                )
            }
        }

        binding.buttonCalendar.setOnClickListener {
            hideKeyboard(this@MyAccountsFragment)
            binding.editTextAmount.clearFocus()
            binding.editTextDescription.clearFocus()
            val datePickerDialog =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText(getString(R.string.pending_archive_filter_dates_title))
                    .setCalendarConstraints(
                        CalendarConstraints.Builder()
                            .setValidator(DateValidatorPointForward.now())
                            .build())
                    .setTheme(R.style.DatePickerMyAccounts)
                    .setSelection(mViewModel.mDate)
                    .build()

            // The button stays disabled while the picker is open so that a second tap cannot open
            // another picker. The confirm and dismiss listeners both enable it again.
            binding.buttonCalendar.isEnabled = false
            datePickerDialog.addOnPositiveButtonClickListener { l ->
                mViewModel.setPaymentDate(l)
                binding.buttonCalendar.isEnabled = true
            }
            datePickerDialog.addOnDismissListener {
                binding.buttonCalendar.isEnabled = true
            }
            datePickerDialog.show(childFragmentManager, "transactionDatePicker")
        }

        binding.textViewAmountHint.setOnClickListener {
            // Clears the amount error, then waits briefly before focusing and again before moving
            // the cursor to the end, so each step runs after the previous one has taken effect.
            viewLifecycleOwner.lifecycleScope.launch {
                clearAmountError()
                delay(50)
                binding.editTextAmount.requestFocus()
                delay(50)
                binding.editTextAmount.setSelection(binding.editTextAmount.text.toString().length)
            }
        }

        binding.layoutAmount.setOnClickListener {
            // Same sequence as tapping the amount hint, so a tap anywhere on the amount row
            // focuses the field with the cursor at the end.
            viewLifecycleOwner.lifecycleScope.launch {
                clearAmountError()
                delay(50)
                binding.editTextAmount.requestFocus()
                delay(50)
                binding.editTextAmount.setSelection(binding.editTextAmount.text.toString().length)
            }
        }

        binding.layoutMain.setOnClickListener {
            hideKeyboard(this@MyAccountsFragment)
        }
    }

    /**
     * Runs both checks without stopping at the first, so the amount and account errors can show
     * together. Empty input or any value that parses to zero, such as "0.00", marks the amount as
     * an error.
     */
    private fun areErrors(): Boolean {
        var res = false
        val amount = Format.removeSpaces(binding.editTextAmount.text.toString())
        if (amount.isEmpty() || amount.toDouble() == 0.0) {
            showAmountError()
            res = true
        }
        if (mViewModel.isEmptyAccount()) {
            binding.textViewAccountError.visibility = View.VISIBLE
            res = true
        }
        return res
    }

    override fun onResume() {
        super.onResume()
        // Hides the sheet whenever the screen resumes, so it never reappears open when the user
        // returns from another screen or dialog.
        mSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // Removes the previous callback before adding a new one, so repeated resumes keep only one
        // active callback. It is tied to this fragment's lifecycle.
        mBackPressedCallback?.remove()
        activity?.onBackPressedDispatcher?.addCallback(this@MyAccountsFragment, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back first closes an open sheet and only removes the fragment when the sheet is
                // already hidden.
                if (mSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN)
                    mSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                else
                    removeFragment()
            }
        }.also { mBackPressedCallback = it })
    }

    /**
     * Colours the amount field, its labels, currency and hint in the accent colour and shows the
     * error text; clearAmountError puts back the normal colours.
     */
    private fun showAmountError() {
        binding.textViewAmountError.visibility = View.VISIBLE
        binding.editTextAmount.setHintTextColor(
            ContextCompat.getColor(requireContext(),
                R.color.colorAccentNew))
        binding.editTextAmount.setTextColor(
            ContextCompat.getColor(requireContext(),
                R.color.colorAccentNew))
        binding.textAmount.setTextColor(
            ContextCompat.getColor(requireContext(),
                R.color.colorAccentNew))
        binding.textCurrency.setTextColor(
            ContextCompat.getColor(requireContext(),
                R.color.colorAccentNew))
        binding.textViewAmountHint.setTextColor(
            ContextCompat.getColor(requireContext(),
                R.color.colorAccentNew))
    }

    private fun clearAmountError() {
        binding.textViewAmountError.visibility = View.GONE
        binding.editTextAmount.setHintTextColor(
            ContextCompat.getColor(requireContext(),
                R.color.my_accounts_amount_hint))
        binding.editTextAmount.setTextColor(
            ContextCompat.getColor(requireContext(),
                R.color.primary_text_new))
        binding.textAmount.setTextColor(
            ContextCompat.getColor(requireContext(),
                R.color.primary_text_new))
        binding.textCurrency.setTextColor(
            ContextCompat.getColor(requireContext(),
                R.color.primary_text_new))
        binding.textViewAmountHint.setTextColor(
            ContextCompat.getColor(requireContext(),
                R.color.primary_text_new))
    }

    /**
     * Colours the character counter and swaps the description background to the error shape;
     * clearDescriptionError restores both.
     */
    private fun showDescriptionError() {
        binding.textChars.setTextColor(
            ContextCompat.getColor(requireContext(),
                R.color.colorAccentNew))
        binding.editTextDescription.setBackgroundResource(
            R.drawable.input_field_shape_error)
    }

    private fun clearDescriptionError() {
        binding.textChars.setTextColor(
            ContextCompat.getColor(requireContext(),
                R.color.pending_archive_iban))
        binding.editTextDescription.setBackgroundResource(
            R.drawable.input_field_shape)
    }

    /**
     * The enable and disable helpers come in pairs: disabling turns off input and dims the view to
     * 0.5 opacity, and enabling reverses both.
     */
    internal fun disableFromAccountLayout() {
        binding.layoutFrom.isEnabled = false
        binding.layoutFrom.alpha = 0.5f
    }

    internal fun enableFromAccountLayout() {
        binding.layoutFrom.isEnabled = true
        binding.layoutFrom.alpha = 1f
    }

    /**
     * Besides dimming, swaps the arrow icon and its circle background to their inactive versions;
     * enableToAccountLayout swaps them back.
     */
    internal fun disableToAccountLayout() {
        binding.layoutTo.isEnabled = false
        binding.layoutTo.alpha = 0.5f
        binding.imageButtonArrowDown
            .setBackgroundResource(R.drawable.shape_circle_arrow_background_inactive)
        binding.imageButtonArrowDown.setImageResource(R.drawable.ic_arrow_down_long_inactive)
    }

    internal fun enableToAccountLayout() {
        binding.layoutTo.isEnabled = true
        binding.layoutTo.alpha = 1f
        binding.imageButtonArrowDown
            .setBackgroundResource(R.drawable.shape_circle_arrow_background)
        binding.imageButtonArrowDown.setImageResource(R.drawable.ic_arrow_down_long)
    }

    /**
     * Covers Next, the calendar and Details together, so enabling the buttons also enables the
     * calendar button again even while its picker has it disabled.
     */
    internal fun disableButtons() {
        binding.buttonNext.isEnabled = false
        binding.buttonNext.alpha = 0.5f
        binding.buttonCalendar.isEnabled = false
        binding.buttonCalendar.alpha = 0.5f
        binding.buttonDetails.isEnabled = false
        binding.buttonDetails.alpha = 0.5f
    }

    internal fun enableButtons() {
        binding.buttonNext.isEnabled = true
        binding.buttonNext.alpha = 1f
        binding.buttonCalendar.isEnabled = true
        binding.buttonCalendar.alpha = 1f
        binding.buttonDetails.isEnabled = true
        binding.buttonDetails.alpha = 1f
    }

    internal fun disableAmountLayout() {
        binding.editTextAmount.isEnabled = false
        binding.layoutAmount.alpha = 0.5f
    }

    internal fun enableAmountLayout() {
        binding.editTextAmount.isEnabled = true
        binding.layoutAmount.alpha = 1f
    }

    internal fun disableDescriptionLayout() {
        binding.editTextDescription.isEnabled = false
        binding.editTextDescription.alpha = 0.5f
    }

    internal fun enableDescriptionLayout() {
        binding.editTextDescription.isEnabled = true
        binding.editTextDescription.alpha = 1f
    }

    /**
     * Disables every input group at once; enableScreen undoes the same five groups.
     */
    private fun disableScreen() {
        disableFromAccountLayout()
        disableToAccountLayout()
        disableButtons()
        disableAmountLayout()
        disableDescriptionLayout()
    }

    private fun enableScreen() {
        enableFromAccountLayout()
        enableToAccountLayout()
        enableButtons()
        enableAmountLayout()
        enableDescriptionLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view can be released; any later use of binding throws
        // until a new view is created.
        _binding = null
    }

    override fun onDestroy() {
        // Releases the client before super.onDestroy, the reverse of its set-up in onCreate.
        destroyClient()
        super.onDestroy()
    }



    /**
     * DI
     */
    internal val mViewModel: MyAccountsViewModel by viewModels {
        // The view model is scoped to this fragment and built through MyAccountsViewModel.factory,
        // so it survives view recreation but not removal of the fragment.
        MyAccountsViewModel.factory }

    companion object {
        const val TAG = "MyAccountsFragment"

        fun newInstance() = MyAccountsFragment()

        /**
         * Stores the edit flag under "isEdit", which onCreate reads back; newInstance() with no
         * argument leaves it false.
         */
        fun newInstance(isEdit: Boolean) = MyAccountsFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isEdit", isEdit)
            }
        }
    }
}
