/*
 * Holds two file-private constants: a string key and a limit of 30.
 */
package com.alvobex.dsk_smart_business.screen

private const val DIALOG_TRANSFER_BUDGET_ERROR = "dialogTransferBudgetError"
private const val MAX_CHARS = 30
