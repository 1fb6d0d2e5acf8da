/*
 * Mirrors the view model's disable-buttons flag onto the fragment: true disables the amount and
 * description layouts and the buttons, and false enables all three.
 */
package com.alvobex.dsk_smart_business.screen

class ButtonsStateCollector(
    private val fragment: MyAccountsFragment
) {
    suspend fun collectFlow() {
        fragment.mViewModel.stateFlowDisableButtons.collect {
            if (it) {
                fragment.disableAmountLayout()
                fragment.disableDescriptionLayout()
                fragment.disableButtons()
            } else {
                fragment.enableAmountLayout()
                fragment.enableDescriptionLayout()
                fragment.enableButtons()
            }
        }
    }
}
