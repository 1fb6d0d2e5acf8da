/*
 * Shows the keyboard for the amount field, then puts the cursor after its last character.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.utils.showKeyboard

internal suspend fun amountFieldCursorSetter(fragment: MyAccountsFragment) {
    showKeyboard(fragment.binding.editTextAmount)
    fragment.binding.editTextAmount.setSelection(fragment.binding.editTextAmount.text.length)
}
