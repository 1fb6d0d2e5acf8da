package com.alvobex.dsk_smart_business.screen

/**
 * Tag for the retry dialog. It is private to this file.
 */
private const val DIALOG_RETRY = "dialogRetry"
