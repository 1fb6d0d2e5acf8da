package com.alvobex.dsk_smart_business.screen

/**
 * Name used to identify the retry dialog.
 */
private const val DIALOG_RETRY = "dialogRetry"
