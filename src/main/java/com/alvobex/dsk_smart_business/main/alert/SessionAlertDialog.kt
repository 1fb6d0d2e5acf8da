/*
 * A message dialog with one OK button that closes it. newInstance puts the text into the
 * arguments, and onCreateDialog inflates the layout and reads the text back. onCreateView then
 * clears the window background.
 */
package com.alvobex.dsk_smart_business.main.alert

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.alvobex.dsk_smart_business.databinding.SessionDialogAlertBinding

class SessionAlertDialog : DialogFragment() {

    companion object {
        /**
         * Argument key under which newInstance stores the text.
         */
        const val MESSAGE = "message"

        fun newInstance(message: String) =
            SessionAlertDialog().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE, message)
                }
            }
    }

    private var _binding: SessionDialogAlertBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onCreateDialog has already run by now, so the dialog's window exists and the layout is
        // drawn without the default background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = SessionDialogAlertBinding.inflate(layoutInflater)
        // A missing argument gives an empty text.
        val text = arguments?.getString(MESSAGE, "") ?: ""
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)
        binding.textViewMain.text = text
        binding.buttonOK.setOnClickListener {
            // The button dismisses only while the fragment is attached to an activity.
            if (activity != null) dismiss()
        }
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later reads throw.
        _binding = null
    }
}
