/*
 * Lets the user authorize, send, or authorize and send a batch of pending payments, using one of
 * three flows picked by the authorization type passed in the arguments. The three flows are an SMS
 * code plus PIN typed into the screen, a software-token status check, and a session sign started
 * with no input. onCreate copies the arguments into fields. onViewCreated turns the payment list
 * into a JSON array of id/digest pairs, wires the ten one-character SMS cells, and starts the view
 * model call for the chosen flow, while observePendingState runs whenever the view is at least
 * STARTED. The shouldShowExitConfirmation flag is shared by shouldBlockNavigation and
 * showNavigationConfirmation to decide whether leaving needs a dialog, and initClient in onCreate
 * is paired with destroyClient in onDestroy.
 */
package com.alvobex.dsk_smart_business.screen

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alvobex.dsk_smart_business.BusinessActivity
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.AppState
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel
import com.alvobex.dsk_smart_business.databinding.PendingFragmentBulkSignSendBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.main.ActionListener
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialogNew
import com.alvobex.dsk_smart_business.main.alert.Icon
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragmentAnimatedRight
import com.alvobex.dsk_smart_business.navigation.replaceFragmentNoBackStack
import com.alvobex.dsk_smart_business.presenter.AuthorizationViewModel
import com.alvobex.dsk_smart_business.presenter.PendingFragmentBulkSignSendViewModel
import com.alvobex.dsk_smart_business.utils.AsteriskPasswordTransformationMethod
import com.alvobex.dsk_smart_business.utils.hideKeyboard
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class PendingFragmentBulkSignSend : Fragment() {

    private var _binding: PendingFragmentBulkSignSendBinding? = null
    var rotate: ObjectAnimator = ObjectAnimator()
    /**
     * Scoped to this fragment, so each instance gets its own view model and its pending requests.
     */
    internal val mViewModel: PendingFragmentBulkSignSendViewModel by viewModels {
        PendingFragmentBulkSignSendViewModel.factory
    }
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null there.
     */
    internal val binding get() = _binding!!
    /**
     * Shared with the host activity; this screen uses it only to put the app state back to LOGGED
     * when leaving an activated screen.
     */
    private val mAuthorizationViewModel: AuthorizationViewModel by activityViewModels {
        AuthorizationViewModel.factory
    }
    /**
     * These four strings are filled from the arguments in onCreate and read in onViewCreated to
     * choose the flow and the title.
     */
    private var mMode: String = ""
    private var mUUID: String = ""
    private var mExpDate: String = ""
    private var mAuthorizationType: String = ""
    /**
     * Only the back-press callback reads this; when true, going back rebuilds the archive screen
     * instead of just removing this one.
     */
    internal var isActivated: Boolean = false
    private var sendAfterSign: Boolean = false
    /**
     * Stays empty unless the arguments carry a payment list.
     */
    private var listPending: List<PendingPaymentsModel.Data.Item> = arrayListOf()
    /**
     * Rebuilt at the start of every onViewCreated, so recreating the view does not append the same
     * payments twice.
     */
    private var jsonArray = JSONArray()
    private var isPinVisible = false

    /**
     * listEditTexts and listDashes are parallel: the dash at index i belongs to the SMS cell at
     * index i, and the listeners rely on that pairing.
     */
    private val listEditTexts: MutableList<EditText> = mutableListOf()
    private val listDashes: MutableList<ImageView> = mutableListOf()

    private var mListener: ActionListener? = null
    private var myAction: String = ""
    internal var shouldShowExitConfirmation = false         // alert dialog for pending update
    var fragmentString = ""
    private var hasUnsavedChanges: Boolean = false
    /**
     * Only chooses the body text of the exit dialog: "SMS" gets the SMS text, any other value gets
     * the token text.
     */
    private var mMethodForSign: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and balanced by destroyClient in onDestroy.
        initClient()
        // On back press remove this fragment and, if activated, return to the archive
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@PendingFragmentBulkSignSend.removeFragment()
                    if (isActivated) {
                        isActivated = false
                        // Pops back to and including the entry named "PendingArchiveFragment",
                        // then shows a fresh archive with the right-side animation.
                        parentFragmentManager.popBackStack("PendingArchiveFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        this@PendingFragmentBulkSignSend.replaceFragmentAnimatedRight(
                            PendingArchiveFragment.newInstance(),
                            true
                        )
                        mAuthorizationViewModel.setAppState(AppState.LOGGED)
                    }
                }
            })
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            val payments = if (Build.VERSION.SDK_INT >= 33){
                arguments?.getParcelableArrayList<PendingPaymentsModel.Data.Item>(ARG_PAYMENTS,
                    PendingPaymentsModel.Data.Item::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelableArrayList<PendingPaymentsModel.Data.Item>(ARG_PAYMENTS)
            }
            // A missing string key becomes the text "null" through toString, so the comparisons
            // against known type names in onViewCreated simply fail to match.
            mMode = args.getString(ARG_MODE).toString()
            mUUID = args.getString(ARG_UUID).toString()
            mExpDate = args.getString(ARG_EXP_DATE).toString()
            mAuthorizationType = args.getString(ARG_authorizationType).toString()
            sendAfterSign = args.getBoolean(ARG_SEND_AFTER_SIGN)
            myAction = args.getString(MY_ACTION).toString()

            // A missing list keeps the empty default, giving an empty JSON array later.
            if (payments != null)    listPending = payments
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = PendingFragmentBulkSignSendBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: two payments with IDs 5 and 7 produce
        // [{"id":5,"digest":…},{"id":7,"digest":…}], with each digest taken from the item's
        // incarnation.
        jsonArray = JSONArray()
        listPending.forEach {pendingItem ->
            val obj = JSONObject()
            obj.put("id", pendingItem.ID)
            obj.put("digest", pendingItem.incarnation.digest)
            jsonArray.put(obj)
        }

        // repeatOnLifecycle starts the collection each time the view reaches STARTED and cancels
        // it on STOPPED; it is tied to the view lifecycle, not the fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePendingState(this@PendingFragmentBulkSignSend)
            }
        }

        // The lists are fragment fields that outlive the view, so without clearing, a second view
        // would leave 20 cells, half of them from the dead view.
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

        // Must run after both lists are filled, since the listeners index listDashes and
        // listEditTexts by cell position.
        setCellListeners()

        // Three authorization types are handled; any other value starts no view model call, and
        // the screen only gets its title and PIN toggle.
        if (mAuthorizationType == "AuthorizationCertificateSoftOnServer") {

            mMethodForSign = "SMS"

            // In every branch, the action "SEND" skips signing and goes straight to initBulkSend
            // with the same JSON array.
            if (myAction == "SEND") {
                mViewModel.initBulkSend("PhoneAndroid", jsonArray, myAction)
            } else {
                setSignClickListener()
            }


        } else if (mAuthorizationType == "AuthorizationSoftwareToken") {

            // The token flow arms the exit dialog at once, because the user waits here for the
            // token to be approved.
            shouldShowExitConfirmation = true
            fragmentString = "SWT"
            mMethodForSign = "SWT"

            if (myAction == "SEND") {
                mViewModel.initBulkSend("PhoneAndroid", jsonArray, myAction)
            } else {
                binding.apply {
                    loadingLinear.visibility = View.VISIBLE
                    progressTransactions.visibility = View.GONE
                    textInfoLoading.text = getString(R.string.pending_token_sw_text_loading)
                    loadingImageCards.setImageResource(R.drawable.image_loading_hour_clock)
                }

                // Passes the UUID, the value 3000L, the send-after-sign flag and the payment array
                // to the view model's status check.
                mViewModel.initCheckStatus("PhoneAndroid", mUUID, 3000L, sendAfterSign, jsonArray)
            }

        } else if (mAuthorizationType == "AuthorizationSessionSign") {

            // Session signing needs no SMS or PIN, so it shows progress and calls
            // initProcessAuthorization right away with both passed as empty strings.
            mMethodForSign = ""
            binding.textInfoLoading.text = getString(R.string.pending_bulk_loading_text_info)
            loadProgress()
            binding.apply {
                loadingLinear.visibility = View.VISIBLE
                progressTransactions.visibility = View.VISIBLE
            }
            if (myAction == "SEND") {
                mViewModel.initBulkSend("PhoneAndroid", jsonArray, myAction)
            } else {
                mViewModel.initProcessAuthorization("PhoneAndroid",
                    jsonArray,
                    mUUID, mExpDate, "", "", sendAfterSign)
            }
        }

        // The PIN starts masked; each tap on the eye button swaps between the asterisk mask and
        // plain text.
        binding.editTextPIN.transformationMethod = AsteriskPasswordTransformationMethod()
        binding.buttonPinVisibility.setOnClickListener {
            // Swapping the transformation method can move the cursor, so the end of the selection
            // is saved and restored afterwards.
            val selectionEnd = binding.editTextPIN.selectionEnd

            if (!isPinVisible) {
                binding.buttonPinVisibility.setImageResource(R.drawable.icon_eye_off)
                binding.editTextPIN.transformationMethod = HideReturnsTransformationMethod.getInstance()
                isPinVisible = true
            } else {
                binding.buttonPinVisibility.setImageResource(R.drawable.icon_eye_on)
                binding.editTextPIN.transformationMethod = AsteriskPasswordTransformationMethod()
                isPinVisible = false
            }

            // The font is set again after each swap so the field keeps the same typeface in both
            // modes.
            binding.editTextPIN.typeface = ResourcesCompat.getFont(requireContext(), R.font.open_sans__regular)
            // Restore cursor position
            binding.editTextPIN.setSelection(selectionEnd)
        }

        binding.textViewTitle.text = mMode
        // The title shows the mode string as given; only an exact match with the localized
        // sign-and-send text switches the button to its sign-and-send label.
        if (mMode == getString(R.string.pending_mMode_sign_and_send_text)) {
            binding.buttonSign.text = getString(R.string.sms_sign_and_send_button_text)
        } else {
            binding.buttonSign.text = getString(R.string.sms_sign_button)
        }
    }

    /**
     * Clearing fires each cell's afterTextChanged, which also puts the plain dash back under every
     * cell.
     */
    internal fun clearSmsCells() {
        listEditTexts.forEach {
            it.text.clear()
        }
    }

    private fun setCellListeners() {

        // A cell holding exactly one character gets a green dash and passes focus to the next
        // cell. Example: typing into index 2 focuses index 3, and the last cell (index 9) keeps
        // focus.
        listEditTexts.forEachIndexed { index, cell ->
            cell.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null) {
                        if (editable.length == 1) {
                            listDashes[index].setImageResource(R.drawable.dashed_line_green)
                        } else {
                            listDashes[index].setImageResource(R.drawable.dashed_line)
                        }

                        if (editable.length == 1 && index != listEditTexts.size - 1) {
                            listEditTexts[index + 1].requestFocus()
                        }
                    }
                }
            })
        }

        // Delete handling: for index 1 to 8, the previous cell is cleared and focused. The last
        // cell does this only when it is already empty. Index 0 is ignored.
        listEditTexts.forEachIndexed { index, cell ->
            cell.setOnKeyListener { _, keyCode, event ->

                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (index != 0) {
                        if (index != listEditTexts.size - 1) {
                            listEditTexts[index - 1].setText("")
                            listEditTexts[index - 1].requestFocus()
                            listDashes[index].setImageResource(R.drawable.dashed_line)

                        } else if (index == listEditTexts.size - 1 && cell.text.isEmpty()) {
                            listEditTexts[index - 1].setText("")
                            listEditTexts[index - 1].requestFocus()
                            listDashes[index].setImageResource(R.drawable.dashed_line)
                        }
                    }
                }
                // Returning false lets the EditText still handle the delete key itself.
                false
            }

            // The touch is consumed by returning true, so a tap never puts focus on the touched
            // cell; focus goes to the first empty cell, or the last cell when all are filled.
            cell.setOnTouchListener { _, _ ->
                // Focus the first empty cell when any cell is tapped
                val firstEmptyCell = listEditTexts.firstOrNull { it.text.isEmpty() }
                    ?: listEditTexts.last()
                viewLifecycleOwner.lifecycleScope.launch {
                    firstEmptyCell.requestFocus()
                }
                true
            }
        }

        // A focused cell shows a green dash; on losing focus it goes back to plain only if it is
        // still empty.
        listEditTexts.forEachIndexed { index, cell ->
            cell.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    listDashes[index].setImageResource(R.drawable.dashed_line_green)
                } else if (cell.text.length < 1) {
                    listDashes[index].setImageResource(R.drawable.dashed_line)
                }
            }
        }
    }

    /**
     * Joins the cells in order from index 0 to 9; with one character per cell this gives a
     * 10-character code.
     */
    private fun getSmsCode(): String {
        val sb = StringBuilder()
        listEditTexts.forEach {
            sb.append(it.text)
        }

        return sb.toString()
    }

    private fun setSignClickListener() {

        // Only the SMS flow shows the code cells, the PIN field and the sign and review buttons.
        binding.apply {
            layoutEnterSms.visibility = View.VISIBLE
            viewSpacing.visibility = View.VISIBLE
            buttonSign.visibility = View.VISIBLE
            buttonReview.visibility = View.VISIBLE
        }

        binding.buttonReview.setOnClickListener {
            // Opens the review screen without a back-stack entry, passing a new ArrayList copy of
            // the payments.
            replaceFragmentNoBackStack(PendingFragmentBulkReview.newInstance(ArrayList(listPending)), false)
        }

        binding.buttonSign.setOnClickListener {
            hideKeyboard(this)

                val smsCode = getSmsCode()
                // Checks the SMS code before the PIN, so a short code is reported first even when
                // the PIN is also empty; both dialogs share one tag.
                if (smsCode.length < 10) {
                    val dialog = BusinessAlertDialogNew.newInstance(Icon.ERROR,
                        getString(R.string.sign_sms_transfer_no_sms_entry),
                        DIALOG_EMPTY_FIELD)
                    dialog.show(childFragmentManager, DIALOG_EMPTY_FIELD)
                } else    if (binding.editTextPIN.text.isEmpty()) {
                    val dialog1 = BusinessAlertDialogNew.newInstance(Icon.ERROR,
                        getString(R.string.sign_sms_transfer_no_pin_entry),
                        DIALOG_EMPTY_FIELD)
                    dialog1.show(childFragmentManager, DIALOG_EMPTY_FIELD)
                } else {
                    // This local mMode hides the field: any orientation other than portrait sends
                    // "TabletAndroid", portrait sends "PhoneAndroid".
                    val mMode = if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) "TabletAndroid" else "PhoneAndroid"
                    // Once a signing request is sent, leaving the screen asks for confirmation.
                    shouldShowExitConfirmation = true
                    mViewModel.initProcessAuthorization(mMode, jsonArray,
                        mUUID, mExpDate, getSmsCode(), binding.editTextPIN.text.toString(), sendAfterSign)
                }
        }
    }

    /**
     * Hides all SMS input and the buttons while showing progress; it is internal so the state
     * observer can call it.
     */
    internal fun loadProgress() {
        binding.apply {
            loadingLinear.visibility = View.VISIBLE
            progressTransactions.visibility = View.VISIBLE
            layoutEnterSms.visibility = View.GONE
            viewSpacing.visibility = View.GONE
            buttonSign.visibility = View.GONE
            buttonReview.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host is BusinessActivity, and the cast then assumes
        // that context implements ActionListener.
        if (requireActivity() is BusinessActivity) {
            mListener = context as ActionListener
        }
    }

    /**
     * A null resource removes the icon and its padding; otherwise the drawable is loaded with an
     * 8-pixel gap.
     */
    fun setIconOrNone(button: MaterialButton, @DrawableRes drawableRes: Int?) = with(button) {
        if (drawableRes == null) {
            icon = null
            iconPadding = 0
        } else {
            icon = ContextCompat.getDrawable(context, drawableRes)
            iconPadding = 8
        }
    }

    /**
     * Always returns false. When no confirmation is needed, it also removes this fragment as a
     * side effect.
     */
    fun shouldBlockNavigation(): Boolean {
        if (!shouldShowExitConfirmation) {
            // pop and return "false"
            removeFragment()
        }
        return false
    }

    /**
     * Yes clears the flag before running onConfirm. No has no listener and leaves the flag as it
     * was. Cancelling by back or an outside tap sets the flag to true.
     */
    fun showNavigationConfirmation(onConfirm: () -> Unit) {

        val dialogBody = if (mMethodForSign == "SMS") getString(R.string.alert_dialog_confirm_screen_body_bulk_sms)
            else getString(R.string.alert_dialog_confirm_screen_body_bulk_swt)
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.alert_dialog_confirm_screen_title_bulk_sms))
            .setMessage(dialogBody)
            .setPositiveButton(getString(R.string.dialog_yes_answer)) { _, _ -> // Handle positive button click
                // Allow navigation
                shouldShowExitConfirmation = false
                onConfirm()
            }
            .setNegativeButton(getString(R.string.dialog_no_answer), null)
            .setOnCancelListener {
                // Keep the exit confirmation active when the dialog is dismissed
                shouldShowExitConfirmation = true
            }
        builder.show()
    }

    /**
     * The argument keys must match between newInstance and onCreate; MY_ACTION carries the action
     * value that "SEND" is compared against.
     */
    companion object {
        const val TAG = "PendingFragmentBulkSignSend"
        const val ARG_MODE = "ARG_MODE"
        const val ARG_PAYMENTS = "ARG_PAYMENTS"
        private const val ARG_UUID = "argUUID"
        private const val ARG_EXP_DATE = "argExpDate"
        private const val ARG_authorizationType = "authorizationType"
        private const val ARG_SEND_AFTER_SIGN = "SEND_AFTER_SIGN"
        private const val MY_ACTION = "MY_ACTION"
        private const val DIALOG_EMPTY_FIELD = "dialogEmptyField"

        /**
         * Every argument goes into the bundle, so the values survive the fragment being recreated
         * by the system.
         */
        fun newInstance(paymentList: ArrayList<PendingPaymentsModel.Data.Item>,
                        mode: String,
                        uuid: String,
                        expDate: String,
                        authorizationType: String,
                        sendAfterSign: Boolean,
                        myAction: String) =

            PendingFragmentBulkSignSend().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_PAYMENTS, paymentList)
                    putString(ARG_MODE, mode)
                    putString(ARG_UUID, uuid)
                    putString(ARG_EXP_DATE, expDate)
                    putString(ARG_authorizationType, authorizationType)
                    putBoolean(ARG_SEND_AFTER_SIGN, sendAfterSign)
                    putString(MY_ACTION, myAction)
                }
            }
    }

    /**
     * Drops the cell lists and the binding so that a fragment kept on the back stack does not hold
     * on to its destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        listEditTexts.clear()
        listDashes.clear()
        _binding = null
    }

    /**
     * Balances the initClient call made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyClient()
    }
}
