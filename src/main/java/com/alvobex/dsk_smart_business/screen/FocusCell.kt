package com.alvobex.dsk_smart_business.screen

import android.widget.EditText
import com.alvobex.dsk_smart_business.utils.showKeyboard
import kotlin.jvm.internal.Ref

/**
 * Takes the Ref box so the EditText held in it at call time is used.
 */
suspend fun focusCell(it: Ref.ObjectRef<EditText>) {
    it.element.showKeyboard()
    //  вызываем клавиатуру и ставим курсор в конец
    it.element.setSelection(it.element.text.length)
}
