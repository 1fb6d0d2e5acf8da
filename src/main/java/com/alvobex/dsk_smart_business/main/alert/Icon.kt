/*
 * Choices of illustration for the alert dialogs; NONE loads no drawable.
 */
package com.alvobex.dsk_smart_business.main.alert

enum class Icon { NONE, SUCCESS, ALERT, ERROR }
