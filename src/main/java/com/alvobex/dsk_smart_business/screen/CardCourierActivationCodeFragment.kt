/*
 * Collects an eight-cell activation code for a card, sends it through the view model and then
 * opens the PIN screen or one of several error screens. On view creation it shows a spinner and
 * asks the view model for ePIN info. That response either shows the entry body with the remaining
 * retrieves count or shows an attempts-exhausted screen. Listeners on the cells move focus forward
 * on typing and back on delete, and they clear the error styling. The Next button checks the cells
 * and then calls proceedWithCode. View model results arrive on flows collected while the view is
 * STARTED, and they switch among three panels: linearBody, linearLoading and linearForResult.
 */
package com.alvobex.dsk_smart_business.screen

import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.MapBranchesATMs
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.model.CardDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.CardsListModel
import com.alvobex.dsk_smart_business.databinding.CardCourierActivationCodeLayoutBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.main.alert.showNoConnectionDialog
import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.CardCourierActivationCodeViewModel
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import com.alvobex.dsk_smart_business.utils.hideKeyboard
import com.alvobex.dsk_smart_business.utils.showKeyboard
import kotlinx.coroutines.launch

class CardCourierActivationCodeFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, where it is set back to null.
     */
    private var _binding: CardCourierActivationCodeLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Every caller below runs from view
     * listeners or from collectors tied to the view lifecycle.
     */
    private val binding get() = _binding!!

    /**
     * Starts as an empty Card and is replaced only when the arguments hold a Card under
     * CARD_LIST_DATA. Its cardID is sent with both view model requests.
     */
    internal var mCardData: CardsListModel.Card = CardsListModel.Card()

    private var mBlankTypeId = ""
    internal var representativeStatus = ""
    internal var mCompany = ""
    internal var mCardObject: CardDetailsModel.Data = CardDetailsModel.Data()

    /**
     * The view model instance is kept across configuration changes by the viewModels delegate, and
     * it is built through the factory on the companion.
     */
    private val mViewModel: CardCourierActivationCodeViewModel by viewModels { CardCourierActivationCodeViewModel.factory }

    /**
     * Filled in onViewCreated from the EditText children of constraintActivationCells, in child
     * order. Every focus, delete and error-styling rule uses this order.
     */
    private val listEditTexts = ArrayList<EditText>()

    /**
     * Set by showErrorForCodeLength and cleared by clearErrorForCodeLength. The Next button reads
     * it after validation to decide whether to send the code.
     */
    private var errorIsVisible = false
    /**
     * Holds whether the last key event was DEL, so the last cell's text watcher hides the keyboard
     * only when a character was typed, not when one was deleted.
     */
    private var isDel = false
    private var lastCellActivation = false

    /**
     * Counts retries made from the errorAll screen. It is reset to 0 once it reaches 3 and the
     * user is sent back to the card list.
     */
    private var counterForError = 0

    /**
     * Begins as an animator with no target, so isRunning is false and the first rotateClockwise
     * call builds a real animator.
     */
    private var rotate: ObjectAnimator = ObjectAnimator()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and paired with destroyClient in onDestroy, so the client
        // lives as long as this fragment instance.
        initClient()

        // Arguments are read only on a fresh start. After recreation the fields keep their
        // defaults, and onViewCreated then leaves this screen for the card list.
        if (savedInstanceState == null) {
            if (arguments != null) {
                // On API 33 and later the typed getParcelable is used. Older versions use the
                // deprecated untyped call with a safe cast, so a value of the wrong type yields
                // null and the default stays.
                val mCardDataFromList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(
                        CARD_LIST_DATA,
                        CardsListModel.Card::class.java
                    )
                } else @Suppress("DEPRECATION") {
                    arguments?.getParcelable<Parcelable>(CARD_LIST_DATA) as? CardsListModel.Card
                }
                if (mCardDataFromList != null) {
                    mCardData = mCardDataFromList
                }
                // Kotlin's toString on a null String gives the text "null", so a missing key
                // stores "null" here rather than an empty string.
                mBlankTypeId = requireArguments().getString(BLANK_TYPE_ID).toString()
                representativeStatus =
                    requireArguments().getString(CARD_REPRESENTATIVE_STATUS).toString()
                mCompany = requireArguments().getString(CARD_COMPANY_NAME).toString()
                val mCardDataFromDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(
                        CARD_OBJECT,
                        CardDetailsModel.Data::class.java
                    )
                } else @Suppress("DEPRECATION") {
                    arguments?.getParcelable<Parcelable>(CARD_OBJECT) as? CardDetailsModel.Data
                }
                if (mCardDataFromDetails != null) {
                    mCardObject = mCardDataFromDetails
                }
            }
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate is called with attachToRoot false because the fragment manager attaches the
        // returned root itself.
        _binding = CardCourierActivationCodeLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner and loading panel stay up until the ePIN info response, or an error,
        // switches the panels.
        binding.loadingImageCards.rotateClockwise()
        binding.linearLoading.visibility = View.VISIBLE

        // Its result comes back on stateFlowInfoForPIN or stateFlowErrorCodeInfo, which are
        // collected further down.
        mViewModel.getInfoForEPIN(mCardData.cardID)

        // The list is cleared first so that a recreated view does not append a second set of
        // cells.
        binding.constraintActivationCells.run {
            listEditTexts.clear()
            this.forEach {
                if (it is EditText) {
                    listEditTexts.add(it)
                }
            }
        }

        // The text watchers must be added after listEditTexts is filled, because they capture each
        // cell's index and look up the next cell.
        setCellListeners()

        // Each cell gets a key listener for backward deletion and a touch listener that redirects
        // focus.
        listEditTexts.forEachIndexed { index, editText ->

            editText.setOnKeyListener { _, keyCode, event ->

                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    // Cell 0 has no previous cell. A middle cell clears and focuses the previous
                    // cell even if it still holds text. The last cell does this only when it is
                    // already empty, so a filled last cell loses its own character first.
                    if (index != 0) {
                        if (index != listEditTexts.size -1){
                            listEditTexts[index - 1].setText("")
                            listEditTexts[index - 1].requestFocus()
                        }else if(index == listEditTexts.size -1){
                            if (editText.text.isEmpty()){
                                listEditTexts[index - 1].setText("")
                                listEditTexts[index - 1].requestFocus()
                            }
                        }
                    }
                }
                // This is set on every key event, both down and up. The text watcher triggered by
                // this key therefore sees whether it was a delete.
                isDel = keyCode == KeyEvent.KEYCODE_DEL

                clearErrorForCodeLength()

                // Returning false lets the EditText still apply the key itself, including its
                // normal deletion.
                false
            }
            // Focus the first empty cell, or the last one when all cells are filled
            editText.setOnTouchListener { _, _ ->

                val editTextZeroIndex =
                    listEditTexts.find { editTextFind -> editTextFind.text.isEmpty() }
                if (editTextZeroIndex != null) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        showKeyboard(editTextZeroIndex)

                        editTextZeroIndex.setSelection(editTextZeroIndex.text.length)
                    }
                } else {
                    viewLifecycleOwner.lifecycleScope.launch {
                        showKeyboard(listEditTexts.last())

                        listEditTexts.last().setSelection(listEditTexts.last().text.length)
                    }
                }

                // Returning true consumes the touch, so the tapped cell never takes focus
                // directly. Focus always goes to the first empty cell, or to the last cell when
                // every cell is full.
                true
            }
        }



        // A restored instance has default card data, as seen in onCreate. It therefore pops
        // everything up to and including the CardFragmentList entry and opens a new list.
        if (savedInstanceState != null) {
            parentFragmentManager.popBackStack(
                "CardFragmentList",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            replaceFragment(CardFragmentList.newInstance())
        }

        // repeatOnLifecycle with the view lifecycle owner cancels every collector below when the
        // view stops, and restarts them on start. This keeps binding access inside the view's
        // lifetime.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectMainStateFlows(requireContext(), childFragmentManager)

                launch {
                    mViewModel.stateFlowPin.collect {
                        // handleOneTimeEvent is applied to each emission, and an empty code is
                        // ignored. A non-empty code opens the PIN screen together with the card
                        // data and company name.
                        it.handleOneTimeEvent { code ->
                            if (code.isNotEmpty()) {
                                replaceFragment(
                                    CardCourierActivationPinFragment.newInstance(
                                        mCardObject,
                                        mCardData,
                                        mCardData.blankTypeID,
                                        representativeStatus,
                                        code,
                                        mCompany
                                    )
                                )
                                binding.linearLoading.visibility = View.GONE
                                binding.linearLoading.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                launch {
                    // Each error key maps to a screen. "error" keeps the code entry open with a
                    // wrong-code message. "errorAll" offers retries. "errorRet" and "errorError"
                    // show the same exhausted-attempts screens as the ePIN info check.
                    mViewModel.stateFlowErrorCode.collect { errorBoolean ->
                        errorBoolean.handleOneTimeEvent { error ->
                            when (error) {
                                "error" -> {
                                    showErrorForCodeLength(getString(R.string.card_activation_code_wrong_error))
                                }

                                "errorAll" -> {
                                    errorForGetEPin(
                                        getString(R.string.card_activation_error_all_code),
                                        getString(R.string.card_activation_error_all_code_info),
                                        getString(R.string.card_activation_error_all_code_button_text)
                                    )
                                }

                                "errorRet" -> {
                                    errorsForInfoEPIN(
                                        getString(R.string.card_error_max_pin_attempts),
                                        getString(R.string.card_error_max_pin_attempts_info),
                                        getString(R.string.card_error_max_pin_attempts_button_text),
                                        true
                                    )
                                }

                                "errorError" -> {
                                    errorsForInfoEPIN(
                                        getString(R.string.card_activate_error_max_error_attempt),
                                        getString(R.string.card_activate_error_max_error_attempt_info),
                                        getString(R.string.card_activate_error_max_error_attempts_button_text),
                                        false
                                    )
                                }
                            }
                        }
                    }

                }

                // Only the spinner image follows this flag. The panels are switched by the result
                // and error handlers.
                launch {
                    mViewModel.stateFlowLoading.collect {
                        binding.loadingImageCards.isVisible = it
                        if (!it) {
                            stopRotate()
                        }
                    }
                }

                launch {
                    mViewModel.stateFlowErrorCodeInfo.collect { error ->
                        error.handleOneTimeEvent { errorCode ->
                            if (errorCode == "error") {
                                errorForEPINInfo(
                                    getString(R.string.card_activation_info_epin_error_title),
                                    getString(R.string.card_activation_info_epin_error_body),
                                    getString(R.string.card_activation_info_epin_error_button)
                                )
                            }
                        }

                    }
                }

                launch {
                    mViewModel.stateFlowInfoForPIN.collect { response ->
                        response.handleOneTimeEvent {
                            // Nothing happens when errorsLeft is null or empty, so the loading
                            // panel stays visible. retrievesLeft is checked first: with errorsLeft
                            // "2" and retrievesLeft "0", the max-PIN-attempts screen with the
                            // branches button appears.
                            if (!it.errorsLeft.isNullOrEmpty()) {
                                if (it.retrievesLeft == "0") {
                                    errorsForInfoEPIN(
                                        getString(R.string.card_error_max_pin_attempts),
                                        getString(R.string.card_error_max_pin_attempts_info),
                                        getString(R.string.card_error_max_pin_attempts_button_text),
                                        true
                                    )
                                } else if (it.errorsLeft == "0") {
                                    errorsForInfoEPIN(
                                        getString(R.string.card_activate_error_max_error_attempt),
                                        getString(R.string.card_activate_error_max_error_attempt_info),
                                        getString(R.string.card_activate_error_max_error_attempts_button_text),
                                        false
                                    )
                                } else {
                                    // The string resource takes the retrieves count as its
                                    // argument and is parsed as HTML in legacy mode. After that,
                                    // only the entry body stays visible.
                                    binding.textViewCountPin.text = HtmlCompat.fromHtml(
                                        getString(
                                            R.string.card_activation_body_info_text,
                                            it.retrievesLeft.toString()
                                        ),
                                        HtmlCompat.FROM_HTML_MODE_LEGACY
                                    )
                                    binding.linearBody.visibility = View.VISIBLE
                                    binding.linearLoading.visibility = View.GONE
                                    binding.linearForResult.visibility = View.GONE
                                }
                            }
                        }
                    }
                }

                // A dialog is shown for each true emission. False emissions are ignored.
                launch {
                    mViewModel.stateFlowNoNetworkAlert.collect {
                        if (it) {
                            showNoConnectionDialog()
                        }
                    }
                }
            }
        }

        // Checks the cells, then sends the code only if no error is on screen.
        binding.buttonNext.setOnClickListener {

            var isEditError = false

            // An empty first cell shows "please fill" and sets isEditError. return@forEachIndexed
            // only skips to the next index, and isEditError stops the "must contain" message from
            // replacing it. Example: cells 1–5 filled and 6–8 empty gives "must contain".
            listEditTexts.forEachIndexed { index, editText ->
                if (index == 0) {
                    if (editText.text.isEmpty()) {
                        showErrorForCodeLength(getString(R.string.card_error_text_please_fill))
                        isEditError = true
                        return@forEachIndexed
                    }
                }

                if (editText.text.isEmpty() && !isEditError) {
                    showErrorForCodeLength(getString(R.string.card_error_text_must_contain))
                }
            }

            // errorIsVisible may also be left over from an earlier server error if no key or text
            // change has cleared it since. In that case the code is not sent.
            if (!errorIsVisible) {
                binding.loadingImageCards.rotateClockwise()
                binding.linearLoading.visibility = View.VISIBLE
                proceedWithCode()
            }
        }
    }

    /**
     * One watcher is added per cell. Only afterTextChanged acts.
     */
    private fun setCellListeners() {
        listEditTexts.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    if (p0 != null) {

                        // Any edit removes the error styling, which also unblocks the Next button.
                        clearErrorForCodeLength()

                        // The length check of 1 means that clearing a cell to empty, as the delete
                        // key listener does, does not move focus forward.
                        if (p0.length == 1 && index != listEditTexts.size - 1) {
                            lastCellActivation = false
                            listEditTexts[index + 1].requestFocus()
                        } else if (index == listEditTexts.size - 1) {
                            lastCellActivation = true
                            if (!isDel) {
                                hideKeyboard()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Returns to the entry body with the message set, marks every cell with the error background,
     * and sets errorIsVisible, which blocks sending until the next edit.
     */
    internal fun showErrorForCodeLength(error: String) {
        binding.linearLoading.visibility = View.GONE
        binding.linearForResult.visibility = View.GONE
        binding.linearBody.visibility = View.VISIBLE
        errorIsVisible = true
        binding.textViewError.text = error
        listEditTexts.forEach {
            it.setBackgroundResource(R.drawable.card_activation_code_cell_error)
        }
    }


    /**
     * Animates the receiver view but switches visibility on binding fields directly, showing the
     * spinner image and hiding the entry body.
     */
    private fun View.rotateClockwise() {
        binding.loadingImageCards.visibility = View.VISIBLE
        binding.linearBody.visibility = View.GONE
        // When an animation is still running, nothing new is created, so repeated calls do not
        // stack animators.
        if (!rotate.isRunning) {
            rotate = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f)
            rotate.duration = 1000
            // With a repeat count of 50 the 1000 ms turn plays 51 times, about 51 seconds, unless
            // stopRotate ends it earlier.
            rotate.repeatCount = 50
            rotate.start()
        }
    }

    /**
     * Called when loading turns false. end moves the view to the final 360° rotation, which looks
     * the same as 0°.
     */
    internal fun stopRotate(){
        rotate.end()
        rotate.cancel()
    }

    /**
     * This screen is used when the ePIN info request fails. It shows an error icon above the
     * title, removes any icon left on the button by errorsForInfoEPIN, and colours the info text
     * as an error.
     */
    internal fun errorForEPINInfo(textTitle: String, textInfo: String, textButton: String) {
        binding.buttonOffice.text = textButton
        binding.txtTitleError.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_error,
            0,
            0
        )
        binding.buttonOffice.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )

        // The listener replaces any earlier one, so the button always matches the last error
        // screen shown.
        binding.buttonOffice.setOnClickListener {
            parentFragmentManager.popBackStack(
                "CardFragmentList",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            replaceFragment(CardFragmentList.newInstance())
        }

        binding.txtTitleError.text = textTitle
        binding.txtInfoError.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.error_color_text
            )
        )
        binding.txtInfoError.text = textInfo

        binding.linearBody.visibility = View.GONE
        binding.linearLoading.visibility = View.GONE
        binding.linearForResult.visibility = View.VISIBLE
    }

    /**
     * This screen is used for "errorAll". Its button retries the same code that is still in the
     * cells.
     */
    internal fun errorForGetEPin(textTitle: String, textInfo: String, textButton: String) {
        binding.buttonOffice.text = textButton
        binding.txtTitleError.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_error,
            0,
            0
        )
        binding.buttonOffice.setOnClickListener {
            // The counter starts at 0. Presses one to three each add 1 and resend the code, and
            // the fourth press sees 3, resets it and returns to the card list.
            if (counterForError == 3) {
                counterForError = 0
                parentFragmentManager.popBackStack(
                    "CardFragmentList",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                replaceFragment(CardFragmentList.newInstance())
            } else {
                counterForError++
                proceedWithCode()
            }
        }

        binding.txtTitleError.text = textTitle
        binding.txtInfoError.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.error_color_text
            )
        )
        binding.txtInfoError.text = textInfo

        binding.linearBody.visibility = View.GONE
        binding.linearLoading.visibility = View.GONE
        binding.linearForResult.visibility = View.VISIBLE
    }

    /**
     * Reads code1 to code8 from the binding directly, not from listEditTexts. If any of them is
     * empty, it returns without a request and leaves the loading state unchanged.
     */
    private fun proceedWithCode() {
        if (binding.code1.text.isNotEmpty() &&
            binding.code2.text.isNotEmpty() &&
            binding.code3.text.isNotEmpty() &&
            binding.code4.text.isNotEmpty() &&
            binding.code5.text.isNotEmpty() &&
            binding.code6.text.isNotEmpty() &&
            binding.code7.text.isNotEmpty() &&
            binding.code8.text.isNotEmpty()
        ) {
            binding.textViewError.text = ""
            // The eight cell texts are joined in order code1 to code8 with no separator, and the
            // result is sent with the card's ID.
            mViewModel.getCode(
                mCardData.cardID,
                "${binding.code1.text}" +
                        "${binding.code2.text}" +
                        "${binding.code3.text}" +
                        "${binding.code4.text}" +
                        "${binding.code5.text}" +
                        "${binding.code6.text}" +
                        "${binding.code7.text}" +
                        "${binding.code8.text}"
            )
        }
    }


    /**
     * Shared by the ePIN info check and the "errorRet"/"errorError" codes. A warning icon and
     * secondary text colour set these screens apart from the error screens.
     */
    internal fun errorsForInfoEPIN(
        textTitle: String,
        textInfo: String,
        textButton: String,
        isRetrievesLeft: Boolean
    ) {
        binding.txtTitleError.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.warning_oragne_icon,
            0,
            0
        )
        binding.buttonOffice.text = textButton
        // When true, the button shows an end icon and opens MapBranchesATMs. When false, it has no
        // icon and returns to the card list.
        if (isRetrievesLeft) {
            binding.buttonOffice.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.no_cards_button_img,
                0
            )
        } else {
            binding.buttonOffice.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }

        binding.buttonOffice.setOnClickListener {
            if (isRetrievesLeft) {
                val mapsActivity = MapBranchesATMs.newInstance(true)
                replaceFragment(mapsActivity)
            } else {
                parentFragmentManager.popBackStack(
                    "CardFragmentList",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                replaceFragment(CardFragmentList.newInstance())
            }
        }

        binding.txtTitleError.text = textTitle
        binding.txtInfoError.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_color_dsk_secondary
            )
        )
        binding.txtInfoError.text = textInfo

        binding.linearBody.visibility = View.GONE
        binding.linearLoading.visibility = View.GONE
        binding.linearForResult.visibility = View.VISIBLE
    }

    /**
     * This is the opposite of showErrorForCodeLength for the flag, the message and the cell
     * backgrounds. It leaves panel visibility unchanged.
     */
    private fun clearErrorForCodeLength() {
        errorIsVisible = false
        binding.textViewError.text = ""
        listEditTexts.forEach {
            it.setBackgroundResource(R.drawable.card_activation_code_cell)
        }
    }

    /**
     * The binding is dropped so that the destroyed view hierarchy is not kept while the fragment
     * instance lives on in the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Ends the client started in onCreate. This runs only when the fragment itself is destroyed,
     * not when only its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyClient()
    }

    companion object {
        const val TAG = "CardCourierActivationCodeFragment"
        const val CARD_LIST_DATA = "CARD_LIST_DATA"
        const val BLANK_TYPE_ID = "BLANK_TYPE_ID"
        const val CARD_REPRESENTATIVE_STATUS = "CARD_REPRESENTATIVE_STATUS"
        const val CARD_COMPANY_NAME = "CARD_COMPANY_NAME"
        const val CARD_OBJECT = "CARD_OBJECT"


        /**
         * Each value is stored under its key so that onCreate can read it back. A Card or Data
         * given here replaces the empty defaults.
         */
        fun newInstance(
            mCard: CardDetailsModel.Data,
            card: CardsListModel.Card,
            blankTypeId: String,
            AccountOwnerClientNumber: String,
            companyName: String
        ): CardCourierActivationCodeFragment {
            return CardCourierActivationCodeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CARD_LIST_DATA, card)
                    putParcelable(CARD_OBJECT, mCard)
                    putString(BLANK_TYPE_ID, blankTypeId)
                    // The value passed as AccountOwnerClientNumber is stored under
                    // CARD_REPRESENTATIVE_STATUS and read back into representativeStatus.
                    putString(CARD_REPRESENTATIVE_STATUS, AccountOwnerClientNumber)
                    putString(CARD_COMPANY_NAME, companyName)
                }
            }
        }
    }
}
