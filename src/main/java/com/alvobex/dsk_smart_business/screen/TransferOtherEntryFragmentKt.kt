package com.alvobex.dsk_smart_business.screen

/** Maximum amount length */
private const val MAX_AMOUNT_LENGTH = 6
