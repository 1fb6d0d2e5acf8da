package com.alvobex.dsk_smart_business.screen

/**
 * Fragment tag for the delete confirmation dialog.
 */
private const val DIALOG_DELETE = "dialogDelete"
