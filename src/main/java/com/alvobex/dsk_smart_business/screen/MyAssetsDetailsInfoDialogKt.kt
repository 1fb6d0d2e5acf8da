package com.alvobex.dsk_smart_business.screen

/**
 * Bundle key; the same string must be used to write and read the argument.
 */
private const val ARG_PARAM_KEY = "paramKey"
