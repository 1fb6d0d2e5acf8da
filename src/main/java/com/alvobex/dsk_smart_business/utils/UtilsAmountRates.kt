/*
 * Converts amounts between currencies using rate entries keyed by currency code, with empty
 * strings signalling a missing input or rate. calculateRate derives a rate relative to a base
 * currency picked from UserData, calculateAmount multiplies by it with two-decimal HALF_UP
 * rounding, and calculateLimitInEUR combines them with fixing rates to express an amount in EUR.
 */
package com.alvobex.dsk_smart_business.utils

import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.remote.model.CurrencyRatesForTransferModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap

const val STRING_EMPTY = ""

/**
 * Both strings must parse as BigDecimal; e.g. "10.005" times "1" rounds to 10.01 before
 * Format.number, and either one empty gives STRING_EMPTY.
 */
fun calculateAmount(amount: String, rate: String): String =
    if (amount.isNotEmpty() && rate.isNotEmpty()) {
        val amountResult = BigDecimal(amount).multiply(BigDecimal(rate))
            .setScale(2, RoundingMode.HALF_UP)
        Format.number(amountResult.toString())
    } else {
        STRING_EMPTY
    }

fun calculateRate(
    currencyFrom: String,
    currencyTo: String,
    rates: HashMap<String, CurrencyRatesForTransferModel.Rate>,
    byFixing: Boolean = false
): String {

    val defaultCurrency = if (UserData.euroAdopted == "Adopted") {
        "EUR"
    } else {
        "BGN"
    }

    return when {
        // From the base currency, the target's sell (or fixing) string is returned as is, without
        // rescaling; a missing entry gives STRING_EMPTY.
        currencyFrom == defaultCurrency && currencyTo != defaultCurrency -> {
            rates.get(currencyTo)?.let {
                if (byFixing) {
                    it.fixing
                } else {
                    it.sellRate
                }
            } ?: STRING_EMPTY
        }
        currencyFrom != defaultCurrency && currencyTo == defaultCurrency -> {
            rates.get(currencyFrom)?.let {
                val rate = if (byFixing) {
                    it.fixing
                } else {
                    it.buyRate
                }
                // Inverted to six decimals, e.g. a rate of 1.95583 gives 0.511292.
                BigDecimal("1").divide(BigDecimal(rate), 6, RoundingMode.HALF_UP)
                    .toString()
            } ?: STRING_EMPTY
        }
        // Neither side is the base: target sell over source buy, e.g. 2.0 / 1.6 = 1.250000; equal
        // currencies fall through to else and return empty.
        currencyFrom != currencyTo -> {
            rates.get(currencyTo)?.let { rateFor ->
                rates[currencyFrom]?.let { rateFrom ->
                    val calculatedRateFor = BigDecimal(
                        if (byFixing) {
                            rateFor.fixing
                        } else {
                            rateFor.sellRate
                        }
                    )
                    val calculatedRateFrom = BigDecimal(
                        if (byFixing) {
                            rateFrom.fixing
                        } else {
                            rateFrom.buyRate
                        }
                    )
                    calculatedRateFor.divide(calculatedRateFrom, 6, RoundingMode.HALF_UP)
                        .toString()
                } ?: STRING_EMPTY
            } ?: STRING_EMPTY
        }
        else -> {
            STRING_EMPTY
        }
    }
}

fun calculateLimitInEUR(
    amountInput: String,
    currency: String,
    rates: HashMap<String, CurrencyRatesForTransferModel.Rate>
): String {
    var amount = Format.removeSpaces(amountInput)

    when (currency) {
        "EUR" -> {}
        "BGN" -> {
            // Without an EUR entry the BGN amount is returned unconverted.
            rates["EUR"]?.let { euroRate ->
                val eurToBgnRate = BigDecimal("1").divide(
                    BigDecimal(euroRate.fixing), 6, RoundingMode.HALF_UP
                )

                val amountBN = BigDecimal(amount)
                // With fixing 1.95583 the factor is 0.511292, so 100 becomes 51.13.
                amount = amountBN.multiply(eurToBgnRate).setScale(2, RoundingMode.HALF_UP).toString()
            }
        }
        else -> {
            val fixingRate = calculateRate(
                currencyFrom = "EUR",
                currencyTo = currency,
                rates = rates,
                byFixing = true
            )

            // Only this branch goes through Format.number and can yield STRING_EMPTY on a missing
            // rate; when EUR is not the base, calculateRate uses its cross-rate branch.
            amount = calculateAmount(amount, fixingRate)
        }
    }

    return amount
}
