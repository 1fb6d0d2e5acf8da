/*
 * Drives the six-cell SMS code entry screen for account activation, filling the code either by
 * hand or from an intercepted SMS. onCreate starts the SMS Retriever and registers a receiver
 * whose callback pulls the first six-digit run from the message and animates it into the cells.
 * Text watchers move focus forward and, once the last cell changes, proceedActivation joins the
 * six fields and passes them to the shared AuthorizationViewModel. While the fragment is resumed,
 * login, error and loading flows from that view model drive navigation, the error label and the
 * progress indicator. The receiver lives from onCreate to onDestroy, so it can outlast the view,
 * which is released in onDestroyView.
 */
package com.alvobex.dsk_smart_business.screen

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.databinding.FragmentSmsBinding
import com.alvobex.dsk_smart_business.main.collectNetworkError
import com.alvobex.dsk_smart_business.navigation.clearBackStack
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.AuthorizationViewModel
import com.alvobex.dsk_smart_business.receiver.ActivationSmsReceiver
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import com.alvobex.dsk_smart_business.utils.hideKeyboard
import com.alvobex.dsk_smart_business.utils.showKeyboard
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class ActivationSmsFragment() : Fragment() {

    private var _binding: FragmentSmsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; code that can run without a view
     * checks _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so this screen shares login state with other fragments of the same
     * activity.
     */
    private val mViewModel: AuthorizationViewModel by activityViewModels { AuthorizationViewModel.factory }
    private lateinit var codeReceiver: ActivationSmsReceiver
    private lateinit var intentFilter: IntentFilter
    /**
     * Cells in the child order of constraintSmsCells; position i holds digit i of the code, and
     * the last entry is the one that triggers submission.
     */
    private val listEditTexts = mutableListOf<EditText>()
    private var mobileNumber = ""
    /**
     * Set to false while an intercepted code is animated so the last cell's watcher does not
     * submit on each intermediate value.
     */
    private var lastCellActivation = true

    companion object {
        const val MOBILE_NUMBER: String = "MOBILE_NUMBER"

        fun newInstance(number: String): ActivationSmsFragment {
            val fragment = ActivationSmsFragment()
            val bundle = Bundle()
            bundle.putString(MOBILE_NUMBER, number)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to an empty string when the argument is absent, which then appears as-is
            // in the description text.
            mobileNumber = it.getString(MOBILE_NUMBER, "")
        }
        val client = SmsRetriever.getClient(requireContext())
        client.startSmsRetriever()
        intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        codeReceiver = ActivationSmsReceiver()
        codeReceiver.setCodeListener(object : ActivationSmsReceiver.SmsListener {
            override fun onSmsReceived(text: String) {
                val code = extractCode(text)
                if (code.isNotEmpty()) {
                    enterCode(code)
                }
            }
        })
        // Only senders holding SmsRetriever.SEND_PERMISSION can deliver to this receiver; it is
        // unregistered in onDestroy, matching this onCreate registration.
        ContextCompat.registerReceiver(
            requireContext(),
            codeReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewDescription.text =
            getString(R.string.sms_activation_description, mobileNumber)
        // Cleared first because onViewCreated runs again whenever the view is recreated while the
        // fragment instance survives.
        listEditTexts.clear()
        for (i in 0..binding.constraintSmsCells.childCount) {
            val view = binding.constraintSmsCells.getChildAt(i)
            if (view is EditText) {
                listEditTexts.add(view)
            }
        }

        setCellListeners()
        listEditTexts.forEachIndexed { index, editText ->
            editText.setOnKeyListener { view, i, keyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    // Delete in a middle cell clears and focuses the previous cell; in the last
                    // cell it does so only once that cell is already empty, and in the first cell
                    // nothing extra happens.
                    if (i == KeyEvent.KEYCODE_DEL) {
                        if (index != 0) {
                            if (index != listEditTexts.size - 1) {
                                listEditTexts[index - 1].setText("")
                                listEditTexts[index - 1].requestFocus()
                            } else if (index == listEditTexts.size - 1) {
                                if (editText.text.isEmpty()) {
                                    listEditTexts[index - 1].setText("")
                                    listEditTexts[index - 1].requestFocus()

                                }
                            }
                        }
                    }
                }
                binding.textViewError.text = ""
                // Returning false lets the EditText still apply the key itself, so delete also
                // removes the current cell's own character.
                false
            }
            // Any tap is redirected to the first empty cell, or to the last cell when all are
            // filled, and returning true consumes the touch so the tapped cell does not take focus
            // itself.
            editText.setOnTouchListener { _, _ ->
                val nextEmpty = listEditTexts.find { cell -> cell.text.isEmpty() }
                nextEmpty?.let { cell ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        cell.showKeyboard()
                        cell.setSelection(cell.text.length)
                    }
                } ?: viewLifecycleOwner.lifecycleScope.launch {
                    listEditTexts.last().showKeyboard()
                    listEditTexts.last().setSelection(listEditTexts.last().text.length)
                }
                return@setOnTouchListener true
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // These collectors run only while the fragment is resumed and are cancelled when it
            // leaves that state, so UI updates never reach a paused screen.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectNetworkError(requireContext(), binding.textViewError, {})
                launch {
                    mViewModel.stateFlowLogin.collect {
                        // On successful login the back stack is cleared before
                        // ActivationPinFragment is shown, and resetLoginFlow is called after
                        // navigating.
                        if (it) {
                            clearBackStack()
                            replaceFragment(ActivationPinFragment.newInstance(true))
                            mViewModel.resetLoginFlow()
                        }
                    }
                }
                launch {
                    mViewModel.stateFlowError.collect {
                        it.handleOneTimeEvent { error ->
                            binding.textViewError.text = error
                        }
                    }
                }
                launch {
                    mViewModel.stateFlowLoading.collect {
                        binding.progressLogin.isVisible = it
                    }
                }
            }
        }
    }

    private fun setCellListeners() {
        listEditTexts.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        binding.textViewError.text = ""
                        // A single character in any cell but the last moves focus on; any change
                        // to the last cell, even clearing it, tries to submit, and
                        // proceedActivation rejects incomplete codes.
                        if (editable.length == 1 && index != listEditTexts.size - 1) {
                            listEditTexts[index + 1].requestFocus()
                        } else if (index == listEditTexts.size - 1 && lastCellActivation) {
                            proceedActivation()
                        }
                    }
                }

            })
        }
    }

    private fun proceedActivation() {
        // All six fields must be non-empty; they are joined in field order, so cells
        // "4","0","1","9","2","7" send "401927".
        if (binding.smsField1.text.isNotEmpty()
            && binding.smsField2.text.isNotEmpty()
            && binding.smsField3.text.isNotEmpty()
            && binding.smsField4.text.isNotEmpty()
            && binding.smsField5.text.isNotEmpty()
            && binding.smsField6.text.isNotEmpty()
        ) {
            binding.textViewError.text = ""
            mViewModel.initLoginSms(
                "${binding.smsField1.text}" +
                        "${binding.smsField2.text}" +
                        "${binding.smsField3.text}" +
                        "${binding.smsField4.text}" +
                        "${binding.smsField5.text}" +
                        "${binding.smsField6.text}"
            )
            hideKeyboard()
        }
    }

    /**
     * Returns the first run of six consecutive digits: "Code 1234567" gives "123456", while "Code
     * 12345" gives "" and is ignored by the caller.
     */
    private fun extractCode(message: String): String {
        val p = Pattern.compile("[0-9]{6}")
        val m = p.matcher(message)
        return if (m.find()) {
            m.group()
        } else {
            ""
        }
    }

    // Each cell counts up to its digit; the last one submits the code when done.
    private fun enterCode(code: String) {
        // The receiver outlives the view, so an SMS arriving with no view present is dropped.
        if (_binding == null) return
        val arrayChars = code.toCharArray()
        binding.progressLogin.isVisible = true
        // Each setText below fires the cell watchers, so focus follows the animation; the flag
        // stops the last cell from submitting on values like 0..6 on the way to 7.
        lastCellActivation = false
        listEditTexts.forEachIndexed { index, editText ->
            ValueAnimator.ofInt(0, arrayChars[index].digitToInt()).apply {
                duration = 1000
                startDelay = 1000
                addUpdateListener { animation ->
                    editText.setText(animation.animatedValue.toString())
                }
                if (index == listEditTexts.size - 1) {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {}

                        override fun onAnimationEnd(p0: Animator) {
                            listEditTexts.last().requestFocus()
                            listEditTexts.last().setSelection(listEditTexts.last().text.length)
                            // Submits once with the final digits, then re-enables the last-cell
                            // watcher for manual edits.
                            proceedActivation()
                            lastCellActivation = true
                        }

                        override fun onAnimationCancel(p0: Animator) {}

                        override fun onAnimationRepeat(p0: Animator) {}

                    })
                }
                start()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onDestroy() {
        // Unregistered against the same context lookup used in onCreate, before the listener is
        // detached.
        requireContext().unregisterReceiver(codeReceiver)
        codeReceiver.removeCodeListener()
        super.onDestroy()
    }
}
