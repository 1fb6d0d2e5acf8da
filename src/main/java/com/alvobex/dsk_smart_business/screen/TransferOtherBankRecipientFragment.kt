/*
 * Builds the screen where the user enters the receiving bank's BIC, name, address, country and fee
 * sharing for a transfer to another bank. The transfer data arrives as a parcelable argument and
 * is handed to the view model in onCreate. The view model then drives the screen through several
 * flows that are collected while the view is started: lock state, prefilled bank data, selected
 * country, loading and the signal to go on. Field text is copied into the view model only when the
 * details dialog opens or after the Next check passes. The move to the summary screen waits for
 * the view model's next flow to emit true.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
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
import com.alvobex.dsk_smart_business.data.local.BankRecipientState
import com.alvobex.dsk_smart_business.data.local.NewTransferDate
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.databinding.FragmentTransferOtherBankRecipientBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragmentAsChild
import com.alvobex.dsk_smart_business.presenter.TransferOtherBankRecipientViewModel
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import com.alvobex.dsk_smart_business.utils.hideKeyboard
import kotlinx.coroutines.launch

/**
 * Acts as its own spinner listener, so the fee-sharing choice goes straight to the view model as a
 * code.
 */
class TransferOtherBankRecipientFragment : Fragment(), AdapterView.OnItemSelectedListener {

    //region Fields
    private val binding get() = _binding!!
    /**
     * Backing field for binding. It is set in onCreateView and nulled in onDestroyView, so reading
     * binding outside that span throws.
     */
    private var _binding: FragmentTransferOtherBankRecipientBinding? = null
    /**
     * Scoped to this fragment, so it outlives view recreation and keeps the entered transfer while
     * the binding is rebuilt.
     */
    private val mViewModel: TransferOtherBankRecipientViewModel by viewModels { TransferOtherBankRecipientViewModel.factory }

    companion object {
        const val TAG = "TransferOtherBankRecipientFragment"
        private const val ARG_TRANSFER = "argTransfer"
        /**
         * Held in the companion, so all instances share it. It is filled in onViewCreated just
         * before the spinner adapter reads it.
         */
        private lateinit var mTaxesArray: Array<String>

        /**
         * Stores the transfer under ARG_TRANSFER so onCreate can read it back, including after the
         * system recreates the fragment.
         */
        fun newInstance(transfer: NewTransferData) =
            TransferOtherBankRecipientFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TRANSFER, transfer)
                }
            }
    }//endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with destroyClient in onDestroy.
        initClient()
        // API 33 and up use the typed overload, while older releases only have the deprecated one.
        // When there are no arguments or no parcel under the key, setTransferData is not called.
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_TRANSFER, NewTransferData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<NewTransferData>(ARG_TRANSFER)
            }?.let { transferData ->
                mViewModel.setTransferData(transferData)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransferOtherBankRecipientBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept because inside the apply, run and TextWatcher blocks below, this would refer to
        // another receiver.
        val me = this

        // Runs on every view creation, so returning to this screen asks for the countries again.
        mViewModel.initGetCountriesForSWIFT()

        binding.buttonCalendar.setOnClickListener {
            hideKeyboard(me)
            clearFieldsFocus()
            // Only days from today onward can be picked, and the picker opens on the date held in
            // NewTransferDate.long.
            MaterialDatePicker.Builder.datePicker()
                .setTitleText(resources.getString(R.string.pending_archive_filter_dates_title))
                .setCalendarConstraints(
                    CalendarConstraints.Builder()
                        .setValidator(DateValidatorPointForward.now())
                        .build()
                )
                .setTheme(R.style.DatePickerMyAccounts)
                .setSelection(NewTransferDate.long)
                .build()
                .apply {
                    // The button stays off while the dialog is up, so a second tap can't open
                    // another picker. Either confirming or dismissing turns it back on.
                    binding.buttonCalendar.isEnabled = false
                    addOnPositiveButtonClickListener { selection ->
                        mViewModel.setPaymentDate(selection)
                        binding.buttonCalendar.isEnabled = true
                    }
                    addOnDismissListener {
                        binding.buttonCalendar.isEnabled = true
                    }
                }
                .show(childFragmentManager, "dialogExecuteDatePicker")
        }

        binding.buttonDetails.setOnClickListener {
            hideKeyboard(me)
            // The current field text is pushed first so the dialog shows what is typed now, not
            // what was last stored.
            mViewModel.updateTransferDetails(
                bicSwift = binding.editTextBIC.text.toString(),
                bankRecipient = binding.editTextBankName.text.toString(),
                addressRecipient = binding.editTextAddress.text.toString()
            )
            TransferDetailsDialog.newInstance(mViewModel.getTransferDetails())
                .show(childFragmentManager, "dialogTransferDetails")
        }

        binding.buttonNext.setOnClickListener {
            clearFieldsFocus()
            // areErrors checks every field, so all failing fields are marked at once, and nothing
            // is stored when any check fails.
            if (!areErrors()) {
                // All values are entered and passed the validation
                mViewModel.updateTransferDetails(
                    bicSwift = binding.editTextBIC.text.toString(),
                    bankRecipient = binding.editTextBankName.text.toString(),
                    addressRecipient = binding.editTextAddress.text.toString()
                )
                // Navigation doesn't happen here; it follows when stateFlowNext emits true.
                mViewModel.initTaxesForPaymentOperation()
            }
        }

        binding.editTextBIC.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Any edit hides the BIC error, because the BIC is only checked for emptiness, on
            // Next.
            override fun afterTextChanged(s: Editable?) {
                clearBicSwiftError()
            }
        })

        binding.editTextBankName.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Allows only ASCII letters, digits, spaces and the characters ( ) - + / . : so
                // "Bank (Sofia)" passes and a name in Cyrillic fails. An empty field matches, so
                // clearing it hides the error; emptiness is caught only by areErrors.
                if (binding.editTextBankName.text.matches(Regex("^[a-zA-Z0-9()\\- +\\/.:]*$"))) {
                    clearBankNameError()
                } else {
                    showBankNameErrorCyrillic()
                }
            }
        })

        binding.editTextAddress.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Same character rule as the bank name field.
                if (binding.editTextAddress.text.matches(Regex("^[a-zA-Z0-9()\\- +\\/.:]*$"))) {
                    clearBankAddressError()
                } else {
                    showBankAddressErrorCyrillic()
                }
            }
        })

        // Appended with += so filters already on the field stay in place, while typed letters
        // become upper case.
        binding.editTextBIC.filters += InputFilter.AllCaps()

        mTaxesArray = resources.getStringArray(R.array.transfer_other_bank_recipient_taxes)
        binding.spinnerTaxesShare.run {
            // The adapter shows the string array, and onItemSelected maps positions 0 and 1 to fee
            // codes.
            adapter = TaxesShareSpinnerAdapter(requireContext(), items = mTaxesArray)
            onItemSelectedListener = me
            // Moving focus to the spinner hides the keyboard and takes focus off the text fields.
            setOnFocusChangeListener { _, isFocused ->
                if (isFocused) {
                    hideKeyboard(me)
                    clearFieldsFocus()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED and restart after each stop
            // and start. Each flow has its own launch so that one suspended collect doesn't block
            // the others.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mViewModel.stateFlowScreenState.collect { state ->
                        when (state) {
                            BankRecipientState.UNLOCKED -> {
                                // The country button gets its click listener only in this state;
                                // the other states set none here.
                                binding.buttonCountry.setOnClickListener {
                                    clearCountryError()
                                    // Does nothing until the country list has loaded, so an empty
                                    // country screen is not opened.
                                    if (mViewModel.listCountriesRaw.isNotEmpty()) {
                                        me.replaceFragmentAsChild(
                                            parentContainer = binding.layoutMain.id,
                                            fragment = TransferOtherCountriesFragment.newInstance()
                                        )
                                    }
                                }
                            }
                            BankRecipientState.LOCKED -> {
                                // enableScreen keeps these edit texts off while this state holds,
                                // and the alpha set here stays at 0.5.
                                binding.editTextBIC.isEnabled = false
                                binding.editTextBIC.alpha = 0.5f
                                binding.editTextBankName.isEnabled = false
                                binding.editTextBankName.alpha = 0.5f
                                binding.editTextAddress.isEnabled = false
                                binding.editTextAddress.alpha = 0.5f
                                binding.buttonCountry.isEnabled = false
                                binding.buttonCountry.alpha = 0.5f
                                binding.buttonCountry.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                                binding.spinnerTaxesShare.isEnabled = false
                                binding.spinnerTaxesShare.alpha = 0.5f
                            }
                            // Hides the extra fields and the fee-sharing block without disabling
                            // anything.
                            BankRecipientState.LOCKED_EIP -> {
                                binding.layoutAdditional.visibility = View.GONE
                                binding.layoutTaxesShare.visibility = View.GONE
                            }
                        }
                    }
                }

                launch {
                    mViewModel.stateFlowBlankSwiftData.collect { oneShotEvent ->
                        oneShotEvent.handleOneTimeEvent { swiftData ->
                            binding.editTextBIC.setText(swiftData.accountTo)
                            // Each setText fires the text watchers above, so the BIC error is
                            // cleared and the name and address are rechecked against the character
                            // rule.
                            binding.editTextBankName.setText(swiftData.bankName)
                            binding.editTextAddress.setText(swiftData.bankAddress)
                            // Position 1 triggers onItemSelected, which stores "SHA". Any other
                            // charges value leaves the spinner where it was.
                            if (swiftData.charges == "SHA") {
                                binding.spinnerTaxesShare.setSelection(1)
                            }
                        }
                    }
                }

                launch {
                    mViewModel.stateFlowCountry.collect { swiftCountry ->
                        binding.buttonCountry.text =
                            if (BusinessApplication.appContainer.prefsDefault?.language == "bg") {
                                swiftCountry.bg
                            } else {
                                swiftCountry.en
                            }
                    }
                }

                launch {
                    mViewModel.stateFlowNext.collect { isNext ->
                        if (isNext) {
                            // The summary gets the details as they stand in the view model, filled
                            // by updateTransferDetails before the Next check.
                            me.replaceFragment(
                                TransferOtherSummaryFragment.newInstance(mViewModel.getTransferDetails())
                            )
                            // Resets the signal once it has been acted on.
                            mViewModel.resetStateNext()
                        }
                    }
                }

                launch {
                    mViewModel.stateFlowLoading.collect { isLoading ->
                        if (isLoading) {
                            // While loading, the fields, calendar and Next are off. The details
                            // button, country button and spinner are left as they are.
                            disableScreen()
                        } else {
                            enableScreen()
                        }
                    }
                }
            }
        }
    }

    private fun disableScreen() {
        binding.editTextBIC.isEnabled = false
        binding.editTextBankName.isEnabled = false
        binding.editTextAddress.isEnabled = false
        binding.buttonCalendar.isEnabled = false
        binding.buttonNext.isEnabled = false
    }

    private fun enableScreen() {
        // Under LOCKED the text fields stay disabled after loading ends, while calendar and Next
        // are always turned back on. For example, with state LOCKED and loading going false,
        // isEditable is false and only those two buttons come back.
        val isEditable = mViewModel.stateFlowScreenState.value != BankRecipientState.LOCKED
        binding.editTextBIC.isEnabled = isEditable
        binding.editTextBankName.isEnabled = isEditable
        binding.editTextAddress.isEnabled = isEditable
        binding.buttonCalendar.isEnabled = true
        binding.buttonNext.isEnabled = true
    }

    override fun onResume() {
        super.onResume()
        (childFragmentManager.findFragmentByTag("dialogExecuteDatePicker") as MaterialDatePicker<*>?)?.apply {
            // A picker restored by tag after recreation no longer has the listeners from the click
            // handler, so they are added again here. Without them, a confirmed date would be lost
            // and the calendar button would stay disabled. The star type forces the selection to
            // be cast to Long.
            addOnPositiveButtonClickListener { selection ->
                mViewModel.setPaymentDate(selection as Long)
                binding.buttonCalendar.isEnabled = true
            }
            addOnDismissListener {
                binding.buttonCalendar.isEnabled = true
            }
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy and mirrors initClient from onCreate.
        destroyClient()
        super.onDestroy()
    }

    /**
     * Called before the date picker, Next and spinner focus, so no text field keeps the cursor.
     */
    private fun clearFieldsFocus() {
        binding.editTextBIC.clearFocus()
        binding.editTextBankName.clearFocus()
        binding.editTextAddress.clearFocus()
    }

    //region Validations
    private fun areErrors(): Boolean {
        // Every check runs even after one fails, so each bad field shows its error. Example: with
        // the BIC empty and the address "ул. 1", the BIC gets the empty error, the address gets
        // the character error, and true is returned.
        var isError = false
        // Like bank name and address, the BIC is trimmed, so text made only of spaces fails
        // this check.
        if (binding.editTextBIC.text.trim().isEmpty()) {
            isError = true
            showBicSwiftError()
        }
        if (binding.editTextBankName.text.trim().isEmpty()) {
            isError = true
            showBankNameError()
        }
        if (binding.editTextAddress.text.trim().isEmpty()) {
            isError = true
            showBankAddressError()
        }
        // The country is read from the button text, which the country flow sets; empty text means
        // none has been chosen yet.
        if (binding.buttonCountry.text.isEmpty()) {
            isError = true
            showCountryError()
        }
        // An empty name matches this pattern, so an empty field shows only the empty-field error
        // above.
        if (!binding.editTextBankName.text.matches(Regex("^[a-zA-Z0-9()\\- +\\/.:]*$"))) {
            isError = true
            showBankNameErrorCyrillic()
        }
        if (!binding.editTextAddress.text.matches(Regex("^[a-zA-Z0-9()\\- +\\/.:]*$"))) {
            isError = true
            showBankAddressErrorCyrillic()
        }
        return isError
    }

    /**
     * Each show method sets the error label, the error background and the accent title colour, and
     * the matching clear method restores all three.
     */
    private fun showBicSwiftError() {
        binding.textViewBICError.visibility = View.VISIBLE
        binding.editTextBIC.setBackgroundResource(R.drawable.input_field_shape_error)
        binding.textTitleBIC.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.colorAccentNew)
        )
    }

    private fun clearBicSwiftError() {
        binding.textViewBICError.visibility = View.GONE
        binding.editTextBIC.setBackgroundResource(R.drawable.input_field_shape)
        binding.textTitleBIC.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primary_text_new)
        )
    }

    private fun showBankNameError() {
        binding.textViewBankNameError.visibility = View.VISIBLE
        binding.editTextBankName.setBackgroundResource(R.drawable.input_field_shape_error)
        binding.textTitleBankName.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.colorAccentNew)
        )
    }

    /**
     * Reached when the name has characters outside the allowed set. It sets the same label,
     * background and colour as the empty case.
     */
    private fun showBankNameErrorCyrillic() {
        binding.textViewBankNameError.visibility = View.VISIBLE
        binding.editTextBankName.setBackgroundResource(R.drawable.input_field_shape_error)
        binding.textTitleBankName.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.colorAccentNew)
        )
    }

    private fun clearBankNameError() {
        binding.textViewBankNameError.visibility = View.GONE
        binding.editTextBankName.setBackgroundResource(R.drawable.input_field_shape)
        binding.textTitleBankName.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primary_text_new)
        )
    }

    private fun showBankAddressError() {
        binding.textViewAddressError.visibility = View.VISIBLE
        binding.editTextAddress.setBackgroundResource(R.drawable.input_field_shape_error)
        binding.textTitleAddress.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.colorAccentNew)
        )
    }

    private fun showBankAddressErrorCyrillic() {
        binding.textViewAddressError.visibility = View.VISIBLE
        binding.editTextAddress.setBackgroundResource(R.drawable.input_field_shape_error)
        binding.textTitleAddress.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.colorAccentNew)
        )
    }

    private fun clearBankAddressError() {
        binding.textViewAddressError.visibility = View.GONE
        binding.editTextAddress.setBackgroundResource(R.drawable.input_field_shape)
        binding.textTitleAddress.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primary_text_new)
        )
    }

    private fun showCountryError() {
        binding.textViewCountryError.visibility = View.VISIBLE
        binding.buttonCountry.setBackgroundResource(R.drawable.input_field_shape_error)
        binding.textTitleCountry.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.colorAccentNew)
        )
    }

    /**
     * Called on each tap of the country button, before the list check, so the error disappears
     * even if the list has not loaded.
     */
    private fun clearCountryError() {
        binding.textViewCountryError.visibility = View.GONE
        binding.buttonCountry.setBackgroundResource(R.drawable.input_field_shape)
        binding.textTitleCountry.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primary_text_new)
        )
    }
    //endregion

    //region ItemSelectedListener
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Positions map to the fee codes "OUR" and "SHA"; any other position leaves the stored
        // code unchanged.
        when (position) {
            0 -> mViewModel.setTaxesShare("OUR")
            1 -> mViewModel.setTaxesShare("SHA")
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
    //endregion

    //region Destroy Fragment View
    override fun onDestroyView() {
        super.onDestroyView()
        // The view model and its data remain; only the view references are dropped, so the old
        // view can be freed.
        _binding = null
    }//endregion
}
