/*
 * Shows an error dialog with retry and close buttons. Each button posts a fragment result under
 * the request key "dialogTransactionError", whose "dialogAction" is "actionRetry" or
 * "actionClose", and then dismisses. A listener for that key in the same fragment manager receives
 * the choice. Closing by back press or an outside tap sends no result, since cancelability is left
 * at its default.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.alvobex.dsk_smart_business.databinding.DialogTransferErrorBinding

class TransferErrorDialog : DialogFragment() {

    private var _binding: DialogTransferErrorBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogTransferErrorBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)

        binding.buttonRetry.setOnClickListener {
            // Both buttons share one request key and differ only in the dialogAction value, so a
            // single listener handles both and must compare that string.
            setFragmentResult("dialogTransactionError", bundleOf("dialogAction" to "actionRetry"))
            dismiss()
        }

        binding.buttonClose.setOnClickListener {
            setFragmentResult("dialogTransactionError", bundleOf("dialogAction" to "actionClose"))
            dismiss()
        }
        // No setCancelable call, so the DialogFragment default applies and dismissal without a
        // button posts nothing.
        return builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set transparent background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The visible layout is the one set on the AlertDialog builder above.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Tag string used when showing or finding this dialog.
         */
        const val TAG = "TransferErrorDialog"
        fun newInstance(): TransferErrorDialog {
            return TransferErrorDialog()
        }
    }
}
