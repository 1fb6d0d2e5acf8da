package com.alvobex.dsk_smart_business.presenter

private const val TYPE_INTERNAL_SINGLE_CCY = "InternalSingleCCY"
private const val TYPE_INTERNAL_DOC_FX = "DocFX"
/**
 * Private to this file, so only code here can use these values.
 */
private const val SUBTYPE_ZERO = 0
