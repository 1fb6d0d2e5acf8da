package com.alvobex.dsk_smart_business.screen

private const val DIALOG_SIGN_SUCCESS = "dialogSignSuccess"
private const val DIALOG_SEND_SUCCESS = "dialogSendSuccess"
private const val DIALOG_ERROR = "dialogError"

/**
 * Top-level mutable state, shared by every user within the module rather than held per fragment
 * instance.
 */
internal var canIDelete = false
internal var mMode = ""
internal var mPaymentId = ""
