/*
 * Shows a period picker and reports the user's choice to the parent through the fragment result
 * key "dialogAssetsFilter", with the chosen action string under "dialogAction". newInstance stores
 * the current period in the arguments. onCreateDialog inflates the binding, reads that period back
 * to check the matching option, and then attaches the listeners. Any choice disables every option
 * in the radio group and dismisses the dialog after DISMISS_DELAY, so only one result is sent. The
 * binding exists from onCreateDialog until onDestroyView clears it.
 */
package com.alvobex.dsk_smart_business.screen

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.alvobex.dsk_smart_business.data.local.PredefinedDatePeriods
import com.alvobex.dsk_smart_business.databinding.DialogMyAssetsPeriodSelectorBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyAssetsDetailsFilterDialog : DialogFragment() {
    companion object {
        fun newInstance(selectedPeriod: PredefinedDatePeriods): MyAssetsDetailsFilterDialog {
            val fragment = MyAssetsDetailsFilterDialog()
            val args = Bundle()
            args.putSerializable(ARG_SELECTED_PERIOD, selectedPeriod)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: DialogMyAssetsPeriodSelectorBinding? = null
    /**
     * Throws if read before onCreateDialog or after onDestroyView has nulled the backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment builds the dialog in onCreateDialog before this runs, so the window
        // exists here and its default background can be cleared.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogMyAssetsPeriodSelectorBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)

        // Without arguments the last ten transactions are preselected
        val selectedPeriod = arguments.let {
            // The API 33+ overload is typed. The older path uses a cast, where a wrong type gives
            // null, and null falls into the empty else branch, so nothing is checked.
            if (it == null) {
                PredefinedDatePeriods.TEN_TRANSACTIONS
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_SELECTED_PERIOD, PredefinedDatePeriods::class.java)
            } else {
                it.getSerializable(ARG_SELECTED_PERIOD) as? PredefinedDatePeriods
            }
        }

        // This runs before the checked-change listener below is attached, so the preselection
        // neither sends a result nor dismisses the dialog.
        when (selectedPeriod) {
            PredefinedDatePeriods.TEN_TRANSACTIONS -> binding.textViewTransactionsLastTen.isChecked =
                true

            PredefinedDatePeriods.LAST_WEEK -> binding.textViewTransactionsLastWeek.isChecked = true
            PredefinedDatePeriods.LAST_MONTH -> binding.textViewTransactionsLastMonth.isChecked =
                true

            PredefinedDatePeriods.LAST_THREE_MONTH -> binding.textViewTransactionsLastThreeMonth.isChecked =
                true

            PredefinedDatePeriods.FROM_TO_DATE -> binding.textViewTransactionsFromToDate.isChecked =
                true

            else -> {
            }
        }

        // The from-to option is handled by its own click listener, because the group listener has
        // no branch for it.
        binding.textViewTransactionsFromToDate.setOnClickListener {
            setFragmentResult(
                "dialogAssetsFilter",
                bundleOf("dialogAction" to "actionFilterFromTo")
            )
            // Disabling the options stops a second tap during the delay from sending another
            // result.
            binding.radioGroup.children.forEach { it.isEnabled = false }
            lifecycleScope.launch {
                delay(DISMISS_DELAY)
                // The coroutine is tied to this fragment's lifecycleScope, and dismissing with
                // state loss allowed avoids a failure if the state was saved during the wait.
                dismissAllowingStateLoss()
            }
        }

        // An id not listed here, for example the from-to option, sends no result but still
        // disables the options and dismisses the dialog.
        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                binding.textViewTransactionsLastTen.id -> setFragmentResult(
                    "dialogAssetsFilter",
                    bundleOf("dialogAction" to "actionFilterLastTen")
                )

                binding.textViewTransactionsLastWeek.id -> setFragmentResult(
                    "dialogAssetsFilter",
                    bundleOf("dialogAction" to "actionFilterLastWeek")
                )

                binding.textViewTransactionsLastMonth.id -> setFragmentResult(
                    "dialogAssetsFilter",
                    bundleOf("dialogAction" to "actionFilterLastMonth")
                )

                binding.textViewTransactionsLastThreeMonth.id -> setFragmentResult(
                    "dialogAssetsFilter",
                    bundleOf("dialogAction" to "actionFilterLastThreeMonths")
                )

                else -> {}
            }
            binding.radioGroup.children.forEach { it.isEnabled = false }
            lifecycleScope.launch {
                delay(DISMISS_DELAY)
                dismissAllowingStateLoss()
            }
        }

        // A tap on the outer layout closes the dialog without sending a result.
        binding.layoutMain.setOnClickListener {
            dismiss()
        }

        // This empty listener consumes taps on the card, so they do not reach layoutMain and close
        // the dialog.
        binding.cardMain.setOnClickListener { }

        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the view references held by the binding.
        _binding = null
    }
}

/**
 * newInstance writes this key and onCreateDialog reads it back.
 */
private const val ARG_SELECTED_PERIOD = "argSelectedPeriod"
/**
 * The wait in milliseconds between a choice and the dismiss.
 */
private const val DISMISS_DELAY = 500L
