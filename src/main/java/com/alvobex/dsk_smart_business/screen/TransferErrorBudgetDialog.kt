/*
 * Shows a cancelable AlertDialog wrapping an inflated binding layout whose retry button only
 * dismisses it, with no result sent back. The binding is created in onCreateDialog, because the
 * AlertDialog owns the view, and cleared in onDestroyView. onCreateView makes the dialog window's
 * background transparent so the layout's own shape shows.
 */
package com.alvobex.dsk_smart_business.screen

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.alvobex.dsk_smart_business.databinding.DialogTransferErrorBudgetBinding

class TransferErrorBudgetDialog : DialogFragment() {

    private var _binding: DialogTransferErrorBudgetBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogTransferErrorBudgetBinding.inflate(layoutInflater)
        // Lets bound expressions in the layout follow this dialog's lifecycle.
        binding.lifecycleOwner = this

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)

        // Dismissing is the only effect; a caller learns nothing about which way the dialog
        // closed.
        binding.buttonRetry.setOnClickListener {
            dismiss()
        }
        // Back press or a tap outside also dismisses the dialog.
        builder.setCancelable(true)
        return builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set transparent background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Content comes from the view set on the AlertDialog in onCreateDialog, not from a view
        // returned here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared before super so nothing touches the binding once teardown has begun.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "TransferErrorBudgetDialog"
        fun newInstance(): TransferErrorBudgetDialog {
            return TransferErrorBudgetDialog()
        }
    }
}
