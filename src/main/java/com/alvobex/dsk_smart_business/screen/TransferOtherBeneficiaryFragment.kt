/*
 * Runs the screen for a transfer to another beneficiary: IBAN, beneficiary name, description,
 * additional text, an instant-payment switch and an execution date. The transfer arrives as a
 * parcelable argument through newInstance and is handed to the view model in onCreate.
 * onViewCreated wires text watchers that check each field against mRegexChars and a 30-character
 * limit, and it runs observeState while the view is at least STARTED. Each field has a show/clear
 * error pair that switches its error text, title colour and background; areErrors runs them all
 * before the Next button passes the texts to the view model. The binding exists only between
 * onCreateView and onDestroyView, while initClient and destroyClient bracket the whole fragment
 * life.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.doBeforeTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.NewTransferDate
import com.alvobex.dsk_smart_business.data.local.NewTransferState
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.databinding.FragmentTransferOtherBeneficiaryBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.presenter.TransferOtherBeneficiaryViewModel
import com.alvobex.dsk_smart_business.utils.setClearButton
import com.alvobex.dsk_smart_business.utils.hideKeyboard
import kotlinx.coroutines.launch

class TransferOtherBeneficiaryFragment : Fragment() {

    companion object {
        private const val ARG_TRANSFER = "argTransfer"

        const val TAG = "TransferOtherBeneficiaryFragment"

        /**
         * Builds the fragment with the transfer stored under ARG_TRANSFER. onCreate reads it back
         * under the same key, so the transfer survives fragment recreation the same way the
         * arguments bundle does.
         */
        fun newInstance(transfer: NewTransferData): TransferOtherBeneficiaryFragment {
            return TransferOtherBeneficiaryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TRANSFER, transfer)
                }
            }
        }
    }

    private var _binding: FragmentTransferOtherBeneficiaryBinding? = null
    /**
     * Non-null view of _binding. It throws if read before onCreateView or after onDestroyView, so
     * listeners and callbacks must only reach it while the view exists.
     */
    internal val binding get() = _binding!!

    internal lateinit var mSuggestsAdapter: TransferOtherBeneficiarySuggestsAdapter

    internal val mViewModel: TransferOtherBeneficiaryViewModel by viewModels {
        TransferOtherBeneficiaryViewModel.factory
    }

    /**
     * A nonzero value marks the IBAN as invalid and names the message to show; 0 means no IBAN
     * error. It starts as the IBAN error resource, so the IBAN counts as invalid until something
     * sets it to 0.
     */
    internal var mResourceIbanError = R.string.transfer_dsk_iban_error

    /**
     * Whole-string match allowing Latin letters, digits, parentheses, hyphen, space, plus, slash,
     * dot and colon. An empty string matches, so emptiness is checked separately in areErrors. The
     * ...WithCyrillic helpers compare against this exact pattern text, so assigning a different
     * pattern turns off their Latin-only hint.
     */
    internal var mRegexChars = "^[a-zA-Z0-9()\\- +\\/.:]*\$".toRegex()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before reading arguments; onDestroy pairs it with destroyClient.
        initClient()
        arguments?.let { args ->
            args
                .run {
                    // From API 33 the typed getParcelable is used; older versions use the
                    // deprecated call with a safe cast. A missing or wrong-typed argument gives
                    // null, and then the view model is left untouched.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        getParcelable(ARG_TRANSFER, NewTransferData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        getParcelable<Parcelable>(ARG_TRANSFER) as? NewTransferData
                    }
                }
                .run { if (this != null) mViewModel.setTransferData(this) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransferOtherBeneficiaryBinding.inflate(inflater, container, false)
        // The layout reads the view model directly through data binding. The view lifecycle owner
        // ties its observation to the view, not to the fragment.
        binding.viewModel = mViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Runs on every name keystroke. A valid name clears the name error; anything else picks the
     * Latin-only or general character message.
     */
    internal fun checkNameForErrors(text: String) {
        if (mRegexChars.matches(text)) {
            clearNameError()
        } else {
            showNameErrorWithCyrillic(text)
        }
    }

    /**
     * Counts in whole characters against a limit of 30. Above 30, only the limit styling is
     * applied (red counter and title, error background). Below 30, the counter colour is reset and
     * the characters are checked. At exactly 30, invalid characters raise an error, but a valid
     * text clears nothing. For example, pasting to 31 characters marks the limit; the watcher then
     * restores the earlier text, and if that text is 30 characters long the limit styling stays.
     */
    internal fun checkDescriptionForErrors(text: String) {
        if (text.length > 30) {
            showDescriptionError(R.string.transfer_dsk_description_limit_error)
        } else if (text.length < 30) {
            binding.textCharsDescription.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.pending_archive_iban)
            )
            if (mRegexChars.matches(text)) {
                clearDescriptionError()
            } else {
                showDescriptionErrorWithCyrillic(text)
            }
        } else {
            if (!mRegexChars.matches(text)) {
                showDescriptionErrorWithCyrillic(text)
            }
        }
    }

    /**
     * Same three-way length rule as the description check, applied to the additional field and its
     * counter.
     */
    internal fun checkAdditionalForErrors(text: String) {
        if (text.length > 30) {
            showAdditionalError(R.string.transfer_dsk_description_limit_error)
        } else if (text.length < 30) {
            binding.textCharsAdditional.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.pending_archive_iban)
            )
            if (mRegexChars.matches(text)) {
                clearAdditionalError()
            } else {
                showAdditionalErrorWithCyrillic(text)
            }
        } else {
            if (!mRegexChars.matches(text)) {
                showAdditionalErrorWithCyrillic(text)
            }
        }
    }

    /**
     * Shows the Latin-only message only while mRegexChars still has its default pattern and the
     * text holds a character from the Cyrillic block U+0400–U+04FF. For example, "Иван" gets the
     * Latin-only message and "Ann#" gets the general one.
     */
    private fun showNameErrorWithCyrillic(text: String) {
        if (mRegexChars.pattern == "^[a-zA-Z0-9()\\- +\\/.:]*\$"
            && ".*[\\u0400-\\u04FF].*".toRegex().matches(text)
        ) {
            showNameError(R.string.error_char_allowance_latin_only)
        } else {
            showNameError(R.string.error_char_allowance)
        }
    }

    /**
     * Same Cyrillic choice as for the name, routed to the description error display, which also
     * hides the suggestions.
     */
    private fun showDescriptionErrorWithCyrillic(text: String) {
        if (mRegexChars.pattern == "^[a-zA-Z0-9()\\- +\\/.:]*\$"
            && ".*[\\u0400-\\u04FF].*".toRegex().matches(text)
        ) {
            showDescriptionError(R.string.error_char_allowance_latin_only)
        } else {
            showDescriptionError(R.string.error_char_allowance)
        }
    }

    /**
     * Same Cyrillic choice as for the name, routed to the additional field's error display.
     */
    private fun showAdditionalErrorWithCyrillic(text: String) {
        if (mRegexChars.pattern == "^[a-zA-Z0-9()\\- +\\/.:]*\$"
            && ".*[\\u0400-\\u04FF].*".toRegex().matches(text)
        ) {
            showAdditionalError(R.string.error_char_allowance_latin_only)
        } else {
            showAdditionalError(R.string.error_char_allowance)
        }
    }


    /**
     * Maps the account type state to the instant-payment block. Every branch leaves Next enabled
     * at full opacity.
     */
    internal fun setInstantSwitchVisibility(state: NewTransferState) {
        // Texts are set before the visibility switch, so they are updated even when the block ends
        // up hidden.
        setTextsForSwitch(state)
        when (state) {
            NewTransferState.BG_IBAN_BLINK -> {
                binding.layoutInstantPayment.visibility = View.VISIBLE
                // The switch is turned on only when the state differs from lastState. A repeated
                // emission of the same instant-capable state therefore keeps the user's choice of
                // switching it off. Setting isChecked here also fires the switch listener, which
                // forwards the value to the view model.
                if (mViewModel.lastState != state) {
                    mViewModel.lastState = state
                    binding.switchInstant.isChecked = true
                }
                binding.switchInstant.isEnabled = true
                binding.textViewErrorInstant.visibility = View.GONE
                binding.buttonNext.isEnabled = true
                binding.buttonNext.alpha = 1f
            }
            NewTransferState.SEPA_INSTANT -> {
                binding.layoutInstantPayment.visibility = View.VISIBLE
                if (mViewModel.lastState != state) {
                    mViewModel.lastState = state
                    binding.switchInstant.isChecked = true
                }
                binding.switchInstant.isEnabled = true
                binding.textViewErrorInstant.visibility = View.GONE
                binding.buttonNext.isEnabled = true
                binding.buttonNext.alpha = 1f
            }
            // Not instant-capable: lastState is always overwritten, and the switch is forced off
            // and locked with the explanation text visible.
            NewTransferState.BG_IBAN -> {
                mViewModel.lastState = state
                binding.layoutInstantPayment.visibility = View.VISIBLE
                binding.switchInstant.isChecked = false
                binding.switchInstant.isEnabled = false
                binding.textViewErrorInstant.visibility = View.VISIBLE
                binding.buttonNext.isEnabled = true
                binding.buttonNext.alpha = 1f
            }
            NewTransferState.BG_EUR, NewTransferState.SEPA -> {
                mViewModel.lastState = state
                binding.layoutInstantPayment.visibility = View.VISIBLE
                binding.switchInstant.isChecked = false
                binding.switchInstant.isEnabled = false
                binding.textViewErrorInstant.visibility = View.VISIBLE
                binding.buttonNext.isEnabled = true
                binding.buttonNext.alpha = 1f
            }
            else -> {
                mViewModel.lastState = state
                binding.layoutInstantPayment.visibility = View.GONE
                binding.buttonNext.isEnabled = true
                binding.buttonNext.alpha = 1f
            }
        }
    }

    /**
     * The SEPA family gets the SEPA texts; every other state, including both BG_IBAN states, gets
     * the blink texts.
     */
    private fun setTextsForSwitch(state: NewTransferState) {
        when (state) {
            NewTransferState.SEPA_INSTANT, NewTransferState.BG_EUR, NewTransferState.SEPA -> {
                binding.textInstantDescr.text =
                    getString(R.string.transfer_other_bgn_sepa_instant_text)
                binding.textViewErrorInstant.text =
                    getString(R.string.transfer_other_bgn_no_sepa_instant)
            }
            else -> {
                binding.textInstantDescr.text =
                    getString(R.string.transfer_other_bgn_blink_text)
                binding.textViewErrorInstant.text =
                    getString(R.string.transfer_other_bgn_no_blink)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSuggestsAdapter = TransferOtherBeneficiarySuggestsAdapter()
        binding.recyclerDescrSuggest.adapter = mSuggestsAdapter
        // Choosing a suggestion sets the description text, which runs the description watchers.
        // The cursor is then moved to the end.
        mSuggestsAdapter.onSuggestClick = {
            binding.editTextDescription.setText(it)
            binding.editTextDescription.setSelection(it.length)
        }
        // Appending keeps any filters already set on the field while forcing upper case.
        binding.editTextIBAN.filters += InputFilter.AllCaps()
        binding.editTextIBAN.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            // Each edit first drops the IBAN error display, then passes the new text to the view
            // model. The error can come back on focus loss or on Next through mResourceIbanError.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    clearIBANError()
                    mViewModel.setScreenState(it.toString())
                }
                // The clear button is only set while stateFlowBlankSet is false.
                if(!mViewModel.stateFlowBlankSet.value) {
                    binding.editTextIBAN.setClearButton()
                }
            }
        })
        // Validation is shown only when focus leaves the field, so typing is not interrupted by
        // the error.
        binding.editTextIBAN.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && mResourceIbanError != 0) {
                showIBANError(mResourceIbanError)
            }
        }
        binding.editTextName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if(!mViewModel.stateFlowBlankSet.value) {
                    binding.editTextName.setClearButton()
                }
            }
        })
        // Remember the previous text so it can be restored when the limit is exceeded
        var textBeforeDescription = ""
        // Runs before the limit watcher below and stores the text as it was before each edit, so
        // an edit that pushes past 30 characters can be undone.
        binding.editTextDescription.doBeforeTextChanged { text, _, _, _ ->
            textBeforeDescription = text.toString()
        }
        binding.editTextDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    with(binding) {
                        // The counter first shows the raw length, which can briefly be 31 or more.
                        // When the text is restored, setText runs the watchers again and the
                        // counter is updated to the restored length.
                        textCharsDescription.text =
                            getString(R.string.transfer_my_accounts_chars_count, it.length.toString())
                        if (editTextDescription.text.toString().length > 30) {
                            // Restoring the previous text undoes the whole edit, not just the
                            // extra characters. The cursor then goes to the end.
                            editTextDescription.setText(textBeforeDescription)
                            editTextDescription.setSelection(editTextDescription.text.length)
                        }
                    }
                }
            }
        })
        // Same before/after mechanism as the description, for the additional field.
        var textBeforeAdditional = ""
        binding.editTextAdditional.doBeforeTextChanged { text, _, _, _ ->
            textBeforeAdditional = text.toString()
        }
        binding.editTextAdditional.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    with(binding) {
                        textCharsAdditional.text =
                            getString(R.string.transfer_my_accounts_chars_count, it.length.toString())
                        if (editTextAdditional.text.toString().length > 30) {
                            editTextAdditional.setText(textBeforeAdditional)
                            editTextAdditional.setSelection(editTextAdditional.text.length)
                        }
                    }
                }
            }
        })
        // Every change of the switch, including the ones made in setInstantSwitchVisibility,
        // reaches the view model.
        binding.switchInstant.setOnCheckedChangeListener { _, isChecked ->
            mViewModel.updateSwitchInstantPaymentSystem(isChecked)
        }
        // Second watcher on the name. It validates in onTextChanged, which runs for all watchers
        // before any afterTextChanged.
        binding.editTextName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkNameForErrors(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Validation runs in onTextChanged, so an over-limit edit is marked before the
        // afterTextChanged watcher above restores the previous text.
        binding.editTextDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkDescriptionForErrors(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.editTextAdditional.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkAdditionalForErrors(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Collection happens only while the view is STARTED. It restarts on each return to STARTED
        // and is cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeState(this@TransferOtherBeneficiaryFragment)
            }
        }

        binding.buttonNext.setOnClickListener {
            // Clearing focus first makes the IBAN focus listener show a pending IBAN error before
            // validation runs.
            clearFieldsFocus()
            if (!areErrors()) {
                // Texts are stored and the tax step is started only when areErrors finds nothing.
                mViewModel.updateTransferDetails(
                    binding.editTextIBAN.text.toString(),
                    binding.editTextName.text.toString(),
                    binding.editTextDescription.text.toString(),
                    binding.editTextAdditional.text.toString()
                )
                mViewModel.initTaxesForPaymentOperation()
            }
        }
        binding.buttonCalendar.setOnClickListener {
            hideKeyboard()
            clearFieldsFocus()
            // Only today and later dates can be picked. The picker opens on the date held in
            // NewTransferDate.
            val constraintsBuilderRange = CalendarConstraints.Builder()
                .setValidator(DateValidatorPointForward.now())
            val datePicker =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText(getString(R.string.pending_archive_filter_dates_title))
                    .setCalendarConstraints(constraintsBuilderRange.build())
                    .setTheme(R.style.DatePickerMyAccounts)
                    .setSelection(NewTransferDate.long)
                    .build()
            // The button stays disabled while the picker is open, so repeated taps cannot open a
            // second picker. Both confirm and dismiss enable it again.
            binding.buttonCalendar.isEnabled = false
            datePicker.addOnPositiveButtonClickListener {
                mViewModel.setPaymentDate(it)
                binding.buttonCalendar.isEnabled = true
            }
            datePicker.addOnDismissListener {
                binding.buttonCalendar.isEnabled = true
            }
            datePicker.show(childFragmentManager, "dialogExecuteDatePicker")
        }
        binding.buttonDetails.setOnClickListener {
            hideKeyboard()
            // Texts are passed to the view model without validation, so the details dialog can
            // show unchecked input.
            mViewModel.updateTransferDetails(
                binding.editTextIBAN.text.toString(),
                binding.editTextName.text.toString(),
                binding.editTextDescription.text.toString(),
                binding.editTextAdditional.text.toString()
            )
            TransferDetailsDialog.newInstance(mViewModel.getTransferDetails())
                .show(childFragmentManager, "dialogTransferDetails")
        }
        binding.layoutMain.setOnClickListener {
            hideKeyboard()
        }
        // Clears the description error before toggling the suggestions, because
        // showDescriptionError hides the suggestion list.
        binding.imageSuggestDescr.setOnClickListener {
            clearDescriptionError()
            mViewModel.updateDescriptionsVisibility()
        }
    }

    /**
     * A date picker recreated by the child fragment manager is found by its tag. It gets its
     * confirm and dismiss handling attached again here; the tag must match the one used in show.
     */
    override fun onResume() {
        super.onResume()
        @Suppress("UNCHECKED_CAST")
        val picker =
            childFragmentManager.findFragmentByTag("dialogExecuteDatePicker") as MaterialDatePicker<Long>?
        picker?.let {
            it.addOnPositiveButtonClickListener {
                mViewModel.setPaymentDate(it)
                binding.buttonCalendar.isEnabled = true
            }
            it.addOnDismissListener {
                binding.buttonCalendar.isEnabled = true
            }
        }
    }

    /**
     * Locks the four inputs, the calendar and Next. The instant switch and the details button are
     * not touched.
     */
    internal fun disableScreen() {
        binding.editTextIBAN.isEnabled = false
        binding.editTextName.isEnabled = false
        binding.editTextDescription.isEnabled = false
        binding.editTextAdditional.isEnabled = false
        binding.buttonCalendar.isEnabled = false
        binding.buttonNext.isEnabled = false
    }

    /**
     * Enables Next and the calendar without looking at the instant state or field errors.
     */
    internal fun enableScreen() {
        binding.editTextIBAN.isEnabled = true
        binding.editTextName.isEnabled = true
        binding.editTextDescription.isEnabled = true
        binding.editTextAdditional.isEnabled = true
        binding.buttonCalendar.isEnabled = true
        binding.buttonNext.isEnabled = true
    }

    /**
     * A budget currency error stops the check at once with a dialog and shows no field errors.
     * Otherwise every check runs without stopping early, so all invalid fields are marked
     * together. A later message can replace an earlier one: the name "Иван" passes the emptiness
     * check and then gets the Latin-only message. The additional field may be empty; only its
     * characters are checked.
     */
    private fun areErrors(): Boolean {
        var isError = false
        when {
            mViewModel.isBudgetPaymentCurrencyError() -> {
                TransferErrorBudgetDialog.newInstance()
                    .show(childFragmentManager, "dialogTransferBudgetError")
                return true
            }
            else -> {
                if (mResourceIbanError != 0) {
                    showIBANError(mResourceIbanError)
                    isError = true
                }
                // Trimming makes a name of spaces only count as empty. That same text passes the
                // character check, so the required-name message stays.
                if (binding.editTextName.text.trim().isEmpty()) {
                    showNameError(R.string.transfer_dsk_beneficiary_error)
                    isError = true
                }
                if (binding.editTextDescription.text.trim().isEmpty()) {
                    showDescriptionError(R.string.transfer_dsk_description_error)
                    isError = true
                }
                if (!mRegexChars.matches(binding.editTextName.text)) {
                    showNameErrorWithCyrillic(binding.editTextName.text.toString())
                    isError = true
                }
                if (!mRegexChars.matches(binding.editTextDescription.text)) {
                    showDescriptionErrorWithCyrillic(binding.editTextDescription.text.toString())
                    isError = true
                }
                if (!mRegexChars.matches(binding.editTextAdditional.text)) {
                    showAdditionalErrorWithCyrillic(binding.editTextAdditional.text.toString())
                    isError = true
                }
            }
        }
        return isError
    }

    /**
     * Shows the message and turns the field background and title to error styling. clearIBANError
     * reverses all three.
     */
    private fun showIBANError(resource: Int) {
        binding.textViewIBANError.text = getString(resource)
        binding.textViewIBANError.visibility = View.VISIBLE
        binding.editTextIBAN.setBackgroundResource(R.drawable.input_field_shape_error)
        binding.textTitleIBAN.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorAccentNew
            )
        )
    }

    private fun clearIBANError() {
        binding.textViewIBANError.visibility = View.GONE
        binding.editTextIBAN.setBackgroundResource(R.drawable.input_field_shape)
        binding.textTitleIBAN.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_new
            )
        )
    }

    private fun showNameError(resource: Int) {
        binding.textViewNameError.visibility = View.VISIBLE
        binding.textViewNameError.text = getString(resource)
        binding.textTitleName.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorAccentNew
            )
        )
        binding.editTextName.setBackgroundResource(R.drawable.input_field_shape_error)
    }

    /**
     * The limit message is never shown as text; that case only turns the counter red. Every case
     * hides the suggestion list and resets the suggestion button through the view model.
     */
    private fun showDescriptionError(resource: Int) {
        if (resource != R.string.transfer_dsk_description_limit_error) {
            binding.textViewDescriptionError.text = getString(resource)
            binding.textViewDescriptionError.visibility = View.VISIBLE
        }
        if (resource == R.string.transfer_dsk_description_limit_error) {
            binding.textCharsDescription.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAccentNew
                )
            )
        }
        binding.textTitleDescription.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorAccentNew
            )
        )
        binding.editTextDescription.setBackgroundResource(R.drawable.input_field_shape_error)
        binding.recyclerDescrSuggest.visibility = View.GONE
        mViewModel.resetDescriptionsButton()
    }

    /**
     * Same split as the description error, without any suggestion handling.
     */
    private fun showAdditionalError(resource: Int) {
        if (resource != R.string.transfer_dsk_description_limit_error) {
            binding.textViewAdditionalError.text = getString(resource)
            binding.textViewAdditionalError.visibility = View.VISIBLE
        }
        binding.textTitleAdditional.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorAccentNew
            )
        )
        if (resource == R.string.transfer_dsk_description_limit_error) {
            binding.textCharsAdditional.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAccentNew
                )
            )
        }
        binding.editTextAdditional.setBackgroundResource(R.drawable.input_field_shape_error)
    }

    private fun clearNameError() {
        binding.textViewNameError.visibility = View.GONE
        binding.editTextName.setBackgroundResource(R.drawable.input_field_shape)
        binding.textTitleName.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_new
            )
        )
    }

    /**
     * Also resets the counter colour, so clearing removes the limit highlight as well.
     */
    private fun clearDescriptionError() {
        binding.textViewDescriptionError.visibility = View.GONE
        binding.textCharsDescription.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pending_archive_iban
            )
        )
        binding.textTitleDescription.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_new
            )
        )
        binding.editTextDescription.setBackgroundResource(R.drawable.input_field_shape)
    }

    private fun clearAdditionalError() {
        binding.textViewAdditionalError.visibility = View.GONE
        binding.textTitleAdditional.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_new
            )
        )
        binding.textCharsAdditional.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pending_archive_iban
            )
        )
        binding.editTextAdditional.setBackgroundResource(R.drawable.input_field_shape)
    }

    /**
     * Clearing IBAN focus can trigger its focus listener and show the IBAN error.
     */
    private fun clearFieldsFocus() {
        binding.editTextIBAN.clearFocus()
        binding.editTextName.clearFocus()
        binding.editTextDescription.clearFocus()
        binding.editTextAdditional.clearFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, so nothing may touch views once the view is gone.
        _binding = null
    }

    override fun onDestroy() {
        // Called before super.onDestroy, mirroring initClient in onCreate.
        destroyClient()
        super.onDestroy()
    }

}
