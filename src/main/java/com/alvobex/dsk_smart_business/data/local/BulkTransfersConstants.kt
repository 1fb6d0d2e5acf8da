/*
 * Holds bulk transfer action and error keys as compile-time string constants, so they can serve as
 * when branches.
 */
package com.alvobex.dsk_smart_business.data.local

object BulkTransfersConstants {
    const val GENERAL_ERROR = "generalError"

    const val SIGN = "sign"
    const val SEND = "send"
    const val SIGN_SEND = "signSend"
    const val PENDING = "pending"
    const val SIGN_SW = "signSW"
    const val SIGN_SEND_SW = "signSendSW"

    const val ERROR_SIGN = "errorSign"
    const val ERROR_SEND = "errorSend"

    const val ERROR_SWT = "errorSWT"
    const val ERROR_PROCESS_AUTH = "errorProcessAuth"
    const val ERROR_SMS = "errorSMS"

    /**
     * These two are subtype values under ERROR_SWT, and their values drop that prefix.
     */
    const val ERROR_SWT_processSigning = "processSigning"
    const val ERROR_SWT_signingError = "signingError"

    /**
     * These are bare numeric codes kept as strings, so compare them with strings.
     */
    const val ERROR_SMS_29007 = "29007"
    const val ERROR_SMS_29008 = "29008"
    const val ERROR_SMS_29009 = "29009"
    const val ERROR_SMS_29010 = "29010"
}
