/*
 * Holds four file-private length limits: 10, 10, 9 and 13.
 */
package com.alvobex.dsk_smart_business.screen

private const val LIMIT_EGN = 10
private const val LIMIT_ID = 10
private const val LIMIT_EIK = 9
private const val LIMIT_EIK_EXT = 13
