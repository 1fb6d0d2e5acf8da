/*
 * Shows a bottom sheet with three choices and reports the one picked through the fragment result
 * key "dialogBottomSheet", with the chosen action under "ACTION". Each click posts its result and
 * then dismisses the sheet. When the dialog appears, it finds the Material sheet container and
 * forces it open to full height. The view binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.alvobex.dsk_smart_business.screen

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.databinding.FragmentPendingArchiveBottomSheetBinding

class PendingBottomSheet : BottomSheetDialogFragment() {
    private var _binding: FragmentPendingArchiveBottomSheetBinding? = null

    /**
     * Reading this before onCreateView or after onDestroyView throws a NullPointerException,
     * because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentPendingArchiveBottomSheetBinding.inflate(inflater, container, false)
        binding.buttonMyAccounts.cardViewForClick.setOnClickListener {
            setFragmentResult("dialogBottomSheet", bundleOf("ACTION" to "actionMyAccounts"))
            dismiss()
        }
        binding.buttonDsk.cardViewForClick.setOnClickListener{
            setFragmentResult("dialogBottomSheet", bundleOf("ACTION" to "actionDSKAccounts"))
            dismiss()
        }
        binding.buttonTemplates.cardViewForClick.setOnClickListener{
            setFragmentResult("dialogBottomSheet", bundleOf("ACTION" to "actionTemplates"))
            dismiss()
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val createdDialog = super.onCreateDialog(savedInstanceState)
        // The expansion runs in the show listener, once the dialog's content is in place. If
        // design_bottom_sheet is not found, the sheet keeps its default state.
        createdDialog.setOnShowListener { di ->
            val dg = di as BottomSheetDialog
            val bottomSheet = dg.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED   // initial state
                }
            }
        }
        return createdDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "PendingBottomSheet"
    }
}
