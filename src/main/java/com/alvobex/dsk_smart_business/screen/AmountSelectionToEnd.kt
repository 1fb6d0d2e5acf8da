/*
 * Shows the keyboard for the amount field and moves its cursor to the end of the current text.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.utils.showKeyboard

class AmountSelectionToEnd(private val fragment: TransferOtherEntryFragment) {
    suspend fun execute() {
        fragment.binding.editTextAmount.showKeyboard()
        // Text length is the position after the last character, so a value of 12 places the caret
        // after "12", and an empty field gives 0.
        fragment.binding.editTextAmount.setSelection(
            fragment.binding.editTextAmount.text.length
        )
    }
}
