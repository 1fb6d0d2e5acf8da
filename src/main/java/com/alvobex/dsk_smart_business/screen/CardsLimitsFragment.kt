/*
 * Shows one card's details and lets the user edit its three daily limits (total, ATM and POS),
 * checking each against a maximum and sending the change through CardLimitsViewModel. Arguments
 * built by newInstance are read in onCreate and passed to the view model, and onViewCreated
 * requests the limits, wires the save and discard buttons and starts lifecycle-bound collectors
 * that write view-model text into the fields and react to the save result. Each field's
 * TextWatcher strips leading zeros, turns empty input into "0" and colours the field red when it
 * is above its maximum, while checkForAnyAlert reads those colours back to decide whether Save may
 * be enabled. All three watchers share the isFirstTextChangeCheck flag, which tells a user edit
 * apart from the nested setText the watcher itself triggers.
 */
package com.alvobex.dsk_smart_business.screen

import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.DSKResult
import com.alvobex.dsk_smart_business.data.remote.Failure
import com.alvobex.dsk_smart_business.data.remote.model.CardDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.CardLimitsModel
import com.alvobex.dsk_smart_business.databinding.CardFragmentLimitsBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.CardLimitsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The view is reached through the binding, limit values are kept as strings until the watchers
 * parse them, and the error state is carried by text colours rather than by a field.
 */
class CardsLimitsFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; the !! in binding throws outside that
     * window, so listeners and collectors may touch views only while the view exists.
     */
    private var _binding: CardFragmentLimitsBinding? = null
    val binding get() = _binding!!
    /**
     * Scoped to the fragment rather than its view, so the same view model outlives view recreation
     * and keeps the limit flows collected below.
     */
    val mViewModel by viewModels<CardLimitsViewModel> { CardLimitsViewModel.factory }
    /**
     * Stays "" until onCreate reads the arguments, and is not re-read when the fragment is
     * recreated with saved state.
     */
    private var mCardInstanceID: String = ""
    var mBlankTypeId: String = ""
    var representativeStatus: String = ""
    /**
     * Starts as a default Data() and is replaced only when the argument parcel is present and of
     * the right type; loadView and returnCurData build the field texts from its limit strings.
     */
    private var mCardObject: CardDetailsModel.Data = CardDetailsModel.Data()
    var mCurTotalLimit: String = ""
    var mCurAtmLimit: String = ""
    var mCurPosLimit: String = ""
    var mMaxLimitTotal: String = ""
    var mMaxLimitAtm: String = ""
    var mMaxLimitPos: String = ""
    /**
     * Shared by all three watchers. true means the next onTextChanged is treated as a user edit
     * that may rewrite the text; the watcher sets it to false just before its own setText, so the
     * nested callback takes the plain path, which sets it back to true.
     */
    var isFirstTextChangeCheck = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with destroyClient in onDestroy, so it runs once per fragment instance, not once
        // per view.
        initClient()

        // Arguments are read only on a fresh start; after recreation the fields keep their
        // defaults and onViewCreated sends the user back to the card list instead.
        if (savedInstanceState == null) {
            // For a missing key getString returns null, and toString turns that into the text
            // "null" rather than an empty string.
            arguments?.let { cardFragment ->
                mCardInstanceID = cardFragment.getString(CARD_INSTANCE_ID).toString()
                mBlankTypeId = cardFragment.getString(BLANK_TYPE_ID).toString()
                representativeStatus = cardFragment.getString(CARD_REPRESENTATIVE_STATUS).toString()

                // API 33 and newer use the typed getParcelable; older levels use the untyped call
                // with a safe cast, so a missing or differently typed parcel yields null on both
                // paths.
                val cardKey = if (Build.VERSION.SDK_INT >=33) cardFragment.getParcelable(
                    CARD_OBJECT,
                    CardDetailsModel.Data::class.java
                ) else cardFragment.getParcelable<Parcelable>(CARD_OBJECT) as? CardDetailsModel.Data
                // On null the default Data() is kept and is still passed to the view model.
                cardKey?.let {
                    mCardObject = cardKey
                }
                mViewModel.setDetails(mCardObject)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = CardFragmentLimitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both requests run on every view creation, including the recreated case handled just
        // below, using whatever values onCreate left in the fields.
        mViewModel.getRepresentativeStatus(representativeStatus)
        mViewModel.getCardDailyLimits(mCardInstanceID)

        // Sends the raw field texts; while any field shows an error, the watchers keep this button
        // disabled.
        binding.buttonSave.setOnClickListener {
            mViewModel.changeCardDailyLimits(
                mCardInstanceID,
                binding.editTextAmountTotal.text.toString(),
                binding.editTextAmountAtm.text.toString(),
                binding.editTextAmountPos.text.toString()
            )
        }

        // After recreation with saved state the card arguments were not reloaded, so the screen
        // pops the back-stack entry named TAG together with everything above it and shows the card
        // list.
        if (savedInstanceState != null){
            parentFragmentManager.popBackStack(TAG, POP_BACK_STACK_INCLUSIVE)
            replaceFragment(CardFragmentList.newInstance())
        }

        // Discard restores the card's original limits and clears every error state.
        binding.buttonDiscard.setOnClickListener {
            returnCurData()
        }

        collectCardDetails()
        collectOneTimeEvents()
        collectCardChangeLimits()
        collectLoading()
        collectStateFlowState()
        // The block runs while the view is at least STARTED; on stop its child coroutines are
        // cancelled and on the next start they are launched again, so each flow is collected anew.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                startCollectors(this)
                launch {
                    // Result of changeCardDailyLimits: Loading shows the blocking progress bar,
                    // Error hides it and shows the failure message, and Success leaves this screen
                    // for the card list.
                    mViewModel.mutableStateFlowChangeLimits.collect {

                        when (it) {
                            is DSKResult.Success -> {
                                binding.apply {
                                    blockingProgressBarEditCard.setMainText("0")
                                    showProgressBar(false)
                                }
                                parentFragmentManager.popBackStack(TAG, POP_BACK_STACK_INCLUSIVE)
                                replaceFragment(CardFragmentList.newInstance(), false)
                            }
                            is DSKResult.Error -> {
                                Toast.makeText(
                                    this@CardsLimitsFragment.context,
                                    (it.error as Failure).errorMsgFinal,
                                    Toast.LENGTH_LONG
                                ).show()
                                // On error the user stays on this screen and the entered values
                                // are left in the fields.
                                binding.apply {
                                    blockingProgressBarEditCard.setMainText("0")
                                    showProgressBar(false)
                                }
                            }
                            is DSKResult.Loading -> {
                                binding.apply {
                                    blockingProgressBarEditCard.setMainText("0")
                                    showProgressBar(true)
                                }
                            }
                        }
                    }
                }

                launch {
                    // Each emission replaces the whole field text, which also runs that field's
                    // TextWatcher once loadTextWatchers has registered one; a restart of the
                    // collectors writes the text again.
                    mViewModel.mutableStateFlowEditCardPos.collect { fieldText ->
                        binding.editTextAmountPos.text = Editable.Factory.getInstance()
                            .newEditable(fieldText)
                    }
                }

                launch {
                    mViewModel.mutableStateFlowEditCardTotal.collect { fieldText ->
                        binding.editTextAmountTotal.text = Editable.Factory.getInstance()
                            .newEditable(fieldText)
                    }
                }
                launch {
                    mViewModel.mutableStateFlowEditCardAtm.collect { fieldText ->
                        binding.editTextAmountAtm.text = Editable.Factory.getInstance()
                            .newEditable(fieldText)
                    }
                }
            }
        }



        // Returning hasFocus() consumes touches on a field that already has focus, so those taps
        // never reach the EditText; an unfocused field gets the touch normally and can take focus.
        binding.editTextAmountTotal.setOnTouchListener { _, _ ->
            binding.editTextAmountTotal.hasFocus()
        }

        // On gaining focus the cursor jumps to the end of the text, so typed digits are appended.
        binding.editTextAmountTotal.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.editTextAmountTotal.setSelection(binding.editTextAmountTotal.text.length)
            }
        }

        binding.editTextAmountPos.setOnTouchListener { _, _ ->
            binding.editTextAmountPos.hasFocus()
        }

        binding.editTextAmountPos.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.editTextAmountPos.setSelection(binding.editTextAmountPos.text.length)
            }
        }

        binding.editTextAmountAtm.setOnTouchListener { _, _ ->
            binding.editTextAmountAtm.hasFocus()
        }

        binding.editTextAmountAtm.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.editTextAmountAtm.setSelection(binding.editTextAmountAtm.text.length)
            }
        }

        // TOTAL
        binding.editTextAmountTotal.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // On the Done action the field gives up focus and the keyboard is hidden for the
                // fragment's window; returning false below still lets the editor run its default
                // handling.
                binding.editTextAmountTotal.clearFocus()
                val imm =
                    activity?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(requireView().windowToken, 0)
            }
            return@setOnEditorActionListener false
        }

        // POS
        binding.editTextAmountPos.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.editTextAmountPos.clearFocus()
                val imm =
                    activity?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(requireView().windowToken, 0)
            }
            return@setOnEditorActionListener false
        }

        //ATM
        binding.editTextAmountAtm.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.editTextAmountAtm.clearFocus()
                val imm =
                    activity?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(requireView().windowToken, 0)
            }
            return@setOnEditorActionListener false
        }
    }


    /**
     * Copies the current and maximum limits out of the response. It must run before
     * loadTextWatchers, because each watcher takes its maximum as a Double when it is created; for
     * example, a maximum total of "1000" becomes a limit of 1000.0.
     */
    fun setViewData(cardLimits: CardLimitsModel) {
        mCurTotalLimit = cardLimits.data.current.totalLimitDay
        mCurAtmLimit = cardLimits.data.current.ATMLimitDay
        mCurPosLimit = cardLimits.data.current.POSLimitDay

        mMaxLimitTotal = cardLimits.data.max.totalLimitDay
        mMaxLimitAtm = cardLimits.data.max.ATMLimitDay
        mMaxLimitPos = cardLimits.data.max.POSLimitDay

    }

    /**
     * Registers one watcher per field, each with its own maximum and its own currency, title and
     * error views, and then wires the edit icons. Calling it again adds a second watcher to every
     * field, while the click listeners are simply replaced.
     */
    fun loadTextWatchers() {

        try {
            binding.editTextAmountAtm.addTextChangedListener(
                getLimitFieldTextWatcher(
                    binding.editTextAmountAtm,
                    mMaxLimitAtm.toDouble(),
                    binding.textCurrencyAtm,
                    binding.textAmountAtm,
                    binding.textViewAmountError
                )
            )
            binding.editTextAmountTotal.addTextChangedListener(
                getLimitFieldTextWatcher(
                    binding.editTextAmountTotal,
                    mMaxLimitTotal.toDouble(),
                    binding.textCurrencyTotal,
                    binding.textAmountTotal,
                    binding.textViewAmountErrorTotal
                )
            )
            binding.editTextAmountPos.addTextChangedListener(
                getLimitFieldTextWatcher(
                    binding.editTextAmountPos,
                    mMaxLimitPos.toDouble(),
                    binding.textCurrencyPos,
                    binding.textAmountPos,
                    binding.textViewAmountErrorPos
                )
            )

            // Tapping an edit icon enables that field alone and disables the other two, so only
            // one limit can be edited at a time.
            binding.imageViewEditPos.setOnClickListener {
                //ACCESS EDIT TEXT
                binding.editTextAmountPos.isEnabled = true
                //BLOCK OTHER EDIT_TEXTS
                binding.editTextAmountTotal.isEnabled = false
                binding.editTextAmountAtm.isEnabled = false

                // showKeyboard requests focus itself, so calling it before requestFocus here ends
                // in the same state as the order used for the other icons.
                showKeyboard(binding.editTextAmountPos)

                binding.editTextAmountPos.requestFocus()

                if (binding.editTextAmountPos.length() > 0) {
                    binding.editTextAmountPos.setSelection(binding.editTextAmountPos.text.length)
                }
            }

            binding.imageViewEditAtm.setOnClickListener {
                //ACCESS EDIT TEXT
                binding.editTextAmountAtm.isEnabled = true
                //BLOCK OTHER EDIT_TEXTS
                binding.editTextAmountTotal.isEnabled = false
                binding.editTextAmountPos.isEnabled = false

                binding.editTextAmountAtm.requestFocus()

                showKeyboard(binding.editTextAmountAtm)

                if (binding.editTextAmountAtm.length() > 0) {
                    binding.editTextAmountAtm.setSelection(binding.editTextAmountAtm.text.length)
                }
            }

            binding.imageViewEditTotal.setOnClickListener {
                //ACCESS EDIT TEXT
                binding.editTextAmountTotal.isEnabled = true
                //BLOCK OTHER EDIT_TEXTS
                binding.editTextAmountAtm.isEnabled = false
                binding.editTextAmountPos.isEnabled = false

                binding.editTextAmountTotal.requestFocus()

                showKeyboard(binding.editTextAmountTotal)

                if (binding.editTextAmountTotal.length() > 0) {
                    binding.editTextAmountTotal.setSelection(binding.editTextAmountTotal.text.length)
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Fills the card header and the three limit fields. The parameter shadows the mCardObject
     * field, so the screen shows the object the caller passes, not necessarily the stored one.
     */
    fun loadView(mCardObject: CardDetailsModel.Data) {
        binding.textViewCardName.text = mCardObject.cardName
        binding.textViewCardNumber.text = mCardObject.cardNumber
        binding.cardsListDate.text = mCardObject.validityExt
        binding.cardActiveStatus.text = mCardObject.cardStatusText
        setCardImage(mBlankTypeId)
        loadRightStatusColor(mCardObject.cardStatus)

        // Limits come with a three-character decimal suffix that is not shown
        if (mCardObject.totalLimit.length > 3) {
            // For example, "500.00" is shown as "500". A value of three characters or fewer leaves
            // the field as it is, and each setText also runs the field's watcher if one is
            // registered.
            binding.editTextAmountTotal.setText(mCardObject.totalLimit.substring(0, mCardObject.totalLimit.length - 3))
        }
        if (mCardObject.ATMLimit.length > 3) {
            binding.editTextAmountAtm.setText(mCardObject.ATMLimit.substring(0, mCardObject.ATMLimit.length - 3))
        }
        if (mCardObject.POSLimit.length > 3) {
            binding.editTextAmountPos.setText(mCardObject.POSLimit.substring(0, mCardObject.POSLimit.length - 3))
        }
    }

    /**
     * viewLifecycleOwner throws while there is no view, so this scope can only be read between
     * onCreateView and onDestroyView; coroutines launched in it are cancelled when the view is
     * destroyed.
     */
    val fragmentScope: CoroutineScope get() = viewLifecycleOwner.lifecycleScope

    fun showProgressBar(show: Boolean) {
        // GONE hides the bar without keeping its layout space.
        binding.blockingProgressBarEditCard.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showMainLoading() {
        showProgressBar(true)
    }

    fun showMainError(message: String, view: View) {
        // The progress bar is hidden first, so the message is not shown under a blocking overlay;
        // the toast uses the given view's context.
        showProgressBar(false)
        Toast.makeText(view.context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Focus is requested at once, and the showSoftInput call is posted to the field's queue to run
     * 200 ms later, after the focus change has been handled.
     */
    private fun showKeyboard(ettext: EditText) {
        ettext.requestFocus()
        ettext.postDelayed({
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(
                ettext,
                0
            )
        }, 200)
    }
    /**
     * Builds the watcher for one field. limit is fixed when the watcher is created. The first
     * branch handles a user edit and may call setText; the nested callback that setText causes
     * goes through the second branch.
     */
    private fun getLimitFieldTextWatcher(
        editText: EditText,
        limit: Double,
        textCurrency: TextView,
        textTitle: TextView,
        textViewError: TextView
    ): TextWatcher {
        return object : TextWatcher {
            var textBeforeEdit: String? = null
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                textBeforeEdit = charSequence.toString()
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                // Trace for a cleared field: "" clears the error, sets the flag to false and calls
                // setText("0"); the nested call sees "0" on the plain path, clears the error again
                // and sets the flag back to true.
                if (isFirstTextChangeCheck) {
                    if (charSequence.isEmpty()) {
                        disableButtonEndSHowError(false,
                            editText,
                            binding.buttonSave,
                            textCurrency,
                            textTitle,
                            textViewError)
                        // Save is enabled only if no currency label still has the error colour, so
                        // an error on another field keeps it disabled.
                        if (!checkForAnyAlert()) {
                            binding.buttonSave.isEnabled = true
                        }
                        isFirstTextChangeCheck = false
                        editText.setText("0")
                    } else if (charSequence.toString().startsWith("0")) {
                        disableButtonEndSHowError(false,
                            editText,
                            binding.buttonSave,
                            textCurrency,
                            textTitle,
                            textViewError)
                        if (!checkForAnyAlert()) {
                            binding.buttonSave.isEnabled = true
                        }
                        isFirstTextChangeCheck = false
                        // Remove leading zeros, keeping at least the last character
                        var toBeStripped = 0
                        var idx = 0
                        // Example "007": positions 0 and 1 are '0', so toBeStripped ends at 2 and
                        // "7" is set. The loop stops before the last character, so "000" becomes
                        // "0", and a lone "0" is set back to itself; its nested callback takes the
                        // plain path and sets no text.
                        while (idx < charSequence.length - 1 && charSequence[idx].equals('0')) {
                            toBeStripped = ++idx
                        }
                        editText.setText(charSequence.toString().substring(toBeStripped))
                    } else if (charSequence.toString().toDouble() > limit) {
                        isFirstTextChangeCheck = true
                        disableButtonEndSHowError(true,
                            editText,
                            binding.buttonSave,
                            textCurrency,
                            textTitle,
                            textViewError)
                    } else {
                        disableButtonEndSHowError(false,
                            editText,
                            binding.buttonSave,
                            textCurrency,
                            textTitle,
                            textViewError)
                    }
                    // Runs after any nested setText has returned, so the cursor ends up after the
                    // final text.
                    editText.setSelection(editText.text.length)
                    return
                }
                // Plain path, reached from a nested setText call. Empty text is turned into "0"
                // here as well, and an over-limit value leaves the error display as it is.
                if (charSequence.isEmpty()) {
                    disableButtonEndSHowError(false,
                        editText,
                        binding.buttonSave,
                        textCurrency,
                        textTitle,
                        textViewError)
                    if (!checkForAnyAlert()) {
                        binding.buttonSave.isEnabled = true
                    }
                    isFirstTextChangeCheck = false
                    editText.setText("0")
                } else if (charSequence.toString().toDouble() <= limit) {
                    disableButtonEndSHowError(false,
                        editText,
                        binding.buttonSave,
                        textCurrency,
                        textTitle,
                        textViewError)
                }
                // Ends every plain-path call and re-arms the full check for the next user edit.
                isFirstTextChangeCheck = true
            }

            override fun afterTextChanged(editable: Editable) {}
        }
    }

    /**
     * Restores all three fields from mCardObject, dropping the last three characters as loadView
     * does, then sets every label to the normal colour, hides all errors and enables Save. The
     * reset comes after the setText calls, so whatever the watchers decide for the restored
     * values, no error is left showing at the end.
     */
    private fun returnCurData() {
        val limitPairCur = mViewModel.mutableStateFlowCardLimits.value

        binding.editTextAmountTotal.setText(mCardObject.totalLimit.substring(0, mCardObject.totalLimit.length-3))
        binding.editTextAmountTotal.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primary_text_new)
        )

        binding.editTextAmountAtm.setText(mCardObject.ATMLimit.substring(0, mCardObject.ATMLimit.length-3))
        binding.editTextAmountAtm.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primary_text_new)
        )

        binding.editTextAmountPos.setText(mCardObject.POSLimit.substring(0, mCardObject.POSLimit.length-3))
        binding.editTextAmountPos.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primary_text_new)
        )

        binding.textCurrencyTotal.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primary_text_new)
        )
        binding.textCurrencyAtm.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primary_text_new)
        )
        binding.textCurrencyPos.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primary_text_new)
        )
        binding.textAmountTotal.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primary_text_new)
        )
        binding.textAmountAtm.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primary_text_new)
        )
        binding.textAmountPos.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.primary_text_new)
        )
        binding.buttonSave.isEnabled = true
        binding.buttonSave.alpha = 1.0f
        binding.textViewAmountErrorTotal.visibility = View.GONE
        binding.textViewAmountError.visibility = View.GONE
        binding.textViewAmountErrorPos.visibility = View.GONE
    }

    /**
     * Shows or clears the error state for one field. An error colours the field, its currency and
     * its title and disables Save at half opacity. Clearing restores the normal colours and
     * re-enables Save only when checkForAnyAlert finds no field still in error; because this
     * field's currency colour was just reset, only the other two fields can block it.
     */
    private fun disableButtonEndSHowError(
        isError: Boolean,
        editText: EditText,
        button: Button,
        textCurrency: TextView,
        textTitle: TextView,
        textViewError: TextView
    ) {
        if (isError) {
            editText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.color_for_error_in_card_limits)
            )
            button.isEnabled = false
            button.alpha = 0.5f
            textCurrency.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.color_for_error_in_card_limits)
            )
            textTitle.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.color_for_error_in_card_limits)
            )

            textViewError.visibility = View.VISIBLE
        } else {
            editText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.primary_text_new)
            )
            textCurrency.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.primary_text_new)
            )
            textTitle.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.primary_text_new)
            )

            textViewError.visibility = View.GONE

            if (!checkForAnyAlert()) {
                button.isEnabled = true
                button.alpha = 1.0f
            }
        }
    }

    /**
     * Error state is read back from the current text colour of the currency labels, so anything
     * else that recolours those labels changes the result; the method returns true as soon as one
     * of the three labels has the error colour.
     */
    private fun checkForAnyAlert(): Boolean {
        return when {
            binding.textCurrencyTotal.currentTextColor == ContextCompat.getColor(
                requireContext(),
                R.color.color_for_error_in_card_limits
            ) -> true
            binding.textCurrencyAtm.currentTextColor == ContextCompat.getColor(
                requireContext(),
                R.color.color_for_error_in_card_limits
            ) -> true
            binding.textCurrencyPos.currentTextColor == ContextCompat.getColor(
                requireContext(),
                R.color.color_for_error_in_card_limits
            ) -> true
            else -> false
        }
    }

    private fun setCardImage(blankTypeId: String) {

        // For example, blankTypeId "5097" gives the name "card5097".
        val cardImageName ="card$blankTypeId"

        binding.imageViewCard.loadDrawableFromName(cardImageName, requireContext())

    }

    /**
     * Four names are mapped to other drawable names before the lookup, for example "card5097" to
     * "card5081". getIdentifier returns 0 when no drawable has the name, and "card5075" is used
     * instead. The extension is declared inside the fragment, so it can only be called in its
     * scope.
     */
    fun ImageView.loadDrawableFromName(name: String, ctx: Context) {
        var names = name
        when (name) {
            "card5097" -> {
                names = "card5081"
            }
            "card5098" -> {
                names = "card5071"
            }
            "card5099" -> {
                names = "card5073"
            }
            "card5101" -> {
                names = "card5103"
            }
            else -> {

            }
        }
        val id = ctx.resources.getIdentifier(names, "drawable", ctx.packageName)
        if (id != 0) {

            setImageResource(id)
        } else {
            setImageResource(ctx.resources.getIdentifier("card5075", "drawable", ctx.packageName) )

        }

    }

    /**
     * The status is compared with string resources resolved for the current configuration, and
     * each known status gets its own text colour and rounded background. UNKNOWN, null and any
     * unmatched value hide the label.
     */
    private fun loadRightStatusColor(mStatus: String?) {
        // Visible by default; only the UNKNOWN and fallback branches hide it.
        binding.cardActiveStatus.visibility = View.VISIBLE

        when (mStatus) {
            getString(R.string.card_data_status_FOR_RECEIVE) -> {
                binding.cardActiveStatus.visibility = View.VISIBLE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.FOR_RECEIVE
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_for_receive)
            }
            getString(R.string.card_data_status_ACTIVE) -> {
                binding.cardActiveStatus.visibility = View.VISIBLE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.ACTIVE
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_active)
            }
            getString(R.string.card_data_status_BLOCKED) -> {
                binding.cardActiveStatus.visibility = View.VISIBLE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.BLOCKED
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_blocked)
            }
            getString(R.string.card_data_status_WRONG_PERSON) -> {
                binding.cardActiveStatus.visibility = View.VISIBLE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.WRONG_PERSON
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_wrong_person)
            }
            getString(R.string.card_data_status_LOST) -> {
                binding.cardActiveStatus.visibility = View.VISIBLE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.LOST
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_lost)
            }
            getString(R.string.card_data_status_IN_PRODUCTION) -> {
                binding.cardActiveStatus.visibility = View.VISIBLE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.IN_PRODUCTION
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_in_production)
            }
            getString(R.string.card_data_status_STOLEN) -> {
                binding.cardActiveStatus.visibility = View.VISIBLE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.STOLEN
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_stolen)
            }
            getString(R.string.card_data_status_DEACTIVATED) -> {
                binding.cardActiveStatus.visibility = View.VISIBLE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.DEACTIVATED
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_deactivated)
            }
            getString(R.string.card_data_status_DELIVERED_BY_COURIER) -> {
                binding.cardActiveStatus.visibility = View.VISIBLE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.DELIVERED_BY_COURIER
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_delivered_by_courier)
            }
            getString(R.string.card_data_status_BACK_TO_BANK) -> {
                binding.cardActiveStatus.visibility = View.VISIBLE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.BACK_TO_BANK
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_back_to_bank)
            }
            getString(R.string.card_data_status_DELIVERED_TO_CLIENT) -> {
                binding.cardActiveStatus.visibility = View.VISIBLE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.DELIVERED_TO_CLIENT
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_delivered_to_client)
            }
            getString(R.string.card_data_status_DELIVERED_TO_BRANCH) -> {
                binding.cardActiveStatus.visibility = View.VISIBLE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.DELIVERED_TO_BRANCH
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_delivered_to_branch)
            }
            getString(R.string.card_data_status_SENT_TO_COURIER) -> {
                binding.cardActiveStatus.visibility = View.VISIBLE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.SENT_TO_COURIER
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_sent_to_courier)
            }
            getString(R.string.card_data_status_DELIVERED_TO_CLIENT_AT_BRANCH) -> {
                binding.cardActiveStatus.visibility = View.VISIBLE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.DELIVERED_TO_CLIENT_AT_BRANCH
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_delivered_by_couirier_branch)
            }
            getString(R.string.card_data_status_UNKNOWN) -> {
                binding.cardActiveStatus.visibility = View.GONE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.ELSE_STATUS
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_else)
            }
            else -> {
                binding.cardActiveStatus.visibility = View.GONE
                binding.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.ELSE_STATUS
                    )
                )
                binding.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_else)
            }
        }
    }
    /**
     * Argument keys used by both newInstance and onCreate; TAG is also the back-stack name popped
     * in onViewCreated and on a successful save.
     */
    companion object {
        const val TAG = "CardsLimitsFragment"
        const val CARD_OBJECT = "CARD_OBJECT"
        const val CARD_INSTANCE_ID = "CARD_INSTANCE_ID"
        const val BLANK_TYPE_ID = "BLANK_TYPE_ID"
        const val CARD_REPRESENTATIVE_STATUS = "CARD_REPRESENTATIVE_STATUS"

        /**
         * Builds the fragment with its arguments bundle. AccountOwnerClientNumber is stored under
         * CARD_REPRESENTATIVE_STATUS and read back into representativeStatus in onCreate.
         */
        fun newInstance(
            mCard: CardDetailsModel.Data,
            cardInstanceID: String,
            blankTypeId: String,
            AccountOwnerClientNumber: String
        ) = CardsLimitsFragment().apply {
            arguments = Bundle().apply {
                putString(CARD_INSTANCE_ID, cardInstanceID)
                putParcelable(CARD_OBJECT, mCard)
                putString(BLANK_TYPE_ID, blankTypeId)
                putString(CARD_REPRESENTATIVE_STATUS, AccountOwnerClientNumber)

            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding together with the view, so any use of binding after this throws until
        // the next onCreateView.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches initClient in onCreate, so the client is released only when the fragment itself
        // is destroyed, not when its view is.
        destroyClient()
    }
}
