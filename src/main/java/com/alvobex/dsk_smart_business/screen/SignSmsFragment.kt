package com.alvobex.dsk_smart_business.screen

private const val ARG_PARAM_PAYMENT = "argParamPayment"
private const val ARG_PARAM_TRANSFER_EXP_DATE = "ARG_PARAM_TRANSFER_EXP_DATE"
/**
 * The value equals ARG_PARAM_TRANSFER_AUTH_UUID in SignSoftwareTokenFragment despite the shorter
 * name.
 */
private const val ARG_PARAM_AUTH_UUID = "ARG_PARAM_TRANSFER_AUTH_UUID"
private const val ARG_PARAM_SEND_AFTER_SIGN = "ARG_PARAM_SEND_AFTER_SIGN"
private const val DIALOG_EMPTY_FIELD = "dialogEmptyField"
