/*
 * Collects the payer details for a transfer to another budget and passes the updated transfer on
 * to a summary screen. The details are a debtor name, a document number of one of three kinds
 * (EIK/BULSTAT, EGN or foreigner ID) and, when shown, a code. The transfer arrives as a parcelable
 * argument and is handed to the view model in onCreate. The view model then fills the screen
 * through flows collected while the view is started: company name, bulstat, code, code visibility,
 * and a "blank" mode that swaps the editable document field for a disabled, prefilled one. Text
 * watchers validate while the user types, and areErrors validates again when Next is pressed. The
 * binding may only be used between onCreateView and onDestroyView.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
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
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.databinding.FragmentTransferOtherBudgetBinding
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.TransferOtherBudgetViewModel
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import com.alvobex.dsk_smart_business.utils.hideKeyboard
import com.alvobex.dsk_smart_business.utils.isEgnValid
import com.alvobex.dsk_smart_business.utils.isEikValid
import com.alvobex.dsk_smart_business.utils.isIdValid
import com.alvobex.dsk_smart_business.utils.setClearButton
import kotlinx.coroutines.launch

class TransferOtherBudgetFragment : Fragment() {
    companion object {
        private const val ARG_TRANSFER = "argTransfer"
        const val TAG = "TransferOtherBudgetFragment"

        /**
         * Puts the transfer into the arguments bundle so it is still there after recreation;
         * onCreate reads it back under ARG_TRANSFER.
         */
        fun newInstance(transfer: NewTransferData): TransferOtherBudgetFragment {
            return TransferOtherBudgetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TRANSFER, transfer)
                }
            }
        }
    }

    private var _binding: FragmentTransferOtherBudgetBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment and built through the view model's factory. onCreate runs again
     * after recreation, so setTransferData is called again with the same argument.
     */
    private val mViewModel: TransferOtherBudgetViewModel by viewModels { TransferOtherBudgetViewModel.factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initClient()

        arguments?.let {
            // API 33 and later use the typed getParcelable. Older versions read an untyped
            // Parcelable and use a safe cast, so a value of the wrong type becomes null and the
            // view model is left unset.
            val transferData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_TRANSFER, NewTransferData::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_TRANSFER) as? NewTransferData
            }
            transferData?.let { transfer -> mViewModel.setTransferData(transfer) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransferOtherBudgetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the error text for the EIK title, the same text the buttonEik branch below sets, so
        // the first error shown matches the EIK label.
        binding.textViewEikError.text =
            getString(
                R.string.transfer_budget_eik_error,
                getString(R.string.transfer_budget_eik_title)
            )

        // Each type switch clears the error, relabels the field, empties it and replaces its
        // length cap. EIK is capped at 13 so both 9- and 13-character EIKs fit. EGN and ID are
        // capped at 10.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            clearEikError()

            when (checkedId) {
                binding.buttonEik.id -> {
                    binding.textTitleEik.text = getString(R.string.transfer_budget_eik_title)
                    binding.textViewEikError.text =
                        getString(
                            R.string.transfer_budget_eik_error,
                            getString(R.string.transfer_budget_eik_title)
                        )
                    // Emptying the field fires the EIK watcher with length 0, which clears the
                    // error again and refreshes the clear button.
                    binding.editTextEik.setText("")
                    // Filters are reset to an empty array before the LengthFilter is added. This
                    // leaves exactly one length cap, and any filters that were on the field before
                    // are dropped.
                    binding.editTextEik.filters = arrayOf()
                    binding.editTextEik.filters += InputFilter.LengthFilter(13)
                }
                binding.buttonEgn.id -> {
                    binding.textTitleEik.text = getString(R.string.transfer_budget_egn)
                    binding.textViewEikError.text =
                        getString(
                            R.string.transfer_budget_eik_error,
                            getString(R.string.transfer_budget_egn)
                        )
                    binding.editTextEik.setText("")
                    binding.editTextEik.filters = arrayOf()
                    binding.editTextEik.filters += InputFilter.LengthFilter(10)
                }
                binding.buttonId.id -> {
                    binding.textTitleEik.text = getString(R.string.transfer_budget_id_number)
                    binding.textViewEikError.text =
                        getString(
                            R.string.transfer_budget_eik_error,
                            getString(R.string.transfer_budget_id_number)
                        )
                    binding.editTextEik.setText("")
                    binding.editTextEik.filters = arrayOf()
                    binding.editTextEik.filters += InputFilter.LengthFilter(10)
                }
            }
        }

        // Focus is cleared before validation. Only when areErrors reports nothing does the
        // fragment build the document fields and move on.
        binding.buttonNext.setOnClickListener {
            clearFieldsFocus()
            if (!areErrors()) {
                with(mViewModel.getTransferDetails()) {
                    // With no blank data, the type comes from the checked radio button, and
                    // BULSTAT is the fallback. With blank data, it comes from the string resource
                    // id stored in budgetBulstat.first. For example, R.string.transfer_budget_egn
                    // gives "EGN", and any id other than the EIK or EGN title gives "foreignerID".
                    val documentType = if (blankData == null) {
                        when {
                            binding.buttonEgn.isChecked -> "EGN"
                            binding.buttonId.isChecked -> "foreignerID"
                            else -> "BULSTAT"
                        }
                    } else {
                        when (blankData!!.budgetBulstat.first) {
                            R.string.transfer_budget_eik_title -> "BULSTAT"
                            R.string.transfer_budget_egn -> "EGN"
                            else -> "foreignerID"
                        }
                    }
                    // The number is read from whichever field is visible: the editable one
                    // normally, or the disabled blank field when blank data is set.
                    val budgetEik= if (blankData == null) binding.editTextEik.text.toString() else binding.editTextEikBlank.text.toString()
                    // The view model merges debtor, document type, number and code into the
                    // transfer details. Its result starts the summary fragment, which replaces
                    // this one.
                    replaceFragment(
                        TransferOtherSummaryFragment.newInstance(
                            mViewModel.updateTransferDetails(
                                binding.editTextDebtor.text.toString(),
                                documentType,
                                budgetEik,
                                binding.editTextCode.text.toString()
                            )
                        )
                    )
                }
            }
        }

        //Company name copying
        binding.editTextDebtor.setText(mViewModel.getCompanyName())
        // The clear button is added up front only for a non-empty prefilled name. After that, the
        // watcher below adds it on every edit.
        if (mViewModel.getCompanyName().isNotEmpty()) {
            binding.editTextDebtor.setClearButton()
        }
        // Any edit to the debtor name removes its error. The error is only raised again by
        // areErrors.
        binding.editTextDebtor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(c: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                clearDebtorError()
                binding.editTextDebtor.setClearButton()
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        //EGN, EIK, ID number validation
        binding.editTextEik.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(c: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // A document is checked only once it reaches full length: 10 characters for EGN and
            // ID, 9 or 13 for EIK. Any other length clears the error, so partial input is never
            // flagged while typing. For example, a 10-character EIK passes here silently but is
            // rejected by areErrors with the length message.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    when {
                        binding.buttonEgn.isChecked -> {
                            if (it.length == 10) {
                                if (!isEgnValid(it.toString()))
                                    showEikError(getString(
                                        R.string.transfer_budget_eik_error,
                                        getString(R.string.transfer_budget_eik_error_egn_invalid)
                                    ))
                                else clearEikError()
                            } else clearEikError()
                        }
                        binding.buttonEik.isChecked -> {
                            if (it.length == 9 || it.length == 13) {
                                if (!isEikValid(it.toString()))
                                    showEikError(getString(R.string.transfer_budget_eik_error,
                                        getString(R.string.transfer_budget_eik_error_eik_invalid)))
                                else clearEikError()
                            } else clearEikError()
                        }
                        binding.buttonId.isChecked -> {
                            if (it.length == 10) {
                                if (!isIdValid(it.toString()))
                                    showEikError(getString(R.string.transfer_budget_eik_error,
                                        getString(R.string.transfer_budget_eik_error_id_invalid)))
                                else clearEikError()
                            } else clearEikError()
                        }
                    }
                }
                // Runs after every change, even when s is null, so the clear button always
                // reflects the current text.
                binding.editTextEik.setClearButton()
            }

            override fun onTextChanged(c: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // Editing the code clears its error. A short code is only reported again by areErrors.
        binding.editTextCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(c: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                clearCodeError()
                binding.editTextCode.setClearButton()
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // The picker only allows dates from today onward. It opens on NewTransferDate.long.
        binding.buttonCalendar.setOnClickListener {
            hideKeyboard(this)
            clearFieldsFocus()
            val datePicker =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText(getString(R.string.pending_archive_filter_dates_title))
                    .setCalendarConstraints(
                        CalendarConstraints.Builder()
                            .setValidator(DateValidatorPointForward.now()).build()
                    )
                    .setTheme(R.style.DatePickerMyAccounts)
                    .setSelection(NewTransferDate.long)
                    .build()

            // The button stays disabled while the picker is open so a second picker cannot be
            // opened. A confirmed date or a dismissal re-enables it.
            binding.buttonCalendar.isEnabled = false
            datePicker.addOnPositiveButtonClickListener {
                mViewModel.setPaymentDate(it)
                binding.buttonCalendar.isEnabled = true
            }
            datePicker.addOnDismissListener {
                binding.buttonCalendar.isEnabled = true
            }
            // onResume looks the picker up by this tag to wire it again.
            datePicker.show(childFragmentManager, "dialogExecuteDatePicker")
        }

        binding.buttonDetails.setOnClickListener {
            hideKeyboard(this)
            TransferDetailsDialog.newInstance(mViewModel.getTransferDetails())
                .show(childFragmentManager, "dialogTransferDetails")
        }

        // These collectors run only while the view is at least STARTED. They are cancelled on stop
        // and relaunched on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch{
                    // Only ever makes the code layout visible. A false value leaves the visibility
                    // as it already is.
                    mViewModel.stateFlowCodeVisibility.collect{ isVisible ->
                        if (isVisible) binding.layoutCode.visibility = View.VISIBLE
                    }
                }

                launch {
                    mViewModel
                        .stateFlowBulstat
                        .collect { event ->
                            event.handleOneTimeEvent {
                                // The bulstat is written only when EIK is selected and the field
                                // is empty. This keeps it from overwriting user input or landing
                                // in an EGN or ID field.
                                if (binding.buttonEik.isChecked && binding.editTextEik.text.isEmpty()) {
                                    binding.editTextEik.setText(it)
                                }
                            }
                        }
                }

                launch {
                    mViewModel
                        .stateFlowBlankSet
                        .collect { isSet ->
                            if (isSet) {
                                // Blank mode hides the editable document field and shows the
                                // prefilled blank one. It also disables and dims the debtor, blank
                                // and code fields. A later false value does not undo any of this.
                                binding.layoutEik.visibility = View.GONE
                                binding.layoutEikBlank.visibility = View.VISIBLE
                                binding.editTextEikBlank.isEnabled = false
                                binding.editTextEikBlank.alpha = 0.5F
                                binding.editTextDebtor.isEnabled = false
                                binding.editTextDebtor.alpha = 0.5F
                                binding.editTextCode.isEnabled = false
                                binding.editTextCode.alpha = 0.5F
                            }
                        }
                }

                launch {
                    mViewModel.stateFlowCode.collect { event ->
                        event.handleOneTimeEvent {
                            // Setting the code fires the code watcher, which clears the code error
                            // and adds the clear button.
                            binding.editTextCode.setText(it)
                        }
                    }
                }

                launch {
                    mViewModel.stateFlowBulstatBlank.collect { event ->
                        event.handleOneTimeEvent {
                            // first is a string resource id used as the title; it is the same
                            // value Next maps to the document type. second is the number shown in
                            // the disabled field.
                            binding.textTitleEikBlank.setText(getText(it.first))
                            binding.editTextEikBlank.setText(it.second)
                        }
                    }
                }
            }
        }
    }

    /**
     * The listeners added in the calendar click handler are not kept when a shown picker is
     * restored after recreation. They are attached here again so a date chosen after restore still
     * reaches the view model and re-enables the button.
     */
    override fun onResume() {
        super.onResume()
        val datePicker = childFragmentManager.findFragmentByTag("dialogExecuteDatePicker")
                as MaterialDatePicker<*>?
        datePicker?.apply {
            addOnPositiveButtonClickListener {
                // The picker is found with a star-projected type, so the selection arrives untyped
                // and must be cast to the Long that setPaymentDate expects.
                mViewModel.setPaymentDate(it as Long)
                binding.buttonCalendar.isEnabled = true
            }
            addOnDismissListener {
                binding.buttonCalendar.isEnabled = true
            }
        }
    }


    //Clear focus from input fields
    private fun clearFieldsFocus() {
        // Only the debtor and EIK fields lose focus; the code field keeps its focus.
        binding.editTextDebtor.clearFocus()
        binding.editTextEik.clearFocus()
    }

    //Validate input
    private fun areErrors(): Boolean {
        // Every field is checked without stopping at the first failure, so all errors show at
        // once. The result is true when any check failed.
        var isAnyErrors = false
        with(mViewModel) {
            if (binding.editTextDebtor.text.isEmpty()) {
                showDebtorError()
                isAnyErrors = true
            }
            // The document checks are skipped in blank mode because the editable field is hidden
            // and the number comes prefilled.
            if (getTransferDetails().blankData == null) {
                when {
                    binding.buttonEgn.isChecked -> {
                        // For each document type, the first failing check wins, in this order:
                        // empty, wrong length, then the validator. For example, an 8-digit EGN
                        // gets the length message, and isEgnValid is never called.
                        when {
                            binding.editTextEik.text.isEmpty() -> {
                                showEikError(getString(
                                    R.string.transfer_budget_eik_error,
                                    getString(R.string.transfer_budget_egn)
                                ))
                                isAnyErrors = true
                            }
                            binding.editTextEik.text.length != 10 -> {
                                showEikError(getString(R.string.transfer_budget_eik_error_egn_invalid_length))
                                isAnyErrors = true
                            }
                            !isEgnValid(binding.editTextEik.text.toString()) -> {
                                showEikError(getString(R.string.transfer_budget_eik_error, getString(R.string.transfer_budget_eik_error_egn_invalid)))
                                isAnyErrors = true
                            }
                        }
                    }
                    binding.buttonEik.isChecked -> {
                        when {
                            binding.editTextEik.text.isEmpty() -> {
                                showEikError(getString(R.string.transfer_budget_eik_error,
                                    getString(R.string.transfer_budget_eik_title)))
                                isAnyErrors = true
                            }
                            binding.editTextEik.text.length != 9 && binding.editTextEik.text.length != 13 -> {
                                showEikError(getString(R.string.transfer_budget_eik_error_eik_invalid_length))
                                isAnyErrors = true
                            }
                            !isEikValid(binding.editTextEik.text.toString()) -> {
                                showEikError(getString(R.string.transfer_budget_eik_error,
                                    getString(R.string.transfer_budget_eik_error_eik_invalid)))
                                isAnyErrors = true
                            }
                        }
                    }
                    binding.buttonId.isChecked -> {
                        when {
                            binding.editTextEik.text.isEmpty() -> {
                                showEikError(getString(R.string.transfer_budget_eik_error,
                                    getString(R.string.transfer_budget_id_number)))
                                isAnyErrors = true
                            }
                            binding.editTextEik.text.length != 10 -> {
                                showEikError(getString(R.string.transfer_budget_eik_error_id_invalid_length))
                                isAnyErrors = true
                            }
                            !isIdValid(binding.editTextEik.text.toString()) -> {
                                showEikError(getString(
                                    R.string.transfer_budget_eik_error,
                                    getString(R.string.transfer_budget_eik_error_id_invalid)
                                ))
                                isAnyErrors = true
                            }
                        }
                    }
                }
            }

            // The code is checked only while its layout is visible, and only a non-empty code
            // shorter than 6 characters fails. For example, "12345" fails, while "" and "123456"
            // pass.
            if (stateFlowCodeVisibility.value
                && binding.editTextCode.text.run { this.isNotEmpty() && this.length < 6}) {
                showCodeError()
                isAnyErrors = true
            }
        }
        return isAnyErrors
    }

    //Apply company name error
    private fun showDebtorError() {
        // The debtor error turns the field background and title to the error style. This does not
        // change the text of textViewDebtorError.
        with(binding) {
            textViewDebtorError.visibility = View.VISIBLE
            editTextDebtor.setBackgroundResource(R.drawable.input_field_shape_error)
            textTitleDebtor.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccentNew))
        }
    }

    //Clear company name error
    private fun clearDebtorError() {
        with(binding) {
            // INVISIBLE keeps the error line's space, so the layout does not shift when the error
            // comes and goes.
            textViewDebtorError.visibility = View.INVISIBLE
            editTextDebtor.setBackgroundResource(R.drawable.input_field_shape)
            textTitleDebtor.setTextColor(ContextCompat.getColor(requireContext(),R.color.primary_text_new))
        }
    }

    //Apply EGN/ EIK error
    private fun showEikError(message: String) {
        with(binding) {
            textViewEikError.visibility = View.VISIBLE
            // The EIK error view is reused for every message. Callers pass the full formatted
            // text, which replaces whatever label the radio handler set.
            textViewEikError.text = message
            editTextEik.setBackgroundResource(R.drawable.input_field_shape_error_gray)
            textTitleEik.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccentNew))
        }
    }

    //Clear EGN/ EIK error
    private fun clearEikError() {
        with(binding) {
            // Unlike the debtor and code errors, this one uses GONE, so its space collapses. The
            // gray background pairs with the gray error shape used in showEikError.
            textViewEikError.visibility = View.GONE
            editTextEik.setBackgroundResource(R.drawable.input_field_shape_gray)
            textTitleEik.setTextColor(ContextCompat.getColor(requireContext(),R.color.primary_text_new))
        }
    }

    //Apply code error
    private fun showCodeError() {
        with(binding) {
            // Shows the code error line with whatever text it already has. Only the visibility and
            // styling change.
            textViewCodeError.visibility = View.VISIBLE
            editTextCode.setBackgroundResource(R.drawable.input_field_shape_error)
            textTitleCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccentNew))
        }
    }

    //Clear code error
    private fun clearCodeError() {
        with(binding) {
            // INVISIBLE here as well, so the code field layout stays in place.
            textViewCodeError.visibility = View.INVISIBLE
            editTextCode.setBackgroundResource(R.drawable.input_field_shape)
            textTitleCode.setTextColor(ContextCompat.getColor(requireContext(),R.color.primary_text_new))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the destroyed view hierarchy is not held. By this point the
        // collectors tied to viewLifecycleOwner have been cancelled.
        _binding = null
    }
}
