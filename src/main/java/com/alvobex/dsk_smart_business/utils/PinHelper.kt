/*
 * Detects trivial PIN strings: every character equal, or a run stepping by exactly one character
 * code up or down.
 */
package com.alvobex.dsk_smart_business.utils

object PinHelper {

    fun isSamePinDigits(pinEntered: String): Boolean {
        // An empty string throws here; "1111" returns true and "1121" false.
        val pinFirstDigit = pinEntered[0]
        (1 until pinEntered.length).forEach {

            val pinDigit = pinEntered[it]
            if (pinDigit != pinFirstDigit) {
                return false
            }
        }

        return true
    }

    fun isAscendingOrDescending(pinEntered: String): Boolean {
        var equals = false

        var nextDigit = pinEntered[0]
        for (index in 1 until pinEntered.length) {
            val integer = pinEntered[index]
            // Char arithmetic compares character codes: "1234" reaches the last index and sets
            // equals, while "9012" breaks since '9' + 1 is ':'.
            if (integer == nextDigit + 1) {
                if (index == pinEntered.length - 1) {
                    equals = true
                }
                nextDigit = integer
            } else {
                break
            }
        }

        // Resets for the descending pass, e.g. "4321"; a one-character PIN skips both loops and
        // returns false.
        nextDigit = pinEntered[0]
        for (index in 1 until pinEntered.length) {
            val integer = pinEntered[index]
            if (integer == nextDigit - 1) {
                if (index == pinEntered.length - 1) {
                    equals = true
                }
                nextDigit = integer
            } else {
                break
            }
        }

        return equals
    }

}
