package com.alvobex.dsk_smart_business.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import kotlinx.coroutines.delay

fun hideKeyboard(fragment: Fragment) {
    fragment.hideKeyboard()
}

/**
 * Hides the soft keyboard from the window of the focused view, or of the fragment's view when
 * nothing has focus.
 */
@JvmName("hideKeyboardOfFragment")
fun Fragment.hideKeyboard() {
    (activity?.currentFocus ?: view)?.hideKeyboard()
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

suspend fun showKeyboard(editText: EditText) {
    editText.showKeyboard()
}

/**
 * Focuses the field and shows the soft keyboard for it after a short wait, so the field is laid
 * out and focused when the keyboard is asked for.
 */
@JvmName("showKeyboardOfEditText")
suspend fun EditText.showKeyboard() {
    requestFocus()
    delay(200)
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}
