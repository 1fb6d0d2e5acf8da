/*
 * Brings up the keyboard on the amount field and moves the cursor to the end of its text.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.utils.showKeyboard

internal suspend fun amountFieldCursorSetterSecond(fragment: MyAccountsFragment) {
    showKeyboard(fragment.binding.editTextAmount)
    // With text "125" the length is 3, so setSelection(3) places the cursor after the 5.
    fragment.binding.editTextAmount.setSelection(fragment.binding.editTextAmount.text.length)
}
