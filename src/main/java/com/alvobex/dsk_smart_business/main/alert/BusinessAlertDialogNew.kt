/*
 * Shows an alert drawn entirely by its own layout, with custom OK and cancel buttons in place of
 * the builder's buttons, and reports an OK click through the Fragment Result API instead of
 * listeners. newInstance writes every setting into the arguments under literal keys.
 * onCreateDialog reads them back with matching defaults, fills the binding and wires the buttons.
 * The caller listens on the same requestKey and receives ACTION set to ACTION_CONFIRM, while
 * cancel only dismisses and sends nothing.
 */
package com.alvobex.dsk_smart_business.main.alert

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.databinding.DialogAlertNewBinding

class BusinessAlertDialogNew : DialogFragment() {
    private var _binding: DialogAlertNewBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Makes the window background transparent so that only the layout's own drawing shows; if
        // dialog is still null, nothing changes here.
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogAlertNewBinding.inflate(layoutInflater)
        // Defaults match those of newInstance: no icon, an empty message and request key, an OK
        // button, grass colour for both buttons and no all-caps.
        var icon: Icon? = null
        var message = ""
        var requestKey = ""
        var positiveButton = "OK"
        // This holds a colour resource id, resolved later through ContextCompat.getColor, so a raw
        // colour value passed here would not resolve.
        @ColorRes var positiveButtonColor: Int = R.color.grass
        var fallbackButton = ""
        @ColorRes var fallbackButtonColor: Int = R.color.grass
        var buttonCaps: Boolean = false

        val args = arguments
        if (args != null) {
            icon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("icon", Icon::class.java)
            } else {
                @Suppress("DEPRECATION") // for deprecated code
                args.getSerializable("icon") as? Icon
            }
            message = args.getString("message", "")
            // If the argument is missing, the empty string is still used as the result key.
            requestKey = args.getString("requestKey", "")
            positiveButton = args.getString("positiveButtonText", "OK")
            positiveButtonColor = args.getInt("positiveButtonColor", R.color.grass)
            fallbackButton = args.getString("negativeButtonText", "")
            fallbackButtonColor = args.getInt("negativeButtonColor", R.color.grass)
            buttonCaps = args.getBoolean("buttonCaps", false)
        }

        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setView(binding.root)
        // null and NONE leave the layout's image as it is; each other icon loads its drawable with
        // the activity theme.
        when (icon) {
            null, Icon.NONE -> {}
            Icon.SUCCESS -> binding.imageViewIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.success_illustration_alertdialog, requireActivity().theme))
            Icon.ERROR -> binding.imageViewIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.error_illustration_alertdialog, requireActivity().theme))
            Icon.ALERT -> binding.imageViewIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_attention_icon_orange, requireActivity().theme))
        }

        binding.buttonOK.isAllCaps = buttonCaps
        binding.buttonCancel.isAllCaps = buttonCaps
        // The message is parsed as legacy HTML, so markup is rendered and plain text shows
        // unchanged.
        binding.textViewMessage.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.buttonOK.setTextColor(ContextCompat.getColor(requireContext(), positiveButtonColor))
        binding.buttonCancel.setTextColor(ContextCompat.getColor(requireContext(), fallbackButtonColor))
        binding.buttonOK.text = positiveButton
        // The cancel button is made visible only when a label is given, and otherwise keeps the
        // layout's visibility.
        if (fallbackButton.isNotEmpty()) {
            binding.buttonCancel.visibility = View.VISIBLE
            binding.buttonCancel.text = fallbackButton
            binding.buttonCancel.setOnClickListener {
                dismiss()
            }
        }
        binding.buttonOK.setOnClickListener {
            // setFragmentResult delivers to the parent fragment manager's listener for requestKey,
            // and it runs before dismiss while the fragment is still attached.
            setFragmentResult(requestKey, bundleOf(BusinessAlertConstants.ACTION to BusinessAlertConstants.ACTION_CONFIRM))
            dismiss()
        }

        return alertDialog.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(
            icon: Icon,
            message: String,
            requestKey: String,
            positiveButton: String = "OK",
            positiveButtonColor: Int = R.color.grass,
            fallbackButton: String = "",
            fallbackButtonColor: Int = R.color.grass,
            buttonCaps: Boolean = false
        ): BusinessAlertDialogNew {

            // The fragment has only the empty constructor, so all of its settings live in the
            // arguments bundle.
            val badn = BusinessAlertDialogNew()
            val args = Bundle()

            args.putSerializable("icon", icon)
            args.putString("message", message)
            args.putString("requestKey", requestKey)
            args.putString("positiveButtonText", positiveButton)
            args.putInt("positiveButtonColor", positiveButtonColor)
            args.putString("negativeButtonText", fallbackButton)
            args.putInt("negativeButtonColor", fallbackButtonColor)
            args.putBoolean("buttonCaps", buttonCaps)
            badn.arguments = args

            return badn
        }
    }
}
