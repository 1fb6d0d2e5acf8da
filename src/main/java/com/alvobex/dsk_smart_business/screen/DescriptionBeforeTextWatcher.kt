/*
 * Saves the field's text into the shared reference just before every edit, so the previous content
 * is still available after the change; the other two callbacks are no-ops.
 */
package com.alvobex.dsk_smart_business.screen

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

class DescriptionBeforeTextWatcher(
    private val textBeforeDescription: Ref.ObjectRef<String>
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        this.textBeforeDescription.element = text.toString()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
