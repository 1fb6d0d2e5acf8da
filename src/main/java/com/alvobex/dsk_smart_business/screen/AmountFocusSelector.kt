/*
 * Shows the keyboard on the amount field and puts the cursor after its last character.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.utils.showKeyboard

class AmountFocusSelector(private val fragment: TransferOtherEntryFragment) {
    suspend fun select() {
        fragment.binding.editTextAmount.showKeyboard()
        fragment.binding.editTextAmount.setSelection(fragment.binding.editTextAmount.text.length)
    }
}
