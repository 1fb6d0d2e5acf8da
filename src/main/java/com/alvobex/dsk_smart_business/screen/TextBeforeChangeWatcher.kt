/*
 * Records the field's text as it was just before each edit into a shared Ref holder, which the
 * caller reads later. The other two callbacks do nothing.
 */
package com.alvobex.dsk_smart_business.screen

import android.text.Editable
import android.text.TextWatcher

import kotlin.jvm.internal.Ref

class TextBeforeChangeWatcher(
    private val textBefore: Ref.ObjectRef<String>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        textBefore.element = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
