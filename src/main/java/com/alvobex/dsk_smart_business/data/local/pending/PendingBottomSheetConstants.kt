/*
 * Groups string keys for a bottom-sheet dialog tag, an action argument key and three action values
 * for accounts and templates.
 */
package com.alvobex.dsk_smart_business.data.local.pending

object PendingBottomSheetConstants {
    const val DIALOG_BOTTOM_SHEET = "dialogBottomSheet"
    const val ACTION = "ACTION"
    const val ACTION_MY_ACCOUNT = "actionMyAccounts"
    const val ACTION_DSK_ACCOUNT = "actionDSKAccounts"
    const val ACTION_TEMPLATES = "actionTemplates"

}
