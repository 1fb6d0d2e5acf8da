/*
 * Shows an asset's details as a list of rows: read-only text rows, one row whose value can be
 * renamed in place, and divider rows, each chosen by the item's type. The rename row switches
 * between display mode and an edit form according to adapter-wide flags; the form validates the
 * name, caps it at 40 characters and passes the trimmed result to onRenameSave. Every state change
 * is redrawn by rebinding position 0, so the rename row must sit first in the list. After a save,
 * the owner calls setRenameButtonsActive to show or hide progress and setRenameSuccess to write
 * the new name back and leave edit mode.
 */
package com.alvobex.dsk_smart_business.screen

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.assets.AssetDetailsInputItem
import com.alvobex.dsk_smart_business.data.local.assets.AssetDetailsRowTypes
import com.alvobex.dsk_smart_business.data.local.assets.AssetDetailsTextItem
import com.alvobex.dsk_smart_business.data.local.assets.DetailsItem
import com.alvobex.dsk_smart_business.utils.closeKeyboardAndClearFocus
import com.alvobex.dsk_smart_business.utils.hideKeyboard
import com.alvobex.dsk_smart_business.utils.setClearButton
import com.alvobex.dsk_smart_business.utils.setOnClickListenerDebounced
import com.alvobex.dsk_smart_business.utils.showKeyboard

import kotlinx.coroutines.launch

/**
 * onCopyIban receives the value of a copyable text row when it is tapped; onRenameSave receives
 * the trimmed new name once it passes validation. Both are optional, and a null callback makes the
 * tap do nothing.
 */
class MyAssetsDetailsInfoDialogRecyclerAdapter(
    private var mListData: List<DetailsItem>,
    public var onCopyIban: ((id: String) -> Unit)? = null,
    public var onRenameSave: ((text: String) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each item's type is an AssetDetailsRowTypes ordinal, which onCreateViewHolder uses to pick
     * the layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mListData[position].type
    }

    inner class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mName: TextView = view.findViewById(R.id.textViewDetailName)
        val mValue: TextView = view.findViewById(R.id.textViewDetailValue)
    }

    /**
     * Holds both halves of the rename row, the read-only value block and the edit form, and only
     * one is visible at a time. The two watcher fields remember which listeners this holder added,
     * so a rebind can remove them before adding new ones.
     */
    inner class InputViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        val mValueLayout: LinearLayout = v.findViewById(R.id.layoutTextValue)
        val mName: TextView = v.findViewById(R.id.textViewDetailName)
        val mValue: TextView = v.findViewById(R.id.textViewDetailValue)
        val mButtonEdit: ImageView = v.findViewById(R.id.buttonEdit)

        val mEditLayout: ConstraintLayout = v.findViewById(R.id.layoutEditText)
        val mEditText: EditText = v.findViewById(R.id.editTextAssetName)
        val mButtonSave: MaterialButton = v.findViewById(R.id.buttonSave)
        val mButtonSaveProgress: ProgressBar = v.findViewById(R.id.buttonSaveProgressBar)
        val mButtonCancel: Button = v.findViewById(R.id.buttonCancel)
        val mTextError: TextView = v.findViewById(R.id.textViewError)

        val mTextChars: TextView = v.findViewById(R.id.textChars)

        /**
         * Kept so the next bind of this recycled holder can detach it; otherwise watchers would
         * pile up on the same EditText and each keystroke would run once per past bind.
         */
        var beforeTextChangedListener: TextWatcher? = null
        var afterTextChangedListener: TextWatcher? = null

    }

    inner class DividerViewHolder(v: View) : RecyclerView.ViewHolder(v)


    /**
     * Any type other than Text or Input becomes a divider, so unknown types still render instead
     * of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AssetDetailsRowTypes.Text.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_asset_details_text, parent, false)
                TextViewHolder(view)
            }

            AssetDetailsRowTypes.Input.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_asset_details_input, parent, false)
                InputViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_asset_details_divider, parent, false)
                DividerViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    /**
     * The item is cast to the class matching the holder type, so each item's type value must agree
     * with its class or the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TextViewHolder) {
            val item = mListData[position] as AssetDetailsTextItem
            // Every branch sets the colour, the icon and the click listener, because recycled
            // holders keep whatever the previous row set.
            if (item.canCopy) {
                holder.mValue.setOnClickListener { onCopyIban?.invoke(item.value) }
                holder.mValue.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.widget_blue
                    )
                )
                holder.mValue.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.copy_iban_image,
                    0,
                    0,
                    0
                )
            } else {
                holder.mValue.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.primary_text_new
                    )
                )
                holder.mValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.mValue.setOnClickListener(null)
            }


            holder.mName.text = item.title
            holder.mValue.text = item.value
        } else if (holder is InputViewHolder) {
            val item = mListData[position] as AssetDetailsInputItem
            holder.mName.text = item.title
            holder.mValue.text = item.value

            // Edit mode rebuilds the whole form from adapter state: mTextToRename gives the text,
            // areButtonsEnabled chooses between normal and progress state, and listeners are
            // reattached on every bind.
            if (isEditEnabled) {
                holder.beforeTextChangedListener?.let {
                    holder.mEditText.removeTextChangedListener(
                        it
                    )
                }
                holder.beforeTextChangedListener = null
                holder.afterTextChangedListener?.let {
                    holder.mEditText.removeTextChangedListener(
                        it
                    )
                }
                holder.afterTextChangedListener = null

                // With buttons enabled the Save label and icon are white; otherwise they are made
                // transparent and the progress bar shows in their place. For example,
                // setRenameButtonsActive(false) rebinds row 0 into the transparent and progress
                // state with no click listener.
                if (areButtonsEnabled) {
                    holder.mButtonSave.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.primary_white_color
                        )
                    )
                    holder.mButtonSave.iconTint = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.primary_white_color
                        )
                    )
                    holder.mButtonSaveProgress.visibility = View.GONE
                    // The order matters: focus is cleared first, so the focus listener validates
                    // too; validation errors stop the save; then the form is locked so it can't be
                    // submitted twice before the owner answers.
                    holder.mButtonSave.setOnClickListenerDebounced {
                        holder.mEditText.closeKeyboardAndClearFocus()

                        //Validate Asset name
                        val hasInputError = showInputErrorIfAny(holder)
                        if (hasInputError) {
                            return@setOnClickListenerDebounced
                        }

                        // Removing the listener is what stops repeat saves. It comes back only
                        // when a later rebind runs with areButtonsEnabled true.
                        holder.mButtonSave.setOnClickListener(null)
                        holder.mEditText.isEnabled = false
                        holder.mButtonCancel.isEnabled = false

                        onRenameSave?.invoke(holder.mEditText.text.toString().trim())
                    }
                } else {
                    holder.mButtonSave.setTextColor(Color.TRANSPARENT)
                    holder.mButtonSave.iconTint = ColorStateList.valueOf(Color.TRANSPARENT)
                    holder.mButtonSaveProgress.visibility = View.VISIBLE
                    holder.mButtonSave.setOnClickListener(null)
                }

                holder.mButtonCancel.isEnabled = areButtonsEnabled
                holder.mEditText.isEnabled = areButtonsEnabled

                //Hide and show corresponding blocks
                holder.mEditLayout.visibility = View.VISIBLE
                holder.mValueLayout.visibility = View.GONE

                // The counter starts from mTextToRename, not from the EditText, because setText
                // below has not run yet.
                holder.mTextChars.text = holder.itemView.context.getString(
                    R.string.templates_rename_chars_count,
                    mTextToRename.length.toString(),
                    "40"
                )

                //Read modifiable value to EditText
                holder.mEditText.setText(mTextToRename)

                // Cancel drops the draft, leaves edit mode and rebinds row 0, which shows the
                // stored item value again. noNeedForFocusCheck is set first so the focus change
                // caused by leaving the field doesn't validate the discarded text.
                holder.mButtonCancel.setOnClickListenerDebounced {
                    noNeedForFocusCheck = true
                    isEditEnabled = false
                    mTextToRename = ""

                    //Clear error
                    clearInputError(holder, it)

                    //Clear focus
                    holder.mEditText.hideKeyboard()
                    holder.mEditText.setBackgroundResource(R.drawable.shape_input_rounded_24_green)

                    //Refresh value
                    notifyItemChanged(0)
                }

                //Set focus listener
                holder.mEditText.setOnFocusChangeListener { v, hasFocus ->
                    // Check if we need to skip fast validation due to procedural set focus to Edit field
                    // For eg: Cancel by button logic
                    if (noNeedForFocusCheck) {
                        noNeedForFocusCheck = false
                        return@setOnFocusChangeListener
                    }

                    // Gaining focus clears any old error and shows the active border. Losing focus
                    // runs validation, and the plain border is restored only if the name is valid,
                    // so an error border stays in place.
                    if (hasFocus) {
                        //Clear any input error
                        clearInputError(holder, v)

                        v.setBackgroundResource(R.drawable.shape_input_rounded_24_green)
                    } else {
                        //Clear any char limit error
                        clearCharLimitError(holder)

                        //Check name correctness
                        val hasInputError = showInputErrorIfAny(holder)

                        if (!hasInputError) {
                            v.setBackgroundResource(R.drawable.shape_input_rounded_24)
                        }
                    }
                }

                // Shared by both watchers in this bind: the first stores the text as it was before
                // each edit, and the second restores it when an edit goes over the limit.
                var textBeforeAdditional = ""

                //Set clear char button if necessary
                if (holder.mEditText.text.isNotEmpty()) {
                    holder.mEditText.setClearButton()
                }

                //Set beforeTextChanged listener
                holder.beforeTextChangedListener =
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                            textBeforeAdditional = s.toString()
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }
                    }
                // Added before the after-watcher, so textBeforeAdditional is recorded before
                // afterTextChanged reads it.
                holder.mEditText.addTextChangedListener(holder.beforeTextChangedListener)

                //Set afterTextChanged listener
                holder.afterTextChangedListener =
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // Updates the counter and checks the 40-character limit on every edit,
                        // then copies the result into mTextToRename so a rebind keeps the draft.
                        override fun afterTextChanged(s: Editable?) {
                            if (s != null) {
                                //Clear any error
                                clearInputError(holder, holder.mEditText)

                                //Set clear char button
                                holder.mEditText.setClearButton()

                                // Set char limit value
                                holder.mTextChars.text =
                                    holder.itemView.context.getString(
                                        R.string.templates_rename_chars_count,
                                        s.length.toString(),
                                        "40"
                                    )

                                // Check for char limit reached

                                if (s.toString().length > 40) {
                                    showCharLimitError(holder)

                                    holder.mEditText.setText(textBeforeAdditional)
                                    // setText moves the cursor to the start, so this puts it back
                                    // at the end.
                                    holder.mEditText.setSelection(holder.mEditText.text.length)
                                } else if (s.toString().length < 40) {
                                    clearCharLimitError(holder)
                                }

                                // Reads from the EditText rather than s, because s may be the
                                // rejected text that was just replaced.
                                mTextToRename = holder.mEditText.text.toString()
                            }
                        }
                    }
                holder.mEditText.addTextChangedListener(holder.afterTextChangedListener)

                // Puts the cursor after the restored text so typing continues at the end.
                holder.mEditText.setSelection(holder.mEditText.text.length)
            } else {
                // Display mode: shows the stored value and an edit button that starts editing from
                // it.
                holder.mName.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.primary_text_new
                    )
                )
                //Hide and show corresponding blocks
                holder.mEditLayout.visibility = View.GONE
                holder.mValueLayout.visibility = View.VISIBLE
                // Seeds the draft with the current value, then rebinds row 0 into the form. The
                // keyboard is requested through the view's lifecycle scope; if there is no
                // lifecycle owner, it is not shown.
                holder.mButtonEdit.setOnClickListener {
                    mTextToRename = item.value

                    isEditEnabled = true
                    notifyItemChanged(0)

                    holder.itemView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        holder.mEditText.showKeyboard()
                    }
                }
            }
        }
    }

    /**
     * Does nothing for a view that is not attached to a window. Otherwise it hides the message and
     * resets the label colour, but leaves the field border to its callers.
     */
    private fun clearInputError(holder: InputViewHolder, view: View) {
        if (!view.isAttachedToWindow) {
            return
        }
        if (holder.mTextError.isVisible) {
            holder.mTextError.visibility = View.GONE
        }

        holder.mName.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.primary_text_new
            )
        )
    }

    /**
     * Picks the border from focus: green while focused, plain otherwise. It also resets the label
     * and counter colours.
     */
    private fun clearCharLimitError(holder: InputViewHolder) {
        if (holder.mEditText.hasFocus()) {
            holder.mEditText.setBackgroundResource(R.drawable.shape_input_rounded_24_green)
        } else {
            holder.mEditText.setBackgroundResource(R.drawable.shape_input_rounded_24)
        }
        holder.mName.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.primary_text_new
            )
        )
        holder.mTextChars.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.pending_archive_iban
            )
        )
    }


    /**
     * Returns true and shows a message if the trimmed name is empty, or if it holds any character
     * outside the allowed set. Returns false otherwise, and in that case changes nothing on
     * screen.
     */
    private fun showInputErrorIfAny(holder: InputViewHolder): Boolean {
        val nameText = holder.mEditText.text.trim()
        if (nameText.isEmpty() && nameText.isBlank()) {
            showNameError(holder, R.string.my_assets_transactions_rename_error_empty)
            return true
        }
        // Allows Cyrillic and Latin letters, digits, space and the characters - % ( ) ? / . and ,.
        // The star also matches an empty string, but the empty check above has already returned by
        // then.
        val pattern =
            "^[АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЬЮЯабвгдежзийклмнопрстуфхцчшщъьюяa-zA-Z-%()?/., 0123456789]*\$"

        if (!Regex(pattern).matches(nameText)) {
            showNameError(holder, R.string.my_assets_transactions_rename_error_chars)
            return true
        }

        return false
    }

    /**
     * Shows the message and marks both the field border and the label with the error colour.
     */
    private fun showNameError(holder: InputViewHolder, errorStringResId: Int) {
        holder.mTextError.text = holder.itemView.context.getString(errorStringResId)
        holder.mTextError.visibility = View.VISIBLE
        holder.mEditText.setBackgroundResource(R.drawable.shape_input_rounded_24_error_white)

        holder.mName.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.colorAccentNew
            )
        )
    }

    /**
     * Unlike showNameError, this shows no message: it recolours the border, label and counter.
     */
    private fun showCharLimitError(holder: InputViewHolder) {
        holder.mEditText.setBackgroundResource(R.drawable.shape_input_rounded_24_error_white)

        holder.mName.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.colorAccentNew
            )
        )
        holder.mTextChars.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.colorAccentNew
            )
        )
    }

    /**
     * Shared by the whole adapter and not per row, because only the row at position 0 is edited.
     * When true, binding that row shows the form.
     */
    private var isEditEnabled = false
    /**
     * Set by Cancel to skip exactly one focus-change validation.
     */
    private var noNeedForFocusCheck = false
    /**
     * False while a save is in progress: the form is locked and the progress bar replaces the Save
     * label.
     */
    private var areButtonsEnabled = true

    /**
     * The draft name, kept here so rebinding position 0 restores what the user typed. Entering
     * edit mode fills it, and Cancel and a successful rename empty it.
     */
    private var mTextToRename: String = ""

    /**
     * Returns early when the state is unchanged, so repeated calls don't rebind.
     */
    fun setRenameButtonsActive(areActive: Boolean) {
        if (areActive == areButtonsEnabled) {
            return
        }
        areButtonsEnabled = areActive
        notifyItemChanged(0)
    }

    /**
     * Requires position 0 to hold an AssetDetailsInputItem. It replaces the list with a copy whose
     * first item has the new value, resets every rename flag and the draft, then rebinds row 0
     * into display mode.
     */
    fun setRenameSuccess(newName: String) {
        mListData = mListData.toMutableList().apply {
            val item = mListData[0] as AssetDetailsInputItem
            set(0, item.copy(value = newName))
        }
        areButtonsEnabled = true
        isEditEnabled = false
        mTextToRename = ""
        notifyItemChanged(0)
    }
}
