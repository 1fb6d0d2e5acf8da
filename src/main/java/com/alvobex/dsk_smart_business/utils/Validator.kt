/*
 * Validates identifiers by checksum: IBANs by the mod-97 remainder plus fixed-position tests for
 * specific kinds, ten-digit EGN strings by a weighted mod-11 sum and an encoded date, EIK strings
 * of nine or thirteen digits by mod-11 passes with fallback weights, and ten-digit ID strings by a
 * weighted mod-10 sum.
 */
package com.alvobex.dsk_smart_business.utils

import android.text.TextUtils
import java.time.YearMonth

fun isIbanValid(iban : String): Boolean {
    val pattern = "^[0-9A-Z]*$"
    if (!iban.matches(pattern.toRegex()))
        return false

    val ibanTrim = iban.trim()

    if (ibanTrim.length < 15 || ibanTrim.length > 34)
        return false

    // Moves the first four characters to the end before the remainder is computed.
    val newIban = ibanTrim.substring(4) + ibanTrim.substring(0, 4)

    // Mod-97 check computed digit by digit; letters expand to two digits (A = 10 ... Z = 35)
    var sum = 0
    for (c in newIban) {
        val digit = c.toString().toInt(36)
        // Reducing modulo 97 after each step keeps the sum small; the IBAN is valid only when the
        // final remainder is 1.
        sum = (if(digit >= 10) 100 else 10) * sum + digit
        sum %= 97
    }
    return sum == 1
}

/**
 * Each kind check calls isIbanValid first and && short-circuits, so the minimum length of 15 keeps
 * indexes 0 to 13 in range.
 */
fun isIbanBg(iban: String) = isIbanValid(iban) && iban[0] == 'B' && iban[1] == 'G'

fun isIbanDsk(iban: String) = isIbanValid(iban) && isIbanBg(iban) && iban[4] == 'S' && iban[5] == 'T'
        && iban[6] == 'S' && iban[7] == 'A'

fun isIbanBudget(iban: String) = isIbanValid(iban) && isIbanBg(iban) && (iban[12] == '3' || iban[12] == '8')

fun isIbanNAP(iban: String) = isIbanValid(iban) && isIbanBg(iban) && iban[12] == '8' && iban[13] == '0'

fun isIbanBNB(iban: String) = isIbanValid(iban) && isIbanBg(iban) && iban[4] == 'B' && iban[5] == 'N'
        && iban[6] == 'B' && iban[7] == 'G'

/**
 * Only tests that the first two characters are uppercase letters; strings shorter than two return
 * false before substring runs.
 */
fun isPotentialIban(iban: String) = iban.length > 1 && iban.substring(0, 2).matches("^[A-Z]*$".toRegex())

fun isEgnValid(egn: String): Boolean {
    if (!TextUtils.isDigitsOnly(egn) || egn.length != 10 || !isEgnDateValid(egn))
        return false

    val weights = arrayListOf(2, 4, 8, 5, 10, 9, 7, 3, 6)
    var sum = egn.toCharArray().dropLast(1).map { it.digitToInt() }
        .zip(weights) { a, b -> a * b }.sum()
    // This leaves the remainder mod 11, and 10 counts as check digit 0, e.g. a sum of 120 gives
    // 120 − 110 = 10, so 0.
    sum -= (sum / 11) * 11
    if (sum == 10)
        sum = 0

    return sum == egn.last().digitToInt()
}

private fun isEgnDateValid(egn: String):Boolean {
    val egnDate = egn.dropLast(4)   // 6 digits yymmdd
    val monthValidList = arrayListOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",
        "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32",
        "41", "42", "43", "44", "45", "46", "47", "48", "49", "50", "51", "52")

    // The month pair must be 01–12, 21–32 or 41–52; isEgnDateInRange decodes the offset.
    if (monthValidList.contains(egnDate.substring(2, 4)))
        return isEgnDateInRange(egnDate)

    return false
}

fun isEgnDateInRange(egnDate: String):Boolean {
    val dayStr = egnDate.drop(4)
    // Expects six digits, since toInt throws on anything else; a day of 0 or above 31 fails before
    // the month length is checked.
    if (dayStr.toInt() != 0 && dayStr.toInt() <= 31) {
        // Month offset encodes the century: +20 for 1800s, +40 for 2000s
        var yearStr = when(egnDate[2]) {
            '4', '5'-> "20"
            else -> "19"
        }
        yearStr = when(egnDate[2]) {
            '2', '3'-> "18"
            else -> yearStr
        }
        yearStr += egnDate.substring(0, 2)

        var monthStr = egnDate.substring(2, 4)
        // A first month digit of 2 or 4 gives month 0x, and 3 or 5 gives 1x, e.g. "054215" becomes
        // 2005-02, and February 2005 has 28 days, so day 15 passes.
        monthStr = when(egnDate[2]) {
            '4', '2'-> "0" + monthStr.last()
            else -> monthStr
        }
        monthStr = when(egnDate[2]) {
            '5', '3'-> "1" + monthStr.last()
            else -> monthStr
        }

        val date = YearMonth.of(yearStr.toInt(), monthStr.toInt())
        return date.lengthOfMonth() >= dayStr.toInt()
    }
    return false
}

fun isEikValid(eik: String): Boolean {
    if (!TextUtils.isDigitsOnly(eik) || (eik.length != 9 && eik.length != 13))
        return false

    val weights = arrayListOf(1, 2, 3, 4, 5, 6 , 7, 8)
    // zip stops at the shorter list, so for 13 digits only the first eight are weighted here.
    var sum = eik.toCharArray().dropLast(1).map { it.digitToInt() }
        .zip(weights) { a, b -> a * b }.sum()
    var controlNumber = sum % 11
    // A remainder of 10 is retried with the second weights; a second 10 becomes 0.
    if (controlNumber == 10) {
        val secondWeights = arrayListOf(3, 4, 5, 6, 7, 8, 9 , 10)
        sum = eik.toCharArray().dropLast(1).map { it.digitToInt() }
            .zip(secondWeights) { a, b -> a * b }.sum()
        controlNumber = sum % 11
        if (controlNumber == 10)
            controlNumber = 0
    }

    if (eik.length == 9)
        return controlNumber == eik.last().digitToInt()

    // 13-digit EIK: the 9th digit is checked first, then digits 9-12 against the last one
    if (controlNumber != eik.dropLast(4).last().digitToInt())
        return false

    val weights13D = arrayListOf(2, 7, 3, 5)
    // drop(8).dropLast(1) selects digits 9 to 12 for the four weights.
    sum = eik.toCharArray().drop(8).dropLast(1).map { it.digitToInt() }
        .zip(weights13D) { a, b -> a * b }.sum()
    controlNumber = sum % 11
    if (controlNumber == 10) {
        val secondWeights13D = arrayListOf(4, 9, 5, 7)
        sum = eik.toCharArray().drop(8).dropLast(1).map { it.digitToInt() }
            .zip(secondWeights13D) { a, b -> a * b }.sum()
        controlNumber = sum % 11
        if (controlNumber == 10)
            controlNumber = 0
    }

    return controlNumber == eik.last().digitToInt()
}

fun isIdValid(id: String): Boolean {
    if (!TextUtils.isDigitsOnly(id) || id.length != 10)
        return false

    val weights = arrayListOf(21, 19, 17, 13, 11, 9, 7, 3, 1)
    // Example: for 1000000001 only the first digit counts, 1 × 21 = 21 and 21 % 10 = 1, matching
    // the last digit.
    val controlNumber = id.toCharArray().dropLast(1).map { it.digitToInt() }
        .zip(weights) { a, b -> a * b }.sum() % 10
    return controlNumber == id.last().digitToInt()
}
