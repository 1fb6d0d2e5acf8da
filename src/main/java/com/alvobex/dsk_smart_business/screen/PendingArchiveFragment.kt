package com.alvobex.dsk_smart_business.screen

/**
 * Same tag as the literal used when the archive date picker is opened.
 */
private const val DIALOG_DATE_PICKER = "dialogDatePickerArchive"

/**
 * Same tag as the literal passed to onErrorAlert when an amount fails to parse.
 */
private const val DIALOG_ERROR = "dialogError"
