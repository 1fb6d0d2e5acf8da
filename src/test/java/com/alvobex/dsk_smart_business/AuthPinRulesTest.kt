/*
 * Tests the PIN rules at two levels. PinHelper's checks are run on fixed strings, and the
 * activation view model is fed single digits as the keypad would, with its error and state flows
 * read after each PIN. The order matters: rejected PINs keep the state at START, a valid PIN moves
 * it to CONFIRM, and a mismatched confirmation stays in CONFIRM.
 */
package com.alvobex.dsk_smart_business

import com.alvobex.dsk_smart_business.data.local.PinActivateState
import com.alvobex.dsk_smart_business.data.remote.RetrofitInstance
import com.alvobex.dsk_smart_business.data.remote.client.PinRegisterApi
import com.alvobex.dsk_smart_business.data.remote.client.PinRegisterClient
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.presenter.ActivatePinViewModel
import com.alvobex.dsk_smart_business.utils.PinHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The PIN rules: no six equal digits, no run up or down, and the confirmation must match. */
@RunWith(RobolectricTestRunner::class)
class AuthPinRulesTest {

    @Test
    fun pinHelperFindsSameAndConsecutiveDigits() {
        assertTrue(PinHelper.isSamePinDigits("777777"))
        assertFalse(PinHelper.isSamePinDigits("777771"))
        assertTrue(PinHelper.isAscendingOrDescending("345678"))
        assertTrue(PinHelper.isAscendingOrDescending("987654"))
        // The run 8, 9, 0 wraps past 9 and 135790 steps by two; neither may count as ascending.
        assertFalse(PinHelper.isAscendingOrDescending("890123"))
        assertFalse(PinHelper.isAscendingOrDescending("135790"))
    }

    @Test
    fun activationRejectsWeakPinsAndAMismatchedConfirmation() {
        // Built without a screen, so only the model's state flows are observed.
        val model = ActivatePinViewModel(
            PinRegisterClient(RetrofitInstance.api.create(PinRegisterApi::class.java)),
            BusinessApplication.appContainer.prefsDefault!!
        )
        // One addNumber call per character, as keypad presses would make them; the model itself
        // decides when a PIN is complete.
        fun enter(pin: String) = pin.forEach { model.addNumber(it.toString()) }

        enter("444444")
        assertEquals(R.string.pin_same_digits, model.stateFlowError.value)
        enter("123456")
        assertEquals(R.string.pin_consecutive, model.stateFlowError.value)
        // Both rejections leave the state at START, so each new group of digits is taken as a
        // fresh first entry.
        assertEquals(PinActivateState.START, model.pinStateFlow.value)

        enter("135790")
        assertEquals(PinActivateState.CONFIRM, model.pinStateFlow.value)
        enter("135791")
        // A wrong confirmation clears the typed digits but stays in CONFIRM, so only the
        // confirmation has to be retyped, not the first PIN.
        assertEquals(R.string.pin_mismatch, model.stateFlowError.value)
        assertEquals("", model.pinCodeStateFlow.value)
        assertEquals(PinActivateState.CONFIRM, model.pinStateFlow.value)
    }
}
