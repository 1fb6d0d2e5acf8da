/*
 * Renames a template in a dialog whose ViewModel is shared with the parent fragment. The field is
 * prefilled from that ViewModel, and on save the trimmed name is handed back to it. onCreateDialog
 * wires everything: a text watcher caps the length by reverting over-long edits, focus changes
 * switch the outline and run validation, and Save validates before passing the name on. Two error
 * states share the title colour: the character-limit state (red outline and counter) and the name
 * error (message plus red outline). Each state has its own show and clear helpers.
 */
package com.alvobex.dsk_smart_business.screen

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doBeforeTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.databinding.DialogTemplatesRenameBinding
import com.alvobex.dsk_smart_business.presenter.TemplatesListViewModel
import com.alvobex.dsk_smart_business.utils.closeKeyboardAndClearFocus
import com.alvobex.dsk_smart_business.utils.showKeyboard
import kotlinx.coroutines.launch

class TemplatesListRenameDialog : DialogFragment() {

    private var _binding: DialogTemplatesRenameBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment, so this dialog uses the same ViewModel instance as the screen
     * that opened it. It must therefore be shown as a child fragment, or requireParentFragment
     * fails.
     */
    private val mViewModel: TemplatesListViewModel by viewModels({ requireParentFragment() })

    companion object {
        private const val CHARS_MAX = 80

        fun newInstance() = TemplatesListRenameDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The window built in onCreateDialog already exists here. Making it transparent leaves the
        // inflated layout's own background as the only visible frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogTemplatesRenameBinding.inflate(layoutInflater)
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setView(binding.root)

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        // Gaining focus hides any error message and paints the focused outline. Losing focus
        // resets the limit colours and then validates, keeping the red outline set by
        // showNameError when the name is invalid.
        binding.editTextRename.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                clearInputError(v)
                v.setBackgroundResource(R.drawable.shape_input_rounded_24_green)
            } else {
                clearCharLimitError()
                val hasError = showInputErrorIfAny()
                if (!hasError) {
                    v.setBackgroundResource(R.drawable.shape_input_rounded_24)
                }
            }
        }

        binding.editTextRename.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.editTextRename.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // Done only clears focus, which sends validation through the focus listener above.
        // Returning false lets the default editor handling continue.
        binding.editTextRename.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.editTextRename.clearFocus()
            }
            false
        }
        // Remembered so that input past the limit can be reverted
        var textBeforeAdditional = ""
        // Runs before every edit, including edits made by setText, so it holds the text as it was
        // just before the change that afterTextChanged inspects.
        binding.editTextRename.doBeforeTextChanged { text, _, _, _ ->
            textBeforeAdditional = text.toString()
        }
        binding.editTextRename.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return

                clearInputError(binding.editTextRename)

                binding.textChars.text = getString(
                    R.string.templates_rename_chars_count,
                    s.length.toString(),
                    CHARS_MAX.toString()
                )

                // Example: at 80 characters, typing one more gives 81, so the limit colours show
                // and the 80-character text is restored with the cursor at its end. That setText
                // re-enters this watcher with length 80, which is neither above nor below the
                // limit, so the warning stays until the text drops under 80.
                if (s.toString().length > CHARS_MAX) {
                    showCharLimitError()

                    binding.editTextRename.setText(textBeforeAdditional)
                    binding.editTextRename.setSelection(binding.editTextRename.text.length)

                    return
                }

                if (s.toString().length < CHARS_MAX) {
                    clearCharLimitError()
                }
            }

        })

        binding.layoutMain.setOnClickListener {
            binding.editTextRename.closeKeyboardAndClearFocus()
        }

        // Closing the keyboard clears focus, which already validates through the focus listener.
        // This explicit check then decides whether the name is sent and the dialog dismissed; an
        // invalid name keeps the dialog open showing its error.
        binding.buttonSave.setOnClickListener {
            binding.editTextRename.closeKeyboardAndClearFocus()
            val hasError = showInputErrorIfAny()
            if (!hasError) {
                mViewModel.initRenameTemplate(
                    binding.editTextRename.text.toString().trim()
                )
                dismiss()
            }
        }

        binding.buttonCancel.setOnClickListener {
            dismiss()
        }

        binding.textChars.text = getString(
            R.string.templates_rename_chars, CHARS_MAX.toString()
        )

        // The watchers are already attached, so the prefilled name goes through the same length
        // check and counter update as typed text.
        binding.editTextRename.setText(mViewModel.getTemplateForEditName())

        binding.textChars.text = getString(
            R.string.templates_rename_chars_count,
            binding.editTextRename.length().toString(),
            CHARS_MAX.toString()
        )

        // Focuses the field as the dialog is built, so the focus listener shows the focused
        // outline and the keyboard opens for editing.
        lifecycleScope.launch {
            binding.editTextRename.requestFocus()
            binding.editTextRename.showKeyboard()
        }

        return alertDialogBuilder.create()
    }

    /**
     * Returns true after showing the first failing rule. An empty trimmed name is reported before
     * the character check, because the pattern's star would accept an empty string. Leading and
     * trailing spaces are ignored by both checks.
     */
    private fun showInputErrorIfAny(): Boolean {
        val text = binding.editTextRename.text.trim()

        if (text.isEmpty()) {
            showNameError(R.string.templates_rename_error_empty)
            return true
        }

        // Cyrillic and Latin letters, digits, space and a few punctuation marks
        val isTextValid = Regex("^[\u0410\u0411\u0412\u0413\u0414\u0415\u0416\u0417\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042c\u042e\u042f\u0430\u0431\u0432\u0433\u0434\u0435\u0436\u0437\u0438\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044a\u044c\u044e\u044fa-zA-Z-%()?/., 0123456789]*$").matches(text)
        if (!isTextValid) {
            showNameError(R.string.templates_rename_error_chars)
            return true
        }

        return false
    }

    private fun showCharLimitError() {
        binding.editTextRename.setBackgroundResource(R.drawable.shape_input_rounded_24_error)

        binding.textTemplateTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorAccentNew
            )
        )

        binding.textChars.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorAccentNew
            )
        )
    }

    /**
     * Picks the outline from the current focus, so clearing the limit state never gives a focused
     * field the unfocused look.
     */
    private fun clearCharLimitError() {
        if (binding.editTextRename.hasFocus()) {
            binding.editTextRename.setBackgroundResource(R.drawable.shape_input_rounded_24_green)
        } else {
            binding.editTextRename.setBackgroundResource(R.drawable.shape_input_rounded_24)
        }

        binding.textTemplateTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_new
            )
        )

        binding.textChars.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pending_archive_iban
            )
        )
    }

    private fun showNameError(titleError: Int) {
        binding.textViewError.text = getString(titleError)
        binding.textViewError.isVisible = true
        binding.editTextRename.setBackgroundResource(R.drawable.shape_input_rounded_24_error)

        binding.textTemplateTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorAccentNew
            )
        )
    }

    /**
     * Only acts while the field is attached and the message is showing. The outline is left for
     * the focus listener or a later helper to reset.
     */
    private fun clearInputError(view: View) {
        if (view.isAttachedToWindow && binding.textViewError.isVisible) {
            binding.textViewError.isVisible = false
            binding.textTemplateTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primary_text_new
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
