/*
 * Lists payment templates with search, refresh, rename and delete. TemplatesListViewModel's flows
 * feed the adapter and select which panel is shown; each panel method also sets errorTemplates,
 * which decides whether the refresh button does anything. The row menu popup hands the chosen
 * template to the view model with setTemplateForEdit before it opens the rename dialog or the
 * delete confirmation. A confirmed delete comes back through the "dialogDelete" fragment result
 * and triggers initDeleteTemplate. initClient in onCreate is paired with destroyClient in
 * onDestroy.
 */
package com.alvobex.dsk_smart_business.screen

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.TemplatesListState
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.remote.model.PaymentTemplate
import com.alvobex.dsk_smart_business.databinding.DropdownTemplatesBinding
import com.alvobex.dsk_smart_business.databinding.TemplatesListFragmentBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialogNew
import com.alvobex.dsk_smart_business.main.alert.Icon
import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.TemplatesListViewModel
import com.alvobex.dsk_smart_business.utils.closeKeyboardAndClearFocus
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import com.alvobex.dsk_smart_business.utils.setAsSearchField
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val DIALOG_DELETE = "dialogDelete"

class TemplatesListFragment : Fragment() {

    /**
     * Also handed to the data-bound layout through binding.viewModel.
     */
    val mViewModel: TemplatesListViewModel by viewModels { TemplatesListViewModel.factory }
    private var _binding: TemplatesListFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * True only after a SERVER_ERROR state; every other panel resets it to false.
     */
    private var errorTemplates = false

    /**
     * Assigned in onViewCreated before its callbacks are set and before any flow can call
     * setTemplates.
     */
    lateinit var mAdapterTemplates: TemplateListAdapter

    companion object {
        fun newInstance() = TemplatesListFragment()
        const val TAG = "TemplatesListFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initClient()
        super.onCreate(savedInstanceState)
        // Registered disabled (the false argument) and tied to this fragment's lifecycle. While
        // enabled, it would pop everything up to and including this fragment's TAG entry, pop one
        // more entry, and then open PendingArchiveFragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            false,
            {
                parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                parentFragmentManager.popBackStack()
                replaceFragment(PendingArchiveFragment.newInstance(true), true)
            })
        //region DialogListener
        childFragmentManager.setFragmentResultListener(
            "dialogDelete", this
        ) { _, bundle ->
            val result = bundle.getString("dialogAction", "")
            if (result == "actionConfirm") {
                mViewModel.initDeleteTemplate()
            }
        }
        //endregion
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TemplatesListFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = mViewModel
        // Lets data-bound expressions in the layout observe the view model.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests templates each time the view is created.
        mViewModel.initGetTemplates()
        binding.buttonRefresh.setOnClickListener {
            // Refresh does something only in the server-error state. BSSON users reload through
            // getRestBSSONTemplates; other users reload with the represented company's client
            // number.
            if (errorTemplates) {
                if (UserData.isBSSON) {
                    mViewModel.getRestBSSONTemplates()
                } else {
                    mViewModel.getTemplates(representedCompanyClientNumber = UserData.representedCompanyClientNumber)
                }
            }
        }

        mAdapterTemplates = TemplateListAdapter()
        binding.recyclerViewTemplates.adapter = mAdapterTemplates


        // Templates of the my-accounts type do nothing on click; any other template opens a
        // transfer form built from it.
        mAdapterTemplates.onTemplateClick = { template ->
            if (!template.isMyAccountsType()) {
                replaceFragment(
                    TransferOtherEntryFragment.newInstance(template), true
                )
            }
        }
        // Closes the search keyboard first; if the fragment has no context, no popup is shown.
        mAdapterTemplates.onDotsMenuClick = { template, view ->
            binding.editTextSearchTemplate.closeKeyboardAndClearFocus()

            context?.let { showItemEditDropDown(it, view, template) }
        }
        mAdapterTemplates.onMainLayoutClick = {
            binding.editTextSearchTemplate.closeKeyboardAndClearFocus()
        }



        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Shared flows are collected with childFragmentManager, unlike the sign screens,
                // which pass parentFragmentManager.
                collectMainStateFlows(requireContext(), childFragmentManager)

                launch {
                    // Each emission replaces the adapter's whole list.
                    mViewModel.stateFlowTemplates.collect {
                        mAdapterTemplates.setTemplates(it)
                    }
                }

                launch {
                    mViewModel.stateFlowScreenState.collect {
                        // LOADING and NO_PERMISSIONS leave whatever panel is currently shown.
                        when (it) {
                            TemplatesListState.LIST_TEMPLATES -> {
                                hideAllErrorsAndShowList()
                            }

                            TemplatesListState.NO_TEMPLATES -> {
                                noTemplatesError()
                            }

                            TemplatesListState.FILTER_NO_TEMPLATES -> {
                                noTemplatesFilterError()
                            }

                            TemplatesListState.SERVER_ERROR -> {
                                getTemplatesError()
                            }

                            TemplatesListState.LOADING, TemplatesListState.NO_PERMISSIONS -> {}
                        }
                    }
                }

                launch {
                    mViewModel.stateFlowRenameTemplateToast.collect { oneTimeEvent ->
                        handleOneTimeEvent(oneTimeEvent) {
                            // Only the exact value "success" shows the success toast; every other
                            // value shows the error toast.
                            if (it == "success") {
                                Toast.makeText(
                                    context,
                                    getString(R.string.templates_rename_toast_success),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                Toast.makeText(
                                    context,
                                    getString(R.string.templates_rename_toast_error),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }

            }
        }
        setupListeners()

    }


    private fun setupListeners() {
        // Each text change is sent to filterTemplates; the filtered list and the empty-result
        // state come back through the flows above.
        binding.editTextSearchTemplate.setAsSearchField {
            mViewModel.filterTemplates(it.toString())
        }
        binding.layoutMain.setOnClickListener {
            binding.editTextSearchTemplate.closeKeyboardAndClearFocus()
        }
    }

    /**
     * Builds a fresh popup for each menu click. The local binding shadows the fragment's binding,
     * so inside this method binding means the popup's layout.
     */
    private fun showItemEditDropDown(context: Context, view: View, template: PaymentTemplate) {
        val inflater: LayoutInflater = layoutInflater
        val binding: DropdownTemplatesBinding = DropdownTemplatesBinding.inflate(inflater)
        val popupWindow = PopupWindow(context)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val position = Point().apply {
            x = location[0]
            y = location[1]
        }
        popupWindow.contentView = binding.root
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A focusable popup takes input focus and closes on back or outside touches.
        popupWindow.isFocusable = true
        // The shorter label is stretched to match the popup width
        val width =
            if (binding.textRename.text.length < binding.textDelete.text.length) binding.textRename else binding.textDelete
        val layoutParams = width.layoutParams.apply { this.width = -1 }
        width.layoutParams = layoutParams
        // Measured with no constraints so measuredWidth is known before the popup is shown; that
        // width becomes xOffset below.
        binding.layoutMain.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Gives the popup a background drawable, which PopupWindow uses to handle outside touches.
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.animationStyle = R.style.DropDownAnimation

        // Both listeners are removed first, so a second tap during the 300 ms delay cannot start
        // another action. The coroutine runs in the view's scope and is cancelled, popup included,
        // if the view is destroyed during the delay.
        binding.textRename.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {

                binding.textRename.setOnClickListener(null)
                binding.textDelete.setOnClickListener(null)

                delay(300L)

                mViewModel.setTemplateForEdit(template)

                TemplatesListRenameDialog.newInstance()
                    .show(childFragmentManager, "dialogRename")

                popupWindow.dismiss()
            }
        }
        binding.textDelete.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {

                binding.textRename.setOnClickListener(null)
                binding.textDelete.setOnClickListener(null)

                delay(300L)

                mViewModel.setTemplateForEdit(template)

                // The "dialogDelete" tag and request key match the result listener registered in
                // onCreate. Despite its name, bundle is the dialog; it is made non-cancelable, so
                // the user must pick one of its two buttons.
                val bundle = BusinessAlertDialogNew.newInstance(
                    Icon.NONE,
                    getString(R.string.templates_execute_delete_confirmation),
                    "dialogDelete",
                    getString(R.string.descr_delete_button),
                    R.color.colorAccentNew,
                    getString(R.string.descr_delete_back),
                    R.color.blue_new,
                    true,
                )

                bundle.isCancelable = false
                bundle.show(childFragmentManager, "dialogDelete")
                popupWindow.dismiss()
            }
        }
        // The popup opens to the left of the anchor by its own measured width and one third of the
        // anchor's height below the anchor's top. For example, an anchor at (900, 400) with height
        // 120 and a popup 300 wide gives (600, 440).
        val xOffset = binding.layoutMain.measuredWidth
        val yOffset = view.height / 3

        popupWindow.showAtLocation(
            binding.root,
            Gravity.NO_GRAVITY,
            position.x - xOffset,
            position.y + yOffset
        )

        // If the anchor row leaves the window (for example, it is recycled on scroll), an open
        // popup is dismissed with it. The listener is removed whenever the popup is dismissed.
        val detachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                    view.removeOnAttachStateChangeListener(this)
                }
            }
        }
        view.addOnAttachStateChangeListener(detachListener)
        popupWindow.setOnDismissListener {
            view.removeOnAttachStateChangeListener(detachListener)
        }
    }

    /**
     * The list panel shows the list and search field and hides the info block and the refresh
     * button.
     */
    fun hideAllErrorsAndShowList() {
        errorTemplates = false

        binding.recyclerViewTemplates.visibility = View.VISIBLE
        binding.editTextSearchTemplate.visibility = View.VISIBLE

        binding.infoNoTemplates.visibility = View.GONE
        binding.buttonRefresh.visibility = View.GONE
    }

    /**
     * Only this state sets errorTemplates, which enables refresh; the search field is hidden and
     * the subtitle is emptied.
     */
    fun getTemplatesError() {
        errorTemplates = true

        binding.recyclerViewTemplates.visibility = View.GONE
        binding.editTextSearchTemplate.visibility = View.GONE

        binding.infoNoTemplates.visibility = View.VISIBLE
        binding.buttonRefresh.visibility = View.VISIBLE
        binding.errorTitle.text = getString(R.string.templates_error_service_error_text)
        binding.errorSubTitle.text = ""
        binding.errorTitle.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.templates_error_no_templates,
            0,
            0
        )
    }

    /**
     * The empty-account state hides both the search field and refresh, since there is nothing to
     * filter or retry.
     */
    fun noTemplatesError() {
        errorTemplates = false

        binding.recyclerViewTemplates.visibility = View.GONE
        binding.editTextSearchTemplate.visibility = View.GONE

        binding.infoNoTemplates.visibility = View.VISIBLE
        binding.buttonRefresh.visibility = View.GONE
        binding.errorTitle.text = getString(R.string.templates_error_no_templates)
        binding.errorSubTitle.text = getString(R.string.templates_error_no_templates_info_text)
        binding.errorTitle.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.templates_error_no_templates,
            0,
            0
        )
    }

    /**
     * When a filter matches nothing, the search field stays visible so the user can change the
     * query.
     */
    fun noTemplatesFilterError() {
        errorTemplates = false

        binding.recyclerViewTemplates.visibility =
            View.GONE

        binding.editTextSearchTemplate.visibility = View.VISIBLE

        binding.infoNoTemplates.visibility = View.VISIBLE
        binding.buttonRefresh.visibility = View.GONE
        binding.errorTitle.text = getString(R.string.templates_filter_no_templates)
        binding.errorSubTitle.text = ""
        binding.errorTitle.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.templates_error_no_templates,
            0,
            0
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Pairs with initClient in onCreate; here it runs after super.onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyClient()
    }
}
