/*
 * Screen with two states, pending payment orders and archive, driven by PendingArchiveViewModel,
 * whose state is collected while the view is at least STARTED. Pending orders are split into three
 * tabs (radio1 to radio3); the selected tab sets mMode and sendAfterSign and loads its list into
 * PendingAdapter, while the selection is tracked in listCheckedPending together with the adapter's
 * per-item isChecked flags and the check-all box. Dialogs report back through string-keyed
 * fragment results on childFragmentManager, and a per-row popup menu hands off to
 * pendingArchiveEditAction and pendingArchiveDeleteAction. initClient in onCreate and
 * destroyClient in onDestroy bracket the instance.
 */
package com.alvobex.dsk_smart_business.screen

import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.PredefinedDatePeriods
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.pending.ArchiveDetailsItem
import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel
import com.alvobex.dsk_smart_business.databinding.DropdownPendingBinding
import com.alvobex.dsk_smart_business.databinding.FragmentPendingArchiveBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialogNew
import com.alvobex.dsk_smart_business.main.alert.Icon
import com.alvobex.dsk_smart_business.navigation.NavigationItem
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragmentNoBackStack
import com.alvobex.dsk_smart_business.presenter.AuthorizationViewModel
import com.alvobex.dsk_smart_business.presenter.PendingArchiveViewModel
import com.alvobex.dsk_smart_business.presenter.viewModelFactory
import com.alvobex.dsk_smart_business.utils.Format
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

private const val DIALOG_DATE_PICKER = "dialogDatePickerArchive"

private const val DIALOG_ERROR = "dialogError"


class PendingArchiveFragment : NavFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; the binding getter throws a
     * NullPointerException outside that span.
     */
    private var _binding: FragmentPendingArchiveBinding? = null
    /**
     * Read from arguments in onCreate and cleared after the first onViewCreated, so coming back to
     * this screen later does not reopen the bottom sheet.
     */
    private var isFromTemplates = false
    /**
     * True for the radio1 and radio3 tabs and false for radio2; handed to PendingFragmentBulkInfo
     * on Confirm.
     */
    private var sendAfterSign = false
    /**
     * When true, Confirm shows an error dialog instead of continuing, and an empty tab shows
     * linearNoToken.
     */
    var showDialogNoToken = false
    /**
     * Localized label of the selected tab; reset to the sign-and-send label on every onViewCreated
     * and passed to the details and bulk screens.
     */
    var mMode = ""
    /**
     * ID of the row whose dots menu was opened most recently; sent together with mModel when
     * deletion is confirmed.
     */
    private var mPaymentId = ""
    /**
     * Set only when Delete is tapped on a row that allows deletion; the delete result listener
     * does nothing while it is null.
     */
    private var mModel: PendingPaymentsModel.Data.Item? = null
    /**
     * Adapter position of the row whose dots menu was opened most recently.
     */
    var mPaymentDeletePos = -1
    /**
     * Fragment-scoped; the factory runs on first access and throws if pendingArchiveClient is
     * null, so that first access must come after initClient in onCreate.
     */
    internal val mViewModel by viewModels<PendingArchiveViewModel> {
        viewModelFactory {
            val client = BusinessApplication.appContainer.pendingArchiveClient!!
            PendingArchiveViewModel(client)
        }
    }
    /**
     * Both adapters are recreated in each onViewCreated, so their callbacks refer to the current
     * binding.
     */
    lateinit var mPendingAdapter: PendingAdapter
    lateinit var mArchiveAdapter: ArchiveAdapter

    /**
     * Activity-scoped, so the same instance is shared with the activity's other fragments.
     */
    internal val mAuthorizationViewModel by activityViewModels<AuthorizationViewModel> {
        AuthorizationViewModel.factory
    }

    /**
     * Items of the radio1 tab; each tab's empty view shows the counts of the other two tab lists.
     */
    val listPendingSignAndSend = ArrayList<PendingPaymentsModel.Data.Item>()
    /**
     * Items of the radio2 tab.
     */
    val listPendingSign = ArrayList<PendingPaymentsModel.Data.Item>()
    /**
     * Items of the radio3 tab.
     */
    val listPendingSend = ArrayList<PendingPaymentsModel.Data.Item>()
    private val listPendingAll = ArrayList<PendingPaymentsModel.Data.Item>()
    /**
     * Items picked for the bulk Confirm. After check-all it is emptied while the adapter rows stay
     * flagged, so Confirm first merges the flagged rows back in.
     */
    var listCheckedPending = ArrayList<PendingPaymentsModel.Data.Item>()
    var rotate: ObjectAnimator = ObjectAnimator()

    companion object {
        const val FROM_TEMPLATES = "FROM_TEMPLATES"
        const val STATE = "STATE"

        // Instance with no arguments: no initial state, and isFromTemplates stays false.
        fun newInstance(): PendingArchiveFragment {
            return PendingArchiveFragment()
        }

        // Opens on the given state; onCreate hands it to mViewModel.changeState.
        fun newInstance(archiveState: PendingArchiveState): PendingArchiveFragment {
            val fragment = PendingArchiveFragment()
            val bundle = Bundle()
            bundle.putSerializable(STATE, archiveState)
            fragment.arguments = bundle

            return fragment
        }

        // When fromTemplates is true, the transfer bottom sheet opens on the first view creation.
        // Each overload builds its own Bundle, so a state and fromTemplates can't be combined
        // through these.
        fun newInstance(fromTemplates: Boolean): PendingArchiveFragment {
            val fragment = PendingArchiveFragment()
            val bundle = Bundle()
            bundle.putBoolean(FROM_TEMPLATES, fromTemplates)
            fragment.arguments = bundle
            return fragment
        }

        const val TAG = "PendingArchiveFragment"
    }

    /**
     * Reports Transfers as this screen's navigation item to NavFragment.
     */
    override val navigationItem: NavigationItem
        get() = NavigationItem.Transfers

    internal val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before mViewModel is first touched below, since its factory dereferences
        // pendingArchiveClient with !!.
        initClient()

        arguments?.let {

            // API 33 and newer use the typed getSerializable; older versions use the deprecated
            // form with a safe cast, which gives null when the value is missing or of another
            // type. This runs on every onCreate, so a recreated fragment applies the argument
            // state to the view model again.
            @Suppress("DEPRECATION")
            val screenState: PendingArchiveState? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(STATE, PendingArchiveState::class.java)
            } else {
                it.getSerializable(STATE) as? PendingArchiveState
            }
            screenState?.let {
                mViewModel.changeState(screenState)
            }
        }

        arguments?.let {
            // getBoolean yields false when the key is absent, as with the state-only overload.
            isFromTemplates = it.getBoolean(FROM_TEMPLATES)

        }

        // Registered with this fragment as lifecycle owner, so it outlives view recreation; the
        // ACTION value picks the destination, and a missing or unknown value does nothing.
        childFragmentManager.setFragmentResultListener("dialogBottomSheet", this) { _, bundle ->
            when (bundle.getString("ACTION", "")) {
                "actionMyAccounts" -> {
                    replaceFragment(MyAccountsFragment.newInstance(), true)
                }

                "actionDSKAccounts" -> {
                    // If the back stack holds an entry named TransferOtherEntryFragment, the most
                    // recent one and everything above it are popped before a new one is pushed.
                    parentFragmentManager.popBackStack("TransferOtherEntryFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    replaceFragment(TransferOtherEntryFragment.newInstance(), true)
                }

                "actionTemplates" -> {
                    replaceFragment(TemplatesListFragment.newInstance(), true)
                }

                else -> {}
            }
        }

        childFragmentManager.setFragmentResultListener("dialogAssetsFilter", this) { requestKey, bundle ->
            val action = bundle.getString("dialogAction", "")
            // Both calendars start at the same current instant, so each preset range ends now and
            // begins one week, one month or three months earlier at the same time of day.
            val calendarTo = Calendar.getInstance()
            val calendarFrom = Calendar.getInstance()
            when (action) {
                "actionFilterLastWeek" -> {
                    calendarFrom.add(Calendar.WEEK_OF_YEAR, -1)
                    mViewModel.initGetPaymentOrdersArchiveRequest(PredefinedDatePeriods.LAST_WEEK, Pair(calendarFrom.time, calendarTo.time))
                }

                "actionFilterLastThreeMonths" -> {
                    calendarFrom.add(Calendar.MONTH, -3)
                    mViewModel.initGetPaymentOrdersArchiveRequest(PredefinedDatePeriods.LAST_THREE_MONTH, Pair(calendarFrom.time, calendarTo.time))
                }

                "actionFilterLastMonth" -> {
                    calendarFrom.add(Calendar.MONTH, -1)
                    mViewModel.initGetPaymentOrdersArchiveRequest(PredefinedDatePeriods.LAST_MONTH, Pair(calendarFrom.time, calendarTo.time))
                }

                "actionFilterFromTo" -> {
                    // With DateValidatorPointBackward.now(), days after today can't be picked; the
                    // selection holds start and end as epoch milliseconds, which become Date
                    // values here.
                    val dateFromTo = MaterialDatePicker
                        .Builder
                        .dateRangePicker()
                        .setTitleText(getString(R.string.pending_archive_filter_dates_title))
                        .setCalendarConstraints(
                            CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now()).build()
                        )
                        .setTheme(R.style.MaterialDatePicker)
                        .build()
                    dateFromTo.addOnPositiveButtonClickListener { selection ->
                        mViewModel.initGetPaymentOrdersArchiveRequest(PredefinedDatePeriods.FROM_TO_DATE, Pair(Date(selection.first), Date(selection.second)))
                    }
                    // Shown on parentFragmentManager under the tag that onResume looks up to
                    // reattach the positive-button listener, since the listener is not restored
                    // with a recreated picker.
                    dateFromTo.show(parentFragmentManager, "dialogDatePickerArchive")
                }
                "actionFilterLastTen" -> {
                    // The last-ten preset sends no date range.
                    mViewModel.initGetPaymentOrdersArchiveRequest(PredefinedDatePeriods.TEN_TRANSACTIONS, null)
                }
            }
        }

        childFragmentManager.setFragmentResultListener("dialogDelete", this) { requestKey, bundle ->
            val action = bundle.getString("dialogAction", "")
            // Only actionConfirm acts, and only while mModel is set; it deletes using the ID and
            // item recorded from the row menu.
            when (action) {
                "actionConfirm" -> mModel?.let { mViewModel.initDeletePayment(mPaymentId, it) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        _binding = FragmentPendingArchiveBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Every view creation starts in sign-and-send mode; the radio listeners are not registered
        // yet, so none of the tab setup runs here.
        mMode = getString(R.string.pending_mMode_sign_and_send_text)
        sendAfterSign = true

        mPendingAdapter =
            PendingAdapter()
        mArchiveAdapter =
            ArchiveAdapter()
        binding.recyclerViewPending.adapter = mPendingAdapter
        binding.recyclerViewArchive.adapter = mArchiveAdapter

        // Opens details for a pending row with the mode of the selected tab.
        mPendingAdapter.onAccountClick = { itemPending ->
            replaceFragment(
                PendingDetailsFragment.newInstance(itemPending, mMode),
                true
            )
        }

        // Builds an ArchiveDetailsItem for the archive details screen. An amount that already
        // contains a dot is shown as it is, otherwise it goes through Format.number: "1500.00"
        // stays "1500.00" followed by the SWIFT code, while "1500" becomes Format.number("1500")
        // followed by the code. Both halves of paymentDate reformat the same createDate from
        // yyyy-MM-dd'T'HH:mm:ss to dd.MM.yyyy.
        mArchiveAdapter.onAccountClick = { itemArchive ->
            var amount = ""
            if (itemArchive.document.amount.contains(".")) {
                amount =
                    "${itemArchive.document.amount} ${itemArchive.document.cCY.SWIFTCode}"
            } else {
                amount =
                    "${Format.number(itemArchive.document.amount)} ${itemArchive.document.cCY.SWIFTCode}"
            }

            var uiDescription = ""

            itemArchive.paymentState.uIStatusDescription.value.forEach { status ->
                if (status.lang.equals(Locale.getDefault().toString(), ignoreCase = true)) {
                    // Locale.toString gives forms such as en_US; matching ignores case, the last
                    // match wins, and with no match the description stays empty.
                    uiDescription = status.value
                }
            }
            val paymentDate = "${
                Format.formatDateFromString(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd.MM.yyyy",
                    itemArchive.incarnation.createDate)
            } / ${
                Format.formatDateFromString(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd.MM.yyyy",
                    itemArchive.incarnation.createDate)
            }"

            replaceFragment(
                ArchivePaymentDetailsFragment.newInstance(
                    ArchiveDetailsItem(
                        itemArchive.document.payerName,
                        itemArchive.document.payerAccountIBAN,
                        itemArchive.document.payeeName,
                        itemArchive.document.payeeAccountIBAN,
                        amount,
                        itemArchive.document.details,
                        itemArchive.document.details2,
                        paymentDate,
                        uiDescription,
                        itemArchive.paymentOrderSend.refID,
                        itemArchive.incarnation.bankAccount.bankAccountID
                    )
                )
            )
        }

        // Mirrors the group's checkedId onto the three radios. setChecked fires a radio's own
        // listener only when its state changes, so reselecting the checked radio does not rerun
        // its tab setup.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio1 -> {
                    binding.radio1.isChecked = true
                    binding.radio2.isChecked = false
                    binding.radio3.isChecked = false
                }

                R.id.radio2 -> {
                    binding.radio1.isChecked = false
                    binding.radio2.isChecked = true
                    binding.radio3.isChecked = false
                }

                R.id.radio3 -> {
                    binding.radio1.isChecked = false
                    binding.radio2.isChecked = false
                    binding.radio3.isChecked = true
                }
                else -> {}
            }
        }
        binding.buttonPending.setOnClickListener {
            // reClickPending decides whether this tap proceeds; when it returns false nothing
            // changes.
            if (!mViewModel.reClickPending()) return@setOnClickListener
            binding.textNoArchive.visibility = View.GONE
            // The adapter is emptied before switching to PENDING, so none of its previous rows
            // stay visible after the switch.
            mPendingAdapter.clearData()
            mViewModel.changeState(PendingArchiveState.PENDING)
        }

        binding.buttonArchive.setOnClickListener {
            // Switching to the archive resets the bottom buttons but leaves listCheckedPending as
            // it is.
            binding.buttonConfirm.visibility = View.GONE
            binding.buttonNewTransfer.visibility = View.VISIBLE
            binding.textNoPendingText.visibility = View.GONE
            mViewModel.changeState(PendingArchiveState.ARCHIVE)
        }

        binding.textFilterDate.setOnClickListener {
            // The dialog is seeded with the current filter; its choice comes back through the
            // dialogAssetsFilter listener in onCreate.
            MyAssetsDetailsFilterDialog.newInstance(mViewModel.getCurrentFilter()).show(childFragmentManager, "dialogAssetsFilter")
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectPendingState restarts each time the view reaches STARTED and is cancelled
            // when the view drops below that, so nothing is collected while the view is stopped or
            // gone.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectPendingState()
            }
        }


        binding.buttonNewTransfer.setOnClickListener {
            // The sheet's choice comes back through the dialogBottomSheet listener in onCreate.
            PendingBottomSheet().show(childFragmentManager, "dialogBottomSheet")
        }

        binding.buttonConfirm.setOnClickListener {
            if (showDialogNoToken) {
                // The certificate status is shown when the signature method is SMS and the
                // certificate flag is "0"; otherwise the token status is shown.
                val text = if (UserData.getSignatureMethod() == "SMS" && UserData.getCertificateAvailableFlag() == "0")
                    UserData.getCertificateStatusDescription()
                else
                    UserData.getTokenStatusDescription()

                BusinessAlertDialogNew.newInstance(Icon.ERROR, text, "dialogError").show(childFragmentManager, "dialogError")
                return@setOnClickListener
            }

            // Adds rows flagged as checked in the adapter but missing from the list, as happens
            // after check-all emptied it; the contains check keeps out duplicates.
            mPendingAdapter.getAllItems().forEach {
                if (it.isChecked && !listCheckedPending.contains(it)) {
                    listCheckedPending.add(it)
                }

            }

            // A new ArrayList is passed, so later changes to listCheckedPending don't alter the
            // list the bulk screen received; the items themselves are shared.
            replaceFragmentNoBackStack(PendingFragmentBulkInfo.newInstance(ArrayList(listCheckedPending), mMode, sendAfterSign))


        }


        // Records the row's ID and position and opens the menu anchored on the dots view; nothing
        // happens once the fragment has no context.
        mPendingAdapter.onDotsMenuClick = { model, poss, showDots ->
            context?.let { ctx ->
                mPaymentId = model.ID
                mPaymentDeletePos = poss
                showItemEditDropDown(ctx, showDots, model)
            }
        }

        // Keeps listCheckedPending and the check-all box in step with a row toggle. With check-all
        // off, the row is added or removed and the box shows a partial, full or empty state. With
        // 3 rows, checking a second row gives size 2 < 3, so the partial icon and Confirm appear.
        // Checking the third gives 3 == 3, which sets isChecked true, and the listener runs
        // handleCheckedChange(true), flagging every row and emptying the list.
        mPendingAdapter.onCheckChecked = { addOrRemove, checked, model ->
            if (!binding.checkBoxAll.isChecked) {
                if (checked) {
                    listCheckedPending.add(model)
                } else {
                    listCheckedPending.remove(model)
                }

                if (listCheckedPending.isNotEmpty() && listCheckedPending.size < mPendingAdapter.getAllItems().size) {
                    binding.buttonNewTransfer.visibility = View.GONE
                    binding.buttonConfirm.visibility = View.VISIBLE
                    binding.checkBoxAll.setButtonDrawable(R.drawable.pending_custom_checkbox_all_selected)
                    binding.checkBoxAll.isChecked = false
                } else if (listCheckedPending.size == mPendingAdapter.getAllItems().size) {
                    binding.buttonNewTransfer.visibility = View.GONE
                    binding.buttonConfirm.visibility = View.VISIBLE
                    binding.checkBoxAll.setButtonDrawable(R.drawable.pending_custom_checkbox_everything)
                    binding.checkBoxAll.isChecked = true
                } else {
                    binding.buttonNewTransfer.visibility = View.VISIBLE
                    binding.buttonConfirm.visibility = View.GONE
                    binding.checkBoxAll.setButtonDrawable(R.drawable.pending_custom_checkbox_all)
                    binding.checkBoxAll.isChecked = false
                }
            } else {
                // Check-all was on, so the list may be empty; it is rebuilt from the adapter
                // flags, and then the toggled row is removed. With 3 rows all checked, unticking
                // one leaves 2 < 3, so the partial state is shown.
                mPendingAdapter.getAllItems().forEach {
                    if (it.isChecked && !listCheckedPending.contains(it)) {
                        listCheckedPending.add(it)
                    }
                }
                listCheckedPending.remove(model)
                // The listener is detached while the box is unchecked, so handleCheckedChange
                // doesn't uncheck every row and clear the selection just rebuilt.
                binding.checkBoxAll.setOnCheckedChangeListener(null)
                binding.checkBoxAll.isChecked = false
                binding.checkBoxAll.setOnCheckedChangeListener(listener)

                if (listCheckedPending.isNotEmpty() && listCheckedPending.size < mPendingAdapter.getAllItems().size) {
                    binding.buttonNewTransfer.visibility = View.GONE
                    binding.buttonConfirm.visibility = View.VISIBLE
                    binding.checkBoxAll.setButtonDrawable(R.drawable.pending_custom_checkbox_all_selected)
                } else if (listCheckedPending.size == mPendingAdapter.getAllItems().size) {
                    binding.buttonNewTransfer.visibility = View.GONE
                    binding.buttonConfirm.visibility = View.VISIBLE
                    binding.checkBoxAll.setButtonDrawable(R.drawable.pending_custom_checkbox_everything)
                    // Reached with the listener attached, so handleCheckedChange(true) runs again
                    // here and empties the list.
                    binding.checkBoxAll.isChecked = true
                } else {
                    binding.buttonNewTransfer.visibility = View.VISIBLE
                    binding.buttonConfirm.visibility = View.GONE
                    binding.checkBoxAll.setButtonDrawable(R.drawable.pending_custom_checkbox_all)
                    binding.checkBoxAll.isChecked = false
                }
            }
        }

        if (isFromTemplates) {
            val bottomSheet = PendingBottomSheet()
            // After recreation the fragment manager restores a dialog that was showing, so the
            // sheet is shown only on a fresh start; the flag is cleared either way.
            if (savedInstanceState == null) {
                bottomSheet.show(childFragmentManager, "dialogBottomSheet")
            }
            isFromTemplates = false
        }

        binding.buttonContacts.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
            // call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:0123456789")
            try {
                startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
                // No dialer is installed on this device.
            }
        }

        // Acts only when radio1 becomes checked; unchecking is ignored. The no-token banner shows
        // only if this tab is empty and showDialogNoToken is set. If checkBoxAll was checked,
        // setting it false below runs handleCheckedChange(false) through the attached listener,
        // and the selection and row flags are then cleared explicitly anyway.
        binding.radio1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (listPendingSignAndSend.isEmpty() && showDialogNoToken) {
                    binding.linearNoToken.visibility = View.VISIBLE
                } else {
                    binding.linearNoToken.visibility = View.GONE
                }
                mMode = getString(R.string.pending_mMode_sign_and_send_text)
                sendAfterSign = true
                // radio1 loads its rows through setPaymentsForSignAndSend, while radio2 and radio3
                // use setPaymentsForSend.
                mPendingAdapter.setPaymentsForSignAndSend(listPendingSignAndSend)
                binding.radio2.isChecked = false
                binding.radio3.isChecked = false
                binding.checkBoxAll.isChecked = false
                binding.checkBoxAll.setButtonDrawable(R.drawable.pending_custom_checkbox_all)
                listCheckedPending.clear()
                binding.buttonNewTransfer.visibility = View.VISIBLE
                binding.buttonConfirm.visibility = View.GONE
                mPendingAdapter.checkAll(false)
                binding.text1.setTextColor(ContextCompat.getColor(requireContext(), R.color.grass))
                binding.text2.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_dsk_secondary))
                binding.text3.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_dsk_secondary))
                // An empty tab hides check-all and shows the counts of the sign and send lists
                // instead.
                if (listPendingSignAndSend.isEmpty()) {
                    binding.checkBoxAll.visibility = View.GONE
                    binding.textNoPending.visibility = View.VISIBLE
                    binding.textNoPending.text = getString(R.string.pending_no_pending_result_text, getString(R.string.pending_no_pending_info_text_sign_and_send))
                    binding.linearNoPendingResults.visibility = View.VISIBLE
                    binding.textResult1.text = getString(R.string.pending_no_pending_sign_button_text, listPendingSign.size.toString())
                    binding.textResult2.text = getString(R.string.pending_no_pending_send_button_text, listPendingSend.size.toString())
                } else {
                    binding.checkBoxAll.visibility = View.VISIBLE
                    binding.linearNoPendingResults.visibility = View.GONE
                }
            }
        }

        // Same setup as radio1, but with the sign mode and sendAfterSign false.
        binding.radio2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (listPendingSign.isEmpty() && showDialogNoToken) {
                    binding.linearNoToken.visibility = View.VISIBLE
                } else {
                    binding.linearNoToken.visibility = View.GONE
                }
                mMode = getString(R.string.pending_mode_sign)
                sendAfterSign = false
                mPendingAdapter.setPaymentsForSend(listPendingSign)
                binding.radio1.isChecked = false
                binding.radio3.isChecked = false
                binding.checkBoxAll.isChecked = false
                binding.checkBoxAll.setButtonDrawable(R.drawable.pending_custom_checkbox_all)
                listCheckedPending.clear()
                binding.buttonNewTransfer.visibility = View.VISIBLE
                binding.buttonConfirm.visibility = View.GONE
                binding.text2.setTextColor(ContextCompat.getColor(requireContext(), R.color.grass))
                binding.text1.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_dsk_secondary))
                binding.text3.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_dsk_secondary))
                mPendingAdapter.checkAll(false)
                // This empty view counts the sign-and-send and send lists.
                if (listPendingSign.isEmpty()) {
                    binding.checkBoxAll.visibility = View.GONE
                    binding.textNoPending.visibility = View.VISIBLE
                    binding.textNoPending.text = getString(R.string.pending_no_pending_result_text, getString(
                        R.string.pending_no_pending_info_text_sign
                    ))
                    binding.linearNoPendingResults.visibility = View.VISIBLE
                    binding.textResult1.text = getString(R.string.pending_no_pending_sign_send_button_text, listPendingSignAndSend.size.toString())
                    binding.textResult2.text = getString(R.string.pending_no_pending_send_button_text, listPendingSend.size.toString())
                } else {
                    binding.checkBoxAll.visibility = View.VISIBLE
                    binding.linearNoPendingResults.visibility = View.GONE
                }
            }
        }

        // Same setup as radio1, with the send mode; sendAfterSign is true.
        binding.radio3.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (listPendingSend.isEmpty() && showDialogNoToken) {
                    binding.linearNoToken.visibility = View.VISIBLE
                } else {
                    binding.linearNoToken.visibility = View.GONE
                }
                mMode = getString(R.string.pending_mode_send)
                sendAfterSign = true
                mPendingAdapter.setPaymentsForSend(listPendingSend)
                binding.radio1.isChecked = false
                binding.radio2.isChecked = false
                binding.checkBoxAll.isChecked = false
                binding.checkBoxAll.setButtonDrawable(R.drawable.pending_custom_checkbox_all)
                listCheckedPending.clear()
                binding.buttonNewTransfer.visibility = View.VISIBLE
                binding.buttonConfirm.visibility = View.GONE
                binding.text3.setTextColor(ContextCompat.getColor(requireContext(), R.color.grass))
                binding.text2.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_dsk_secondary))
                binding.text1.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_dsk_secondary))
                mPendingAdapter.checkAll(false)
                // This empty view counts the sign-and-send and sign lists.
                if (listPendingSend.isEmpty()) {
                    binding.checkBoxAll.visibility = View.GONE
                    binding.textNoPending.visibility = View.VISIBLE
                    binding.textNoPending.text = getString(R.string.pending_no_pending_result_text, getString(
                        R.string.pending_no_pending_info_text_send
                    ))
                    binding.linearNoPendingResults.visibility = View.VISIBLE
                    binding.textResult1.text = getString(R.string.pending_no_pending_sign_send_button_text, listPendingSignAndSend.size.toString())
                    binding.textResult2.text = getString(R.string.pending_no_pending_sign_button_text, listPendingSign.size.toString())
                } else {
                    binding.checkBoxAll.visibility = View.VISIBLE
                    binding.linearNoPendingResults.visibility = View.GONE
                }
            }
        }

        // Attached last; the same listener object is detached and reattached around programmatic
        // changes in the row callback and onResume.
        binding.checkBoxAll.setOnCheckedChangeListener(listener)
    }

    /**
     * Kept in a field so the same instance can be removed and restored; it reads binding only when
     * invoked.
     */
    private val listener = CompoundButton.OnCheckedChangeListener { _, isChecked -> handleCheckedChange(isChecked) }

    /**
     * Flips the bottom buttons and the box icon, sets every row's flag, and clears
     * listCheckedPending in both cases. After checking all, the selection exists only as adapter
     * flags until Confirm or a row untick rebuilds the list.
     */
    private fun handleCheckedChange(isChecked: Boolean) {
        if (isChecked) {
            binding.buttonConfirm.visibility = View.VISIBLE
            binding.buttonNewTransfer.visibility = View.GONE
            binding.checkBoxAll.setButtonDrawable(R.drawable.pending_custom_checkbox_everything)
        } else {
            binding.buttonNewTransfer.visibility = View.VISIBLE
            binding.buttonConfirm.visibility = View.GONE
            binding.checkBoxAll.setButtonDrawable(R.drawable.pending_custom_checkbox_all)
        }
        mPendingAdapter.checkAll(isChecked)
        listCheckedPending.clear()
    }

    /**
     * Drops the item from all five lists; ArrayList.remove matches with equals and removes only
     * the first occurrence in each list.
     */
    internal fun removeFromLists(itemMPendingPosition: PendingPaymentsModel.Data.Item) {
        if (listPendingAll.contains(itemMPendingPosition)) {
            listPendingAll.remove(itemMPendingPosition)
        }

        if (listCheckedPending.contains(itemMPendingPosition)) {
            listCheckedPending.remove(itemMPendingPosition)
        }

        if (listPendingSignAndSend.contains(itemMPendingPosition)) {
            listPendingSignAndSend.remove(itemMPendingPosition)
        }

        if (listPendingSign.contains(itemMPendingPosition)) {
            listPendingSign.remove(itemMPendingPosition)
        }

        if (listPendingSend.contains(itemMPendingPosition)) {
            listPendingSend.remove(itemMPendingPosition)
        }
    }

    /**
     * Builds a popup menu with details and delete entries for one pending row and places it to the
     * left of the dots view.
     */
    private fun showItemEditDropDown(context: Context, viewItem: View, model: PendingPaymentsModel.Data.Item) {
        val dropdownBinding = DropdownPendingBinding.inflate(layoutInflater)
        val popUpWindow = PopupWindow(context)

        val location = IntArray(2)
        viewItem.getLocationOnScreen(location)
        val point = Point()
        point.x = location[0]
        point.y = location[1]

        with(popUpWindow) {
            contentView = dropdownBinding.root
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Focusable, so the popup takes key focus, and back or an outside touch dismisses it.
            isFocusable = true

        }

        // Compares character counts, not pixel widths: the shorter label gets MATCH_PARENT so both
        // rows span the wider one, and equal lengths widen textDelete.
        if (dropdownBinding.textDetails.text.length < dropdownBinding.textDelete.text.length) {
            val params = dropdownBinding.textDetails.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            dropdownBinding.textDetails.layoutParams = params
        } else {
            val params = dropdownBinding.textDelete.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            dropdownBinding.textDelete.layoutParams = params
        }

        // Measured with UNSPECIFIED specs so measuredWidth holds the wrapped width before showing;
        // unmeasured it stays 0, and the x offset below would not shift the menu left.
        dropdownBinding.layoutMain.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        popUpWindow.setBackgroundDrawable(ColorDrawable())
        popUpWindow.setAnimationStyle(R.style.DropDownAnimation)
        // A row that doesn't allow deletion gets a greyed Delete entry that only closes the menu.
        if (model.paymentOrderAllowedOperations.canIDelete) {
            dropdownBinding.textDelete.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccentNew))
            dropdownBinding.textDelete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bin_template_delete, 0, 0, 0)
        } else {
            dropdownBinding.textDelete.setTextColor(ContextCompat.getColor(requireContext(), R.color.pending_disable_delete_color))
            dropdownBinding.textDelete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bin_delete_pending_disable, 0, 0, 0)
        }
        dropdownBinding.textDetails.setOnClickListener {
            // Launched on the view lifecycle scope, so the delay inside the action is cancelled
            // together with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                pendingArchiveEditAction(dropdownBinding, this@PendingArchiveFragment, model, popUpWindow)
            }

        }
        val text = getString(R.string.pending_delete_dialog_text)
        dropdownBinding.textDelete.setOnClickListener {
            if (model.paymentOrderAllowedOperations.canIDelete) {
                // Stored before the dialog opens, so the dialogDelete listener can use it on
                // confirm.
                mModel = model
                viewLifecycleOwner.lifecycleScope.launch {
                    pendingArchiveDeleteAction(dropdownBinding, text, this@PendingArchiveFragment, popUpWindow)
                }
            } else {
                popUpWindow.dismiss()
            }

        }

        // x is the dots view's screen x minus the menu width, and y is its top plus a third of its
        // height. Dots at (900, 400), 60 px high, with a 300 px wide menu give (600, 420).
        popUpWindow.showAtLocation(
            dropdownBinding.root,
            Gravity.NO_GRAVITY,
            point.x - dropdownBinding.layoutMain.measuredWidth,
            point.y + viewItem.height / 3
        )

        // Close the popup once its anchor row is detached from the window
        val detachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            // Unregisters itself, so the row view keeps no reference to this popup after it has
            // been dismissed.
            override fun onViewDetachedFromWindow(v: View) {
                popUpWindow.dismiss()
                viewItem.removeOnAttachStateChangeListener(this)
            }
        }
        viewItem.addOnAttachStateChangeListener(detachListener)
        // When the popup closes any other way, the detach listener is removed from the row as
        // well.
        popUpWindow.setOnDismissListener {
            viewItem.removeOnAttachStateChangeListener(detachListener)
        }
    }


    override fun onResume() {
        super.onResume()
        // The listener is detached while the box is reset, so handleCheckedChange does not run;
        // the rows' isChecked flags are not touched here.
        binding.checkBoxAll.setOnCheckedChangeListener(null)
        binding.checkBoxAll.isChecked = false
        binding.checkBoxAll.setButtonDrawable(R.drawable.pending_custom_checkbox_all)
        binding.checkBoxAll.setOnCheckedChangeListener(listener)
        listCheckedPending.clear()
        binding.buttonNewTransfer.visibility = View.VISIBLE
        binding.buttonConfirm.visibility = View.GONE
        @Suppress("UNCHECKED_CAST")
        val picker = parentFragmentManager.findFragmentByTag("dialogDatePickerArchive") as? MaterialDatePicker<androidx.core.util.Pair<Long, Long>>
        // The positive-button listener is cleared and then added, so a picker that still has the
        // listener from the filter handler sends one request per click, and a restored picker gets
        // its listener back.
        picker?.let {
            it.clearOnPositiveButtonClickListeners()
            it.addOnPositiveButtonClickListener { l ->
                mViewModel.initGetPaymentOrdersArchiveRequest(PredefinedDatePeriods.FROM_TO_DATE, Pair(Date(l.first), Date(l.second)))
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPendingAdapter.clearData()
        // Payments state is cleared only in the PENDING state; the archive state is kept.
        if (mViewModel.stateFlowState.value == PendingArchiveState.PENDING) mViewModel.clearPaymentsState()
        // Released so the destroyed view hierarchy is not held while the fragment stays alive, for
        // example on the back stack.
        _binding = null
    }

    override fun onDestroy() {
        // Pairs with initClient in onCreate and runs before super.onDestroy.
        destroyClient()
        super.onDestroy()
    }
}
