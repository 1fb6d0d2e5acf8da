/*
 * Shows a bottom sheet where the user picks a transaction direction tab, a preset period or a
 * custom from/to date range, then applies or clears it through the parent fragment's
 * MyAssetsDetailsViewModel. onCreateView collects the view model's filter data into mFilterData
 * and repaints the buttons and date fields from it. Each click then replaces mFilterData with an
 * edited copy and restyles the controls through the setFilter…Active helpers. Nothing reaches the
 * view model until Confirm passes mFilterData to updateFilter or Clear calls resetFilter, and
 * either is followed by resetRowItems and dismiss. Picking a preset period nulls both dates, and
 * picking a date switches the period to NONE, so a preset and a custom range are never kept
 * together.
 */
package com.alvobex.dsk_smart_business.screen

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.assets.AssetFilterData
import com.alvobex.dsk_smart_business.data.local.assets.FilterPeriod
import com.alvobex.dsk_smart_business.data.local.assets.FilterTab
import com.alvobex.dsk_smart_business.databinding.FragmentTransactionsFilterBottomSheetBinding
import com.alvobex.dsk_smart_business.presenter.MyAssetsDetailsViewModel
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

class TransactionsFilterBottomSheet: BottomSheetDialogFragment() {

    /**
     * Backing view binding. It is set in onCreateView and cleared in onDestroyView, so the sheet
     * does not keep views after they are destroyed.
     */
    private var _binding: FragmentTransactionsFilterBottomSheetBinding? = null
    /**
     * Non-null accessor that throws if read outside the window between onCreateView and
     * onDestroyView, when _binding is null.
     */
    val binding get() = _binding!!
    /**
     * Scoped to the parent fragment, so the sheet edits the same view model instance its host
     * uses. The sheet must be shown from a fragment's childFragmentManager, or
     * requireParentFragment throws.
     */
    val mViewModel: MyAssetsDetailsViewModel by viewModels ({requireParentFragment()})
    /**
     * Working copy of the filter that the buttons and pickers edit. The collector in onCreateView
     * sets it first, and it is only handed to the view model on Confirm.
     */
    lateinit var mFilterData : AssetFilterData

    companion object {
        const val TAG = "PendingBottomSheet"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentTransactionsFilterBottomSheetBinding.inflate(inflater, container, false)

        // The collection runs only while the view is at least STARTED, restarts each time the view
        // returns there, and is cancelled with the view lifecycle, so this block does not touch
        // binding after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                 // Each emitted value replaces the working copy, discarding any edits not yet
                 // confirmed, and the controls are repainted to match it.
                 mViewModel.stateFlowFilterData.collect {filterData ->

                     mFilterData = filterData

                     // Direction tabs are restyled from the data only for application "02". For
                     // other accounts they keep the greyed look applied after this coroutine is
                     // launched.
                     if (mViewModel.assetWrapper.account.accCommonInfo.application == "02") {

                         // Any tab other than ALL or IN falls through to the OUT styling.
                         when (mFilterData.filterTab) {
                             FilterTab.ALL -> {
                                 setFilterAllActive()
                             }

                             FilterTab.IN -> {
                                 setFilterInActive()
                             }

                             else -> {
                                 setFilterOutActive()
                             }
                         }

                     }

                     // Any period other than the three presets, NONE for a custom range included,
                     // clears all period highlights.
                     when (mFilterData.filterPeriod) {
                         FilterPeriod.WEEK -> {
                             setFilterWeekActive()
                         }
                         FilterPeriod.MONTH -> {
                             setFilterMonthActive()
                         }
                         FilterPeriod.THREE_MONTHS -> {
                             setFilterThreeMonthsActive()
                            }
                         else -> {
                             setFilterNoneActive()
                         }

                     }

                     // A date is painted only when it is present. A null date leaves the field's
                     // current text and border as they are instead of blanking them.
                     mFilterData.fromDate?.let {
                         val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                         // MaterialDatePicker selections are UTC-midnight milliseconds, so
                         // formatting in UTC shows the picked calendar day. With a device zone of
                         // UTC-5, midnight UTC of 10.03 would otherwise print as 09.03.
                         simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                         binding.textViewFromDate.text = simpleDateFormat.format(it)
                         binding.layoutDateFrom.setBackgroundResource(R.drawable.background_rounded_corners_green_border)

                     }

                     mFilterData.toDate?.let {
                         val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                         simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                         binding.textViewToDate.text = simpleDateFormat.format(it)
                         binding.layoutDateTo.setBackgroundResource(R.drawable.background_rounded_corners_green_border)
                     }

                }
            }
        }

        // Direction tabs are only selectable for accounts of application "02"
        if (mViewModel.assetWrapper.account.accCommonInfo.application != "02") {
            // Greys the tab group and its texts. This branch attaches no click listeners, so the
            // direction tabs stay inert and the restriction text explains why.
            binding.layoutTabButtons.setBackgroundResource(R.drawable.shape_tab_button_inactive)
            // A resource id of 0 removes the button's background, leaving only the group's
            // inactive shape visible.
            binding.buttonFilterIn.setBackgroundResource(0)
            binding.buttonFilterOut.setBackgroundResource(0)


            binding.buttonFilterIn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_dsk_secondary
                )
            )
            binding.buttonFilterOut.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_dsk_secondary
                )
            )

            binding.textDepositRestrict.visibility = View.VISIBLE
        }
        else {
            binding.textDepositRestrict.visibility = View.GONE
            // Each tab click restyles the tabs at once but only edits the local copy. The
            // direction takes effect only when Confirm is pressed.
            binding.buttonFilterAll.setOnClickListener {

                setFilterAllActive()

                mFilterData = mFilterData.copy(filterTab = FilterTab.ALL)

            }

            binding.buttonFilterIn.setOnClickListener {

                setFilterInActive()

                mFilterData = mFilterData.copy(filterTab = FilterTab.IN)

            }

            binding.buttonFilterOut.setOnClickListener {

                setFilterOutActive()

                mFilterData = mFilterData.copy(filterTab = FilterTab.OUT)

            }
        }

        // Every preset nulls both dates in the copy and blanks the date fields through resetDates,
        // so a stale custom range is not sent along with a preset.
        binding.buttonWeek.setOnClickListener {
            setFilterWeekActive()

            mFilterData = mFilterData.copy(filterPeriod = FilterPeriod.WEEK, fromDate = null, toDate = null)

            resetDates()

        }

        binding.buttonMonth.setOnClickListener {
            setFilterMonthActive()

            mFilterData = mFilterData.copy(filterPeriod = FilterPeriod.MONTH, fromDate = null, toDate = null)

            resetDates()

        }

        binding.buttonThreeMonths.setOnClickListener {

            setFilterThreeMonthsActive()

            mFilterData = mFilterData.copy(filterPeriod = FilterPeriod.THREE_MONTHS, fromDate = null, toDate = null)

            resetDates()

        }

        // Clear ignores mFilterData and asks the view model to reset its own filter, then calls
        // resetRowItems and closes the sheet.
        binding.textViewClear.setOnClickListener {

            mViewModel.resetFilter()

            mViewModel.resetRowItems()

            dismiss()

        }

        // Confirm is the only path that hands the local edits to the view model. resetRowItems is
        // called after updateFilter, before the sheet closes.
        binding.buttonConfirm.setOnClickListener {

            mViewModel.updateFilter(mFilterData)
            mViewModel.resetRowItems()

            dismiss()

        }

        binding.layoutDateFrom.setOnClickListener {

            // The picker opens on the current from date if one is set, otherwise on the current
            // instant.
            var selectionDate = OffsetDateTime.now().toInstant().toEpochMilli()

            mFilterData.fromDate?.let {
                selectionDate = it.time
            }



            // The from date may not be after today. When a to date is set, it also may not be
            // after that day: with to = 15.03, 16.03 onward is disabled.
            // CompositeDateValidator.allOf accepts a day only if every validator in the list does.
            val constraints = mutableListOf<CalendarConstraints.DateValidator>()
            constraints.add(
                DateValidatorPointBackward.before(
                    OffsetDateTime.now().toInstant().toEpochMilli()
                )
            )

            mFilterData.toDate?.let {
                constraints.add(
                    DateValidatorPointBackward.before(
                        it.time
                    )
                )
            }

            // create compound of selected/valid past dates
            val combinedConstraintsBuilder = CompositeDateValidator.allOf(constraints)

            // Single-date picker with its own theme, restricted by the combined validator. The
            // title string is shared with the to-date picker.
            val datePicker =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText(getString(R.string.pending_archive_filter_dates_title))
                    .setCalendarConstraints(
                        CalendarConstraints.Builder()
                            .setValidator(combinedConstraintsBuilder)
                            .build()
                    )
                    .setTheme(R.style.DatePickerMyAccounts)
                    .setSelection(selectionDate)
                    .build()



            // Confirming a from date sets the period to NONE, keeps any existing to date, paints
            // the field green and clears the preset highlights to match.
            datePicker.addOnPositiveButtonClickListener {

                val date = Date(it)
                mFilterData =
                    mFilterData.copy(filterPeriod = FilterPeriod.NONE, fromDate = date)

                val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                binding.textViewFromDate.text = simpleDateFormat.format(date)
                binding.layoutDateFrom.setBackgroundResource(R.drawable.background_rounded_corners_green_border)

                setFilterNoneActive()
            }

            datePicker.addOnDismissListener {
            }
            // Both pickers are shown on childFragmentManager under the same tag.
            datePicker.show(childFragmentManager, "transactionDatePicker")
        }


        binding.layoutDateTo.setOnClickListener {

            // The picker opens on the current to date if one is set, otherwise on the current
            // instant.
            var selectionDate = OffsetDateTime.now().toInstant().toEpochMilli()

            mFilterData.toDate?.let {
                selectionDate = it.time
            }

            // The to date may not be after today. When a from date is set, it must also fall on or
            // after that day: with from = 01.03, 28.02 and earlier are disabled.
            val constraints = mutableListOf<CalendarConstraints.DateValidator>()
            constraints.add(
                DateValidatorPointBackward.before(
                    OffsetDateTime.now().toInstant().toEpochMilli()
                )
            )

            mFilterData.fromDate?.let {
                constraints.add(
                    DateValidatorPointForward.from(
                        it.time
                    )
                )
            }

            // create compound of selected/valid past dates
            val combinedConstraintsBuilder = CompositeDateValidator.allOf(constraints)

            val datePicker =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText(getString(R.string.pending_archive_filter_dates_title))
                    .setCalendarConstraints(
                        CalendarConstraints.Builder()
                            .setValidator(combinedConstraintsBuilder)
                            .build()
                    )
                    .setTheme(R.style.DatePickerMyAccounts)
                    .setSelection(selectionDate)
                    .build()



            // Mirrors the from picker. It sets toDate, switches the period to NONE and keeps any
            // from date.
            datePicker.addOnPositiveButtonClickListener {

                val date = Date(it)

                mFilterData =
                    mFilterData.copy(filterPeriod = FilterPeriod.NONE, toDate = date)

                val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                binding.textViewToDate.text = simpleDateFormat.format(date)
                binding.layoutDateTo.setBackgroundResource(R.drawable.background_rounded_corners_green_border)

                setFilterNoneActive()
            }

            datePicker.addOnDismissListener {
            }
            datePicker.show(childFragmentManager, "transactionDatePicker")
        }

        return binding.root
    }

    /**
     * Resets only the two date fields' text and border to the plain look. The caller must null the
     * dates in mFilterData itself, as the preset handlers do.
     */
    private fun resetDates() {

        binding.textViewFromDate.text = ""
        binding.layoutDateFrom.setBackgroundResource(R.drawable.background_rounded_corners)

        binding.textViewToDate.text = ""
        binding.layoutDateTo.setBackgroundResource(R.drawable.background_rounded_corners)
    }

    /**
     * Greys all three period buttons. Used when a custom date is picked and when the collected
     * period is none of the presets.
     */
    fun setFilterNoneActive() {
        binding.buttonThreeMonths.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pending_archive_iban
            )
        )

        binding.buttonThreeMonths.setBackgroundResource(R.drawable.shape_filter_button)

        binding.buttonWeek.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pending_archive_iban
            )
        )

        binding.buttonWeek.setBackgroundResource(R.drawable.shape_filter_button)


        binding.buttonMonth.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pending_archive_iban
            )
        )

        binding.buttonMonth.setBackgroundResource(R.drawable.shape_filter_button)
    }

    /**
     * Each period helper highlights one button with grass text and the active shape and greys the
     * other two, so at most one preset looks selected.
     */
    fun setFilterThreeMonthsActive() {
        binding.buttonThreeMonths.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grass
            )
        )

        binding.buttonThreeMonths.setBackgroundResource(R.drawable.shape_filter_button_active)

        binding.buttonWeek.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pending_archive_iban
            )
        )

        binding.buttonWeek.setBackgroundResource(R.drawable.shape_filter_button)


        binding.buttonMonth.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pending_archive_iban
            )
        )

        binding.buttonMonth.setBackgroundResource(R.drawable.shape_filter_button)
    }


    /**
     * Called both from the collector for MONTH and from the month button, so it must leave the
     * other two presets in the plain state.
     */
    fun setFilterMonthActive() {
        binding.buttonMonth.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grass
            )
        )

        binding.buttonMonth.setBackgroundResource(R.drawable.shape_filter_button_active)

        binding.buttonWeek.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pending_archive_iban
            )
        )

        binding.buttonWeek.setBackgroundResource(R.drawable.shape_filter_button)


        binding.buttonThreeMonths.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pending_archive_iban
            )
        )

        binding.buttonThreeMonths.setBackgroundResource(R.drawable.shape_filter_button)
    }

    /**
     * Same pattern for WEEK. Adding a fourth preset would mean updating every helper so that each
     * one resets the new button as well.
     */
    fun setFilterWeekActive() {
        binding.buttonWeek.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grass
            )
        )

        binding.buttonWeek.setBackgroundResource(R.drawable.shape_filter_button_active)

        binding.buttonMonth.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pending_archive_iban
            )
        )

        binding.buttonMonth.setBackgroundResource(R.drawable.shape_filter_button)


        binding.buttonThreeMonths.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pending_archive_iban
            )
        )

        binding.buttonThreeMonths.setBackgroundResource(R.drawable.shape_filter_button)
    }

    /**
     * The direction helpers use the same one-active pattern: the chosen tab gets the active tab
     * shape and reverse text color, and the other two get the plain shape.
     */
    fun setFilterOutActive() {
        binding.buttonFilterOut.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_new_reverse
            )
        )

        binding.buttonFilterOut.setBackgroundResource(R.drawable.shape_tab_button_active)


        binding.buttonFilterAll.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_new
            )
        )

        binding.buttonFilterAll.setBackgroundResource(R.drawable.shape_tab_button)

        binding.buttonFilterIn.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_new
            )
        )

        binding.buttonFilterIn.setBackgroundResource(R.drawable.shape_tab_button)

    }


    /**
     * Reached from the collector only for application "02", and from the In button only when its
     * listener was attached in that same case.
     */
    fun setFilterInActive() {
        binding.buttonFilterIn.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_new_reverse
            )
        )

        binding.buttonFilterIn.setBackgroundResource(R.drawable.shape_tab_button_active)

        binding.buttonFilterAll.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_new
            )
        )

        binding.buttonFilterAll.setBackgroundResource(R.drawable.shape_tab_button)

        binding.buttonFilterOut.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_new
            )
        )

        binding.buttonFilterOut.setBackgroundResource(R.drawable.shape_tab_button)

    }

    /**
     * Also run for FilterTab.ALL on each collected emission, so it repaints all three tabs rather
     * than only the one that changed.
     */
    fun setFilterAllActive() {
        binding.buttonFilterAll.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_new_reverse
            )
        )

        binding.buttonFilterAll.setBackgroundResource(R.drawable.shape_tab_button_active)

        binding.buttonFilterIn.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_new
            )
        )

        binding.buttonFilterIn.setBackgroundResource(R.drawable.shape_tab_button)

        binding.buttonFilterOut.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_new
            )
        )

        binding.buttonFilterOut.setBackgroundResource(R.drawable.shape_tab_button)

    }


    /**
     * Adds nothing to the superclass behaviour.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Opens the sheet fully expanded instead of at its peek height, once the dialog is shown and
     * its views exist.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            // Looks up the Material dialog's design_bottom_sheet container. If it is not found,
            // the behaviour state is left at its default.
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the binding is dropped here to release the
        // destroyed views.
        _binding = null
    }


}
