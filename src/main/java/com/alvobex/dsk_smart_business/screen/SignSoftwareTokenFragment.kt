package com.alvobex.dsk_smart_business.screen

/**
 * The transfer id key has no counterpart among SignSmsFragment's keys.
 */
private const val ARG_PARAM_TRANSFER_ID = "ARG_PARAM_TRANSFER_ID"
private const val ARG_PARAM_TRANSFER_EXP_DATE = "ARG_PARAM_TRANSFER_EXP_DATE"
private const val ARG_PARAM_TRANSFER_AUTH_UUID = "ARG_PARAM_TRANSFER_AUTH_UUID"
private const val ARG_PARAM_PAYMENT = "argParamPayment"
private const val ARG_PARAM_SEND_AFTER_SIGN = "ARG_PARAM_SEND_AFTER_SIGN"
