/*
 * Turns an EditText into an amount input, a regex-filtered input, a search box or a field with a
 * tappable clear icon, and holds regex patterns for recipient text. For amounts, an InputFilter
 * first rejects or rewrites each keystroke. A TextWatcher then normalizes the accepted text,
 * regroups it through Format.amountWithSpaces and updates a separate hint view that shows the
 * missing decimal digits. When the watcher rewrites the text it calls setText, which runs the
 * watcher again, so the hint and callback only run once the text is already formatted.
 * charsAllowance and setInputFilter each replace the whole filter array, so their filters do not
 * stack.
 */
package com.alvobex.dsk_smart_business.utils

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.alvobex.dsk_smart_business.R

/**
 * maxLength counts integer digits without grouping spaces; the input filter widens it to allow for
 * the spaces.
 */
fun EditText.setAsAmountField(
    hintView: TextView,
    maxLength: Int,
    funcAfterTextChanged: (Editable) -> Unit = {},
    funcBeforeTextChanged: () -> Unit = {}
) {
    addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // funcBeforeTextChanged runs on every pass, including passes that end in a rewrite,
            // while funcAfterTextChanged runs only on the final, unchanged pass.
            override fun afterTextChanged(s: Editable) {
                funcBeforeTextChanged()

                val cleanValue = Format.removeSpaces(s.toString())

                val enteredValue =
                    when {
                        // A run of two or more zeros, such as "00", empties the field.
                        cleanValue.matches(Regex("00+"))
                        -> ""
                        // Leading zeros are stripped unless the text is one digit then a dot:
                        // "007" becomes "7", and "00.5" becomes ".5" and then "0.5". The unescaped
                        // dot in this pattern matches any character.
                        !cleanValue.matches(Regex("^\\d\\.\\d*")) && cleanValue.matches(Regex("^0+\\d*.\\d*"))
                        -> cleanValue.replaceFirst(Regex("^0+(?!$)"), "").let { if (it.indexOf('.') == 0) "0$it" else it }
                        // More than two digits after the dot: the last character is deleted from
                        // the Editable itself, so "1.234" becomes "1.23".
                        cleanValue.contains(".") && cleanValue.indexOf(".") < cleanValue.length - 3
                        -> s.delete(s.length - 1, s.length).toString()
                        // A leading dot gets a zero, so ".5" becomes "0.5".
                        cleanValue.contains(".") && cleanValue.indexOf('.') == 0
                        -> "0$s"
                        // Integer-only input is cut to its first maxLength digits.
                        !cleanValue.contains(".") && cleanValue.length > maxLength
                        -> cleanValue.substring(0, maxLength)
                        // Keeps the first maxLength integer digits and the whole fraction, so with
                        // maxLength 3, "12345.6" becomes "123.6".
                        cleanValue.contains(".") &&
                            cleanValue.substring(0, cleanValue.indexOf('.')).length > maxLength
                        -> {
                            val beforeDomain = cleanValue.substring(0, maxLength)
                            val afterDomain = cleanValue.substring(cleanValue.indexOf('.'), cleanValue.length)
                            beforeDomain + afterDomain
                        }
                        else
                        -> cleanValue
                    }

                val amountToSet = Format.amountWithSpaces(enteredValue)

                // Comparing with the current text ends the loop, because setText re-enters this
                // method and the second pass finds nothing to change. The cursor is then put at
                // the end so typing continues after the last digit.
                if (amountToSet != s.toString()) {
                    setText(amountToSet)
                    setSelection(this@setAsAmountField.text.length)
                    return
                }

                updateAmountHint(hintView, s)

                funcAfterTextChanged(s)
            }

        }
    )
    setInputFilter(this, maxLength)
}

/**
 * Shows the decimal placeholder the text still lacks: "" and "12" give ".00", "12." gives "00",
 * "12.5" gives "0" and "12.50" gives an empty hint. Texts that fit none of these leave the hint as
 * it was.
 */
private fun updateAmountHint(hintView: TextView, s: Editable){

    if (s.isNotEmpty()) {
        if (s.last() == '.') {
            hintView.text = "00"
        } else if (s.length > 3 && s.toString().substring(s.length - 3).matches(Regex("\\.\\d\\d"))) {
            hintView.text = ""
        } else if (s.length > 2 && s.toString().substring(s.length - 2).matches(Regex("\\.\\d"))) {
            hintView.text = "0"
        } else if (!s.contains('.')) {
            hintView.text = ".00"
        }
    } else {
        hintView.text = ".00"
    }
}

/**
 * Replaces all filters with one that checks each insertion against the current text (dest).
 * Returning source accepts the insertion, "" drops it, and any other string is inserted in its
 * place. An insertion into an empty field is accepted unchecked.
 */
private fun setInputFilter(editText: EditText, maxLength: Int) {
    editText.filters = arrayOf(
        InputFilter { source, start, end, dest, dstart, dend ->

            var maxLengthForDecimal = maxLength

            val domain = if (dest.isNotEmpty()) {
                if (dest.contains(".")) {
                    dest.subSequence(0, dest.indexOf(".")).toString()
                } else {
                    dest.toString()
                }
            } else return@InputFilter source

            // Grouping spaces in the integer part take up extra characters
            when {
                // With maxLength 7, "1 234 567" is 9 characters, so the limit becomes 9.
                domain.length > 7 -> {
                    maxLengthForDecimal = maxLength + 2
                }
                domain.length > 3 -> {
                    maxLengthForDecimal = maxLength + 1
                }
            }

            when {
                dest.contains(".") -> {

                    val domainLength =
                        dest.subSequence(0, dest.indexOf('.')).toString().length

                    when {
                        // When the integer part is full, edits at or before that limit are
                        // rejected, so only the fraction can still change.
                        domainLength >= maxLengthForDecimal && dstart <= maxLengthForDecimal -> {
                            ""
                        }

                        // When a dot and two digits are already present, further typing after the
                        // dot is rejected.
                        dest.subSequence(dest.indexOf('.'), dest.length)
                            .toString().length == 3 && dstart > dest.indexOf('.') -> {
                            ""
                        }
                        else -> {
                            source
                        }
                    }
                }
                // At the limit without a dot, only a "." may still be typed.
                !dest.contains(".") && dest.length == maxLengthForDecimal && source != "." -> {
                    ""
                }
                // A zero is rejected when the field is just "0", or when it would lead a number
                // made only of digits 1 to 9. For example, with dest "15" a zero at dstart 0 is
                // dropped, while one at dstart 2 gives "150".
                source == "0" -> {
                    when {
                        dest.toString() == "0" -> {
                            ""
                        }
                        !dest.toString().matches(Regex("\\d*\\.\\d*")) &&
                            !dest.toString().matches(Regex("^[1-9]*$")) -> {
                            source
                        }
                        dstart == 0 -> {
                            when {
                                dest.isNotEmpty() -> ""
                                else -> source
                            }
                        }
                        else -> {
                            source
                        }
                    }
                }
                else -> {
                    when {
                        // A digit typed into a lone "0" replaces it: the text is set directly and
                        // the filter's own insertion is dropped, so "0" plus "5" gives "5".
                        dest.toString() == "0" && source.matches(Regex("\\d")) -> {
                            editText.setText(source)
                            editText.setSelection(1)
                            ""
                        }
                        // A dot typed at the start of the field is inserted as "0.".
                        source == "." && (dest.isEmpty() || dstart == 0) -> {
                            "0."
                        }
                        else -> {
                            source
                        }
                    }
                }
            }
        },
    )
}

/**
 * Clears the filters, then installs a single filter that keeps an inserted chunk only if the whole
 * chunk matches regex. A paste with one disallowed character is dropped entirely.
 */
fun EditText.charsAllowance(regex: Regex) {
    this.filters = arrayOf()
    this.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                if (regex.matches(source)) {
                    source
                } else {
                    ""
                }
            },
    )
}

/**
 * Forwards each non-null edit, shows the green background while focused and drops focus on the
 * Done key; losing focus restores the normal background through the focus listener. Returning
 * false leaves the Done action to its default handling.
 */
fun EditText.setAsSearchField(
        funcAfterTextChanged: (Editable) -> Unit
) {
    this.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        funcAfterTextChanged(s)
                    }
                }
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            }
    )
    this.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            this.setBackgroundResource(R.drawable.input_field_shape_green)
        } else {
            this.setBackgroundResource(R.drawable.input_field_shape)
        }

    }
    this.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE
        ) {
            this.clearFocus()
        }
        false
    }
}
/**
 * Focus is cleared first, then the soft keyboard is hidden for this view's window with the
 * HIDE_NOT_ALWAYS flag.
 */
fun EditText.closeKeyboardAndClearFocus() {
    this.clearFocus()
    val imm = this.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
    )
            as InputMethodManager
        imm.hideSoftInputFromWindow(
            this.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
        )
}

/**
 * Sets the icon once per call, so it follows the text only if this is called again after edits.
 * The touch handler's empty callback means a tap on the icon just clears the text.
 */
fun EditText.setClearButton() {
    if (this.text.length > 0) {
        this.onRightDrawableClicked {  }
        this.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.clear_text_icon, 0
        )
    } else {
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}

/**
 * Every touch in the right-hand strip of width totalPaddingRight (the drawable plus its padding)
 * is consumed, so it does not move the cursor. On ACTION_UP the callback runs before the text is
 * cleared, so it still sees the old text; other touches return false and reach the EditText.
 */
fun EditText.onRightDrawableClicked(onClicked: (editText: EditText) -> Unit) {
    this.setOnTouchListener { v, event ->
        var hasConsumed = false
        if (v is EditText) {
            if (event.x >= v.width - v.totalPaddingRight) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onClicked(this)
                    v.text.clear()
                }
                hasConsumed = true
            }
        }
        hasConsumed
    }
}

/**
 * With matches(), this is true when any character lies in the Unicode Cyrillic block U+0400 to
 * U+04FF.
 */
internal const val CYRILLIC_PATTERN = ".*[\\u0400-\\u04FF].*"

/**
 * Whole-string pattern of the listed Cyrillic letters, Latin letters, digits, a set of punctuation
 * and space.
 */
internal const val PATTERN_RECIPIENT_CYRILLIC =
    "[АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЬЮЯабвгдежзийклмнопрстуфхцчшщъьюяa-zA-Z0-9:;<=>?@!\\\"#%&\\'()*+,-.\\/{}\\\\" +
        " ]*$"

/**
 * Same letters and digits as above, with a narrower punctuation set.
 */
internal const val PATTERN_RECIPIENT_SEPA_CYRILLIC =
    "^[АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЬЮЯабвгдежзийклмнопрстуфхцчшщъьюя" +
        "a-zA-Z0-9\\/\\-\\?:().,\\'+ ]*$"

/**
 * Latin letters, digits, parentheses, hyphen, space, plus, slash, dot and colon only.
 */
internal const val PATTERN_RECIPIENT =
    "^[a-zA-Z0-9()\\- +\\/.:]*$"
