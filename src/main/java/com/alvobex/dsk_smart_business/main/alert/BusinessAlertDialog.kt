/*
 * Shows an AlertDialog with a custom layout: an optional illustration, a main message, up to two
 * extra lines and the builder's own positive and negative buttons. The companion newInstance packs
 * the texts and icon into the arguments, and onCreateDialog reads them back. The click listeners
 * arrive through a secondary constructor and are kept only in fields. The view binding is created
 * in onCreateDialog and cleared in onDestroyView.
 */
package com.alvobex.dsk_smart_business.main.alert

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.databinding.DialogAlertBinding

class BusinessAlertDialog() : DialogFragment() {

    /**
     * These are passed straight to the builder's buttons; with a null listener a click only
     * dismisses the dialog.
     */
    private var mListenerPositive: DialogInterface.OnClickListener? = null
    private var mListenerNegative: DialogInterface.OnClickListener? = null

    private var _binding: DialogAlertBinding? = null
    /**
     * Non-null accessor for _binding, valid only between onCreateDialog and onDestroyView; it
     * throws outside that span.
     */
    private val binding get() = _binding!!

    constructor(
        listenerPositive: DialogInterface.OnClickListener?,
        listenerNegative: DialogInterface.OnClickListener?
    ) : this() {
        mListenerPositive = listenerPositive
        mListenerNegative = listenerNegative
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogAlertBinding.inflate(layoutInflater)
        // Defaults apply when no arguments are set: an empty main message, no extra lines, an OK
        // positive button and an empty negative label.
        var messageSecond = ""
        var messageThird = ""
        var negativeButtonText = ""
        var positiveButtonText = "OK"
        var message: String? = ""
        var icon: Icon? = null
        val args = arguments
        if (args != null) {
            // From API 33 the typed getSerializable overload is used, and older versions use the
            // deprecated call with a safe cast, so a missing or wrong value becomes null. The
            // literal "icon" matches BusinessAlertConstants.ICON, which newInstance writes.
            icon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("icon", Icon::class.java)
            } else {
                @Suppress("DEPRECATION") // for deprecated code
                args.getSerializable("icon") as? Icon
            }
            // This is null if the key is absent, which leaves the main text empty.
            message = args.getString(BusinessAlertConstants.MESSAGE)
            messageSecond = args.getString(BusinessAlertConstants.MESSAGE_SECOND, "")
            messageThird = args.getString(BusinessAlertConstants.MESSAGE_THIRD, "")
            positiveButtonText = args.getString(BusinessAlertConstants.POSITIVE_BUTTON_TEXT, "OK")
            negativeButtonText = args.getString(BusinessAlertConstants.NEGATIVE_BUTTON_TEXT, "")
        }
        val alertDialog =
            AlertDialog.Builder(requireContext())
        alertDialog.setView(binding.root)

        // null and NONE leave the layout's image untouched, and each other icon loads its drawable
        // with the activity theme.
        when (icon) {
            null, Icon.NONE -> {}
            Icon.SUCCESS -> binding.imageViewAlert.setImageDrawable(
                ResourcesCompat.getDrawable(
                    this.resources,
                    R.drawable.success_illustration_alertdialog,
                    requireActivity().theme
                )
            )

            Icon.ERROR -> binding.imageViewAlert.setImageDrawable(
                ResourcesCompat.getDrawable(
                    this.resources,
                    R.drawable.error_illustration_alertdialog,
                    requireActivity().theme
                )
            )

            Icon.ALERT -> binding.imageViewAlert.setImageDrawable(
                ResourcesCompat.getDrawable(
                    this.resources,
                    R.drawable.ic_attention_icon_orange,
                    requireActivity().theme
                )
            )
        }
        binding.textViewMain.text = message
        // The second line is parsed as legacy HTML and the third is set as plain text; an empty
        // string hides its view.
        if (messageSecond.isNotEmpty()) {
            binding.textViewMore.text = HtmlCompat.fromHtml(messageSecond, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            binding.textViewMore.visibility = View.GONE
        }
        if (messageThird.isNotEmpty()) {
            binding.textViewMore2.text = messageThird
        } else {
            binding.textViewMore2.visibility = View.GONE
        }
        alertDialog.setPositiveButton(positiveButtonText, mListenerPositive)
        // The negative button is always set, but with the default empty label AlertDialog does not
        // show it.
        alertDialog.setNegativeButton(negativeButtonText, mListenerNegative)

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
            messageSecond: String = "",
            messageThird: String = "",
            positiveButtonText: String = "OK",
            positiveListener: DialogInterface.OnClickListener? = null,
            negativeButtonText: String = "",
            negativeListener: DialogInterface.OnClickListener? = null
        ): BusinessAlertDialog {

            // The listeners go through the constructor and everything else goes through the
            // arguments bundle.
            val badn = BusinessAlertDialog(positiveListener, negativeListener)
            val args = Bundle()

            args.putSerializable(BusinessAlertConstants.ICON, icon)
            args.putString(BusinessAlertConstants.MESSAGE, message)
            args.putString(BusinessAlertConstants.MESSAGE_SECOND, messageSecond)
            args.putString(BusinessAlertConstants.MESSAGE_THIRD, messageThird)
            args.putString(BusinessAlertConstants.POSITIVE_BUTTON_TEXT, positiveButtonText)
            args.putString(BusinessAlertConstants.NEGATIVE_BUTTON_TEXT, negativeButtonText)
            badn.arguments = args

            return badn
        }
    }
}
