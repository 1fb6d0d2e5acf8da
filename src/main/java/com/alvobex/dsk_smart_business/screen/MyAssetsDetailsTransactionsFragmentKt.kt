/*
 * File-private keys: one bundle argument name and one bottom sheet tag.
 */
package com.alvobex.dsk_smart_business.screen

private const val ARG_PARAM_ITEM = "ARG_PARAM_ITEM"
private const val BOTTOM_SHEET_FILTER = "filterBottomSheet"
