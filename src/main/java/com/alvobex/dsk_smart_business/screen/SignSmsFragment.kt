/*
 * Signs a pending transfer with a one-time SMS code typed into ten single-character cells plus a
 * PIN or password. onCreate reads the transfer, expiry date, authorization UUID and
 * send-after-sign flag from the arguments and passes the transfer to SmsSignViewModel. The view
 * model's state flows then fill the transfer summary, enable the sign button, switch between the
 * entry panel and the error panel, and trigger navigation to TransferEndStatusFragment. initClient
 * in onCreate is paired with destroyClient in onDestroy, so the client lives exactly as long as
 * the fragment instance.
 */
package com.alvobex.dsk_smart_business.screen

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.databinding.FragmentSignSmsBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialogNew
import com.alvobex.dsk_smart_business.main.alert.Icon
import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.SmsSignViewModel
import com.alvobex.dsk_smart_business.utils.AsteriskPasswordTransformationMethod
import com.alvobex.dsk_smart_business.utils.Format
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import com.alvobex.dsk_smart_business.utils.hideKeyboard
import com.alvobex.dsk_smart_business.utils.showKeyboard
import kotlinx.coroutines.launch

private const val DIALOG_EMPTY_FIELD = "dialogEmptyField"

/**
 * Bundle keys shared by newInstance and onCreate; if the two sides disagree on a key, the reader
 * silently falls back to its default.
 */
private const val ARG_PARAM_PAYMENT = "argParamPayment"
private const val ARG_PARAM_TRANSFER_EXP_DATE = "ARG_PARAM_TRANSFER_EXP_DATE"
private const val ARG_PARAM_TRANSFER_AUTH_UUID = "ARG_PARAM_TRANSFER_AUTH_UUID"
private const val ARG_PARAM_SEND_AFTER_SIGN = "ARG_PARAM_SEND_AFTER_SIGN"

class SignSmsFragment : Fragment()  {

    companion object {

        const val TAG = "SignSmsFragment"

        /**
         * The values travel in the arguments bundle, so they are restored when the system
         * recreates the fragment; the payment goes in as a Parcelable and is read back with
         * getParcelable.
         */
        fun newInstance(
            payment: NewTransferData,
            expDate: String,
            authUUID: String,
            sendAfterSign: Boolean): SignSmsFragment {
            val fragment = SignSmsFragment()
            val args = bundleOf(
                ARG_PARAM_PAYMENT to payment,
                ARG_PARAM_TRANSFER_EXP_DATE to expDate,
                ARG_PARAM_TRANSFER_AUTH_UUID to authUUID,
                ARG_PARAM_SEND_AFTER_SIGN to sendAfterSign)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentSignSmsBinding? = null
    private val binding get() = _binding!!

    /**
     * Default to "" and false when the arguments are missing; both strings are forwarded unchanged
     * to initProcessAuthorization.
     */
    private var mParamExpDate: String = ""
    private var mParamAuthUUID: String = ""
    /**
     * Chooses the sign button label ("sign" or "sign and send") and is forwarded to the view model
     * with the signing request.
     */
    var mParamSendAfterSign: Boolean = false

    /**
     * Created lazily on first access, scoped to this fragment, and built by
     * SmsSignViewModel.factory.
     */
    private val mViewModel: SmsSignViewModel by viewModels {
        SmsSignViewModel.factory
    }

    /**
     * listEditTexts and listDashes are parallel lists: index i of each belongs to the same SMS
     * cell, and every listener indexes both with the same idx.
     */
    private val listEditTexts = ArrayList<EditText>()
    private val listDashes = ArrayList<ImageView>()

    /**
     * False means the PIN is masked with asterisks; each press of buttonPinVisibility flips it.
     */
    private var isPinVisible: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before mViewModel is first touched a few lines below, which is when the lazy
        // viewModels delegate creates it.
        initClient()
        arguments?.let {
            // API 33 and later use the typed getParcelable; older versions use the untyped call
            // with a safe cast, so a value of the wrong type becomes null and setTransferData is
            // skipped.
            val payment = if (Build.VERSION.SDK_INT >= 33)
                it.getParcelable(ARG_PARAM_PAYMENT, NewTransferData::class.java)
            else
                @Suppress("DEPRECATION")
                (it.getParcelable<Parcelable>(ARG_PARAM_PAYMENT) as? NewTransferData)
            payment?.let { data ->
                mViewModel.setTransferData(data)
            }
            // A missing key yields the "" default rather than null.
            mParamExpDate = it.getString(ARG_PARAM_TRANSFER_EXP_DATE,"")
            mParamAuthUUID = it.getString(ARG_PARAM_TRANSFER_AUTH_UUID,"")
            // A missing flag reads as false.
            mParamSendAfterSign = it.getBoolean(ARG_PARAM_SEND_AFTER_SIGN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSignSmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs again each time the view is recreated while this fragment instance
        // and its lists survive, so both lists are emptied first; otherwise they would hold views
        // from the old layout and grow past ten entries.
        listEditTexts.clear()
        listDashes.clear()
        listEditTexts.add(binding.editTextSms1)
        listEditTexts.add(binding.editTextSms2)
        listEditTexts.add(binding.editTextSms3)
        listEditTexts.add(binding.editTextSms4)
        listEditTexts.add(binding.editTextSms5)
        listEditTexts.add(binding.editTextSms6)
        listEditTexts.add(binding.editTextSms7)
        listEditTexts.add(binding.editTextSms8)
        listEditTexts.add(binding.editTextSms9)
        listEditTexts.add(binding.editTextSms10)
        listDashes.add(binding.imageDashSms1)
        listDashes.add(binding.imageDashSms2)
        listDashes.add(binding.imageDashSms3)
        listDashes.add(binding.imageDashSms4)
        listDashes.add(binding.imageDashSms5)
        listDashes.add(binding.imageDashSms6)
        listDashes.add(binding.imageDashSms7)
        listDashes.add(binding.imageDashSms8)
        listDashes.add(binding.imageDashSms9)
        listDashes.add(binding.imageDashSms10)
        // Must run after both lists are filled, because the listeners index into them.
        setCellListeners()

        // Installs the initial sign handler; an error replaces it with a back handler, and the
        // no-error branch of the error collector installs it again.
        setSignClickListener()

        // The PIN starts masked, matching isPinVisible = false.
        binding.editTextPIN.transformationMethod = AsteriskPasswordTransformationMethod()

        binding.buttonPinVisibility.setOnClickListener {

            // Saved before the transformation method is swapped and restored afterwards, so the
            // caret stays where the user left it.
            var cursorPosition = binding.editTextPIN.selectionEnd

            if (!isPinVisible) {
                binding.buttonPinVisibility.setImageResource(R.drawable.icon_eye_off)
                binding.editTextPIN.transformationMethod = HideReturnsTransformationMethod.getInstance()
                isPinVisible = true
            } else {
                binding.buttonPinVisibility.setImageResource(R.drawable.icon_eye_on)
                binding.editTextPIN.transformationMethod = AsteriskPasswordTransformationMethod()
                isPinVisible = false
            }
            // The font is set again after every swap, so the masked and the plain mode use the
            // same typeface.
            binding.editTextPIN.typeface = ResourcesCompat.getFont(requireContext(), R.font.open_sans__regular)
            binding.editTextPIN.setSelection(cursorPosition)
        }

        // Tapping the background closes the keyboard.
        binding.layoutMain.setOnClickListener {

            hideKeyboard(this)

        }

        // The collectors run only while the fragment is at least STARTED and are relaunched on
        // every restart; launching in viewLifecycleOwner.lifecycleScope also cancels them when the
        // view is destroyed, before _binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            this@SignSmsFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 1) Collect the shared main state flows
                this.collectMainStateFlows(
                    requireContext(),
                    parentFragmentManager
                )
                // 2) Collect the view model state flows
                launch {
                    // Fills the transfer summary; the amount is formatted with the transfer's
                    // toCurrency.
                    mViewModel.stateFlowPayment.collect { paymentData ->
                        binding.textFromAccountIBAN.setText(paymentData.fromIBAN)
                        binding.textAmount.setText(Format.amountWithCurrency(paymentData.amount, paymentData.toCurrency))
                        binding.textBeneficiary.setText(paymentData.toName)
                        binding.textBeneficiaryIBAN.setText(paymentData.toIBAN)
                    }
                }
                launch {
                    // The sign button is disabled while a request is loading, so it cannot send a
                    // second authorization request until the first one finishes.
                    mViewModel.stateFlowLoading.collect { isLoading ->
                        binding.buttonSign.isEnabled = !isLoading
                    }
                }
                launch {
                    // errorData pairs a code with a message. Code 0 shows the entry panel; every
                    // other code hides it, shows the error panel and turns the sign button into a
                    // back button that calls resetError. The entry panel returns only when the
                    // flow next carries code 0.
                    mViewModel.stateFlowSignError.collect { errorData ->
                        if (errorData.first != 0) {
                            when(errorData.first) {
                                // Code 29008 shows the message carried in the pair and keeps both
                                // the typed SMS code and the PIN.
                                29008 -> {
                                    binding.layoutEnterSms.visibility = View.GONE
                                    binding.layoutError.visibility = View.VISIBLE
                                    binding.textError.setText(errorData.second)
                                    binding.buttonSign.setText(getString(R.string.sms_sign_button_back))
                                    binding.buttonSign.setOnClickListener {
                                        mViewModel.resetError()
                                    }
                                }
                                // Code 29009 clears only the PIN and shows a fixed error text, so
                                // the SMS cells keep their digits for the retry.
                                29009 -> {
                                    binding.editTextPIN.setText("")
                                    binding.layoutEnterSms.visibility = View.GONE
                                    binding.layoutError.visibility = View.VISIBLE
                                    binding.textError.setText(getString(R.string.sms_sign_error_text))
                                    binding.buttonSign.setText(getString(R.string.sms_sign_button_back))
                                    binding.buttonSign.setOnClickListener {
                                        mViewModel.resetError()
                                    }
                                }
                                // Code 29010 clears both the SMS cells and the PIN before showing
                                // its fixed text; clearing the cells also resets their dashes
                                // through afterTextChanged.
                                29010 -> {
                                    clearSmsCells()
                                    binding.editTextPIN.setText("")
                                    binding.layoutEnterSms.visibility = View.GONE
                                    binding.layoutError.visibility = View.VISIBLE
                                    binding.textError.setText(getString(R.string.process_auth_sms_error_29010))
                                    binding.buttonSign.setText(getString(R.string.sms_sign_button_back))
                                    binding.buttonSign.setOnClickListener {
                                        mViewModel.resetError()
                                    }
                                }
                                else -> {
                                    binding.layoutEnterSms.visibility = View.GONE
                                    binding.layoutError.visibility = View.VISIBLE
                                    binding.textError.setText(errorData.second)
                                    binding.buttonSign.setText(getString(R.string.sms_sign_button_back))
                                    binding.buttonSign.setOnClickListener {
                                        mViewModel.resetError()
                                    }
                                }
                            }
                        }
                        else {
                            // The no-error state restores the entry panel, picks the button label
                            // from mParamSendAfterSign and puts the sign handler back in place of
                            // the back handler.
                            binding.layoutEnterSms.visibility = View.VISIBLE
                            binding.layoutError.visibility = View.GONE

                            if (mParamSendAfterSign) {
                                binding.buttonSign.setText(getString(R.string.sms_sign_and_send_button_text))
                            }
                            else {
                                binding.buttonSign.setText(getString(R.string.sms_sign_button))
                            }
                            setSignClickListener()
                        }
                    }
                }
                launch {
                    // When a status event is handled, this fragment is removed and
                    // TransferEndStatusFragment is shown with the status and this fragment's TAG.
                    mViewModel.stateFlowStatusScreen.collect { event ->
                        handleOneTimeEvent(event) { status ->
                            this@SignSmsFragment.removeFragment()
                            this@SignSmsFragment.replaceFragment(
                                TransferEndStatusFragment.newInstance(
                                    status,
                                    TAG
                                ),
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: first the SMS code must be ten characters long, then the PIN
     * must not be empty; only when both pass is the authorization request sent. For example, with
     * nine cells filled, the joined code has length 9, which is less than 10, so the empty-field
     * dialog is shown and the PIN is never checked.
     */
    fun setSignClickListener() {
        binding.buttonSign.setOnClickListener {
            hideKeyboard(this)

            // Check for SMS code
            val smsDigitsCount = getSmsCode().length
            if (smsDigitsCount < 10) {
                val alertMessage = getString(R.string.sign_sms_transfer_no_sms_entry)
                // Both validation failures use the same dialog tag and show the dialog through
                // childFragmentManager.
                val dialogNoSMSEntry = BusinessAlertDialogNew.newInstance(Icon.ERROR, alertMessage, "dialogEmptyField")
                dialogNoSMSEntry.show(childFragmentManager, "dialogEmptyField")
            }
            else {

                // Check for PIN/Pass
                val pinLength = binding.editTextPIN.text.length
                if (pinLength == 0) {
                    val alertMessage = getString(R.string.sign_sms_transfer_no_pin_entry)

                    val dialogNoPasswordEntry = BusinessAlertDialogNew.newInstance(Icon.ERROR, alertMessage, "dialogEmptyField")
                    dialogNoPasswordEntry.show(childFragmentManager, "dialogEmptyField")
                }
                else {
                    // Start Sign process if everything is entered
                    val deviceType = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "PhoneAndroid" else "TabletAndroid"

                    // The PIN text and a freshly joined SMS code are read at click time, together
                    // with the values taken from the arguments in onCreate.
                    mViewModel.initProcessAuthorization(
                        deviceType,
                        mParamAuthUUID,
                        mParamExpDate,
                        getSmsCode(),
                        binding.editTextPIN.text.toString(),
                        mParamSendAfterSign
                    )
                }
            }
        }
    }

    /**
     * Joins the cells in list order, and empty cells add nothing; cells holding "1", "" and "3"
     * give "13". The length check in setSignClickListener therefore counts characters across all
     * cells, not filled cells.
     */
    private fun getSmsCode(): String {
        val stringBuilder = StringBuilder()
        for (item in listEditTexts) {
            stringBuilder.append(item.text)
        }
        return stringBuilder.toString()
    }

    /**
     * Clearing each cell fires its afterTextChanged with length 0, which turns that cell's dash
     * back to the plain line.
     */
    fun clearSmsCells() {
        for (item in listEditTexts) {
            item.text.clear()
        }
    }

    /**
     * Wires three kinds of behaviour onto every cell: a text watcher that colours the dash and
     * moves focus forward, a Delete key and touch handler that move focus backward or to the first
     * empty cell, and a focus listener that colours the dash.
     */
    private fun setCellListeners() {
        // Add listeners for text changes
        listEditTexts.forEachIndexed { idx, item ->
            item.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // A cell holding exactly one character gets a green dash; any other length gets
                // the plain one. One character also moves focus to the next cell, except in the
                // last cell. For example, typing into idx 2 moves focus to idx 3, while typing
                // into idx 9 keeps focus there.
                override fun afterTextChanged(s: Editable?) {
                    if(s != null) {
                        if (s.length == 1) {
                            listDashes[idx].setImageResource(R.drawable.dashed_line_green)
                        }
                        else {
                            listDashes[idx].setImageResource(R.drawable.dashed_line)
                        }
                        if (s.length == 1 && idx != listEditTexts.size - 1) {
                            listEditTexts[idx + 1].requestFocus()
                        }
                    }
                }
            })
        }
        // Handles Delete on key-down in every cell except the first. The listener returns false,
        // so the EditText still processes the key itself.
        listEditTexts.forEachIndexed { idx, item ->
            item.setOnKeyListener { v, keyCode, event ->
                if(event.action== KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && idx != 0) {
                    // In cells before the last one, Delete clears the previous cell and moves
                    // focus to it. For example, pressing Delete in idx 4 empties idx 3 and focuses
                    // it.
                    if (idx != listEditTexts.size - 1) {
                        listEditTexts[idx-1].setText("")
                        listEditTexts[idx-1].requestFocus()
                        listDashes[idx].setImageResource(R.drawable.dashed_line)
                    }
                    else if(idx == listEditTexts.size - 1 && listEditTexts[idx].text.isEmpty()) {
                        listEditTexts[idx-1].setText("")
                        listEditTexts[idx-1].requestFocus()
                        listDashes[idx].setImageResource(R.drawable.dashed_line)
                    }
                }
                false
            }
            // Returning true consumes the touch, so the tapped cell does not take focus itself.
            // Instead, the keyboard is shown on the chosen cell and the caret is placed at its
            // end. For example, with cells 1–3 filled, tapping cell 7 puts input in cell 4.
            item.setOnTouchListener { _, _ ->
                // Any touch moves the input to the first empty cell, or the last one when all are filled
                val firstEmpty = listEditTexts.firstOrNull { it.text.isEmpty() } ?: listEditTexts.last()
                viewLifecycleOwner.lifecycleScope.launch {
                    showKeyboard(firstEmpty)
                    firstEmpty.setSelection(firstEmpty.text.length)
                }
                true
            }
        }

        // Add listeners for FocusChange
        listEditTexts.forEachIndexed { idx, item ->
            item.setOnFocusChangeListener { view, b ->
                if(b) {
                    listDashes[idx].setImageResource(R.drawable.dashed_line_green)
                }
                else {
                    if (item.length() < 1) {
                        listDashes[idx].setImageResource(R.drawable.dashed_line)
                    }
                }
            }
        }
    }


    /**
     * The view is gone, but the fragment may live on in the back stack, so the binding reference
     * is dropped until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Pairs with initClient in onCreate and runs before super.onDestroy.
     */
    override fun onDestroy() {
        destroyClient()
        super.onDestroy()
    }
}
