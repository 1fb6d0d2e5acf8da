package com.alvobex.dsk_smart_business.screen

/**
 * Bundle key for the payment argument; must match on both sides.
 */
private const val ARG_PARAM_PAYMENT = "argParamPayment"
