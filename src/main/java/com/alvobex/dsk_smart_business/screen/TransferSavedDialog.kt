/*
 * Shows a bottom-aligned dialog of actions on a saved payment, with buttons chosen by the
 * permission flags of an Operations object. newInstance puts the Operations and a withEdit flag
 * into the arguments, and onCreateDialog reads them back, inflates the binding and wraps it in an
 * AlertDialog. Sign-and-send, sign, edit and delete appear only when their flag is set, while
 * pending is always wired. A chosen action goes to the parent through setFragmentResult under
 * "dialogTransferSaved", with "dialogAction" naming it: "signSend", "sign", "edit", "delete" or
 * "pending". DialogFragment calls onCreateDialog before onCreateView, so the window styling in
 * onCreateView acts on the dialog built here.
 */
package com.alvobex.dsk_smart_business.screen

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import com.alvobex.dsk_smart_business.data.remote.model.SaveNewPaymentModel
import com.alvobex.dsk_smart_business.databinding.DialogTransferSavedBinding

/**
 * These keys must match between newInstance, which writes the arguments, and onCreateDialog, which
 * reads them.
 */
private const val ARG_PARAM_PERMISSION = "paramPermission"

private const val ARG_PARAM_WITH_EDIT = "paramWithEdit"

class TransferSavedDialog : DialogFragment() {

    private var _binding: DialogTransferSavedBinding? = null
    /**
     * The binding is set in onCreateDialog and cleared in onDestroyView; reading it while null
     * throws.
     */
    private val binding get() = _binding!!

    companion object {
        const val TAG = "MyAccountsExecuteDialog"

        /**
         * Data goes into the arguments Bundle instead of the constructor because the framework
         * recreates fragments through the no-argument constructor and keeps the arguments.
         */
        fun newInstance(
            permissions: SaveNewPaymentModel.Data.Operations,
            withEdit: Boolean
        ): TransferSavedDialog {
            val fragment = TransferSavedDialog()
            val args = Bundle().apply {
                putParcelable(ARG_PARAM_PERMISSION, permissions)
                putBoolean(ARG_PARAM_WITH_EDIT, withEdit)

            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here; a transparent window lets the layout's own background
        // show, and gravity pins it to the bottom of the screen.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }

        // The content comes from the view that onCreateDialog set on the AlertDialog, so no view
        // is built here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogTransferSavedBinding.inflate(layoutInflater)
        // Without arguments these defaults stand: a default-constructed Operations and no edit.
        var permission: SaveNewPaymentModel.Data.Operations? = SaveNewPaymentModel.Data.Operations()
        var withEdit = false
        arguments?.let {
            // API 33 and newer have a typed getParcelable. Older versions use the untyped call
            // with a safe cast, which yields null for a missing or wrong-typed value, and a null
            // then skips the whole permission block.
            permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    ARG_PARAM_PERMISSION,
                    SaveNewPaymentModel.Data.Operations::class.java
                )
            } else {
                it.getParcelable<Parcelable>(ARG_PARAM_PERMISSION) as? SaveNewPaymentModel.Data.Operations
            }
            withEdit = it.getBoolean(ARG_PARAM_WITH_EDIT)
        }
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)

        // Each flag is checked on its own; a button whose flag is false keeps the visibility set
        // in its layout.
        permission?.let { permission ->
            if (permission.canISendAfterSign) {
                binding.buttonSignSend.visibility = View.VISIBLE
                binding.buttonSignSend.setOnClickListener {
                    setFragmentResult(
                        "dialogTransferSaved",
                        bundleOf("dialogAction" to "signSend")
                    )
                    dismiss()
                }
            }

            if (permission.canISign) {
                binding.buttonSign.visibility = View.VISIBLE
                binding.buttonSign.setOnClickListener {
                    setFragmentResult("dialogTransferSaved", bundleOf("dialogAction" to "sign"))
                    dismiss()
                }
            }

            if (permission.canIEdit) {
                binding.buttonEdit.visibility = View.VISIBLE
                binding.buttonEdit.setOnClickListener {
                    setFragmentResult("dialogTransferSaved", bundleOf("dialogAction" to "edit"))
                    dismiss()
                }
            }

            if (permission.canIDelete) {
                binding.buttonDelete.visibility = View.VISIBLE
                binding.buttonDelete.setOnClickListener {
                    setFragmentResult("dialogTransferSaved", bundleOf("dialogAction" to "delete"))
                }
            }


        }
        // This runs after the permission block, so a false withEdit overrides canIEdit; for
        // example canIEdit true with withEdit false leaves the edit button GONE.
        if (!withEdit) {
            binding.buttonEdit.visibility = View.GONE
        }

        // This button is wired whatever the permissions and reports "pending" before closing.
        binding.buttonPending.setOnClickListener {
            setFragmentResult("dialogTransferSaved", bundleOf("dialogAction" to "pending"))
            dismiss()
        }

        val dialog = builder.create()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets its views be freed once the view is destroyed.
        _binding = null
    }

}
