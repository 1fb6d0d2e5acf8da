/*
 * Shows a message from its arguments in a themed dialog and, when a source view is given, moves
 * the dialog to sit just above that view. onCreateDialog builds the dialog and fills the text, and
 * onStart then sets the window's position and width. The source view is only a constructor field,
 * while the message is kept in the arguments.
 */
package com.alvobex.dsk_smart_business.main.alert

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.databinding.DialogInfoBinding
import com.alvobex.dsk_smart_business.utils.dpToPx

class InfoDialog(private val sourceView: View? = null) : DialogFragment() {

    private var _binding: DialogInfoBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogInfoBinding.inflate(layoutInflater, null, true)
        // A missing "message" argument gives an empty text.
        val text = arguments?.getString("message") ?: ""
        val builder = AlertDialog.Builder(requireContext(), R.style.InfoDialogTheme)
        builder.setView(binding.root)
        binding.textViewMain.text = text
        return builder.create()
    }

    /**
     * The window exists only after onCreateDialog, so positioning happens here, each time the
     * dialog starts.
     */
    override fun onStart() {
        super.onStart()
        setDialogPosition()
    }

    private fun setDialogPosition() {
        val activity = activity ?: return
        // A dialog the system re-creates has no source view and keeps the default position.
        val sourceView = sourceView ?: return

        val parentLocation = IntArray(2)
        // With no parent fragment view the array stays zero, so parentTop is 0.
        parentFragment?.view?.getLocationOnScreen(parentLocation)
        val parentTop = parentLocation[1]

        val location = IntArray(2)
        sourceView.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]

        val window = dialog!!.window!!
        window.setGravity(Gravity.TOP)
        val attributes = window.attributes

        val displayMetrics = activity.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels

        // Width makes the dialog's right edge line up with the source view's horizontal centre
        val offset = (screenWidth - (x + sourceView.width / 2)) * 2
        // Example: screenWidth 1080, x 700 and width 200 give a centre of 800, an offset of 560
        // and a width of 520.
        val customWidth = screenWidth - offset

        attributes.width = customWidth
        // This is the source view's screen y taken relative to the parent view's top, raised by 88
        // dp.
        attributes.y = y - parentTop - dpToPx(88f)

        // Assigning the attributes back applies the new width and y to the window.
        window.attributes = attributes
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until onCreateDialog inflates it again.
        _binding = null
    }

    companion object {
        /**
         * Use this factory so the view is set and the message is stored in the arguments.
         */
        fun newInstance(view: View, message: String): InfoDialog =
            InfoDialog(view).apply {
                arguments = Bundle().apply {
                    putString("message", message)
                }
            }
    }
}
