package com.alvobex.dsk_smart_business;

/**
 * The rate tab chosen on the exchange screen: the fixing, the cash or the cashless rates.
 */
public enum CurrenciesTabState {
    FIXING,
    CASH,
    CASHLESS
}
