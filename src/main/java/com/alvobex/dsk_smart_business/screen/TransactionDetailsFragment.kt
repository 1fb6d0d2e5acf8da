package com.alvobex.dsk_smart_business.screen

/**
 * Bundle key; writer and reader must use the same string.
 */
private const val PARAM_TRANSACTION = "paramTransaction"
private const val PARAM_STATE = "paramState"
