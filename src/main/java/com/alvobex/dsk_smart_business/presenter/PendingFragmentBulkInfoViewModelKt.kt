/*
 * Private payment type names and a zero subtype, visible only here.
 */
package com.alvobex.dsk_smart_business.presenter

private const val TYPE_INTERNAL_SINGLE_CCY = "InternalSingleCCY"
private const val TYPE_INTERNAL_DOC_FX = "DocFX"
private const val SUBTYPE_ZERO = 0
