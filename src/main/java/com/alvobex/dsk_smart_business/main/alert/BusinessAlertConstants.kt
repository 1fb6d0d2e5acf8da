/*
 * Holds the string keys shared by the alert dialogs: names for particular dialogs, action values
 * returned in fragment results, and keys for the argument bundles.
 */
package com.alvobex.dsk_smart_business.main.alert

internal object BusinessAlertConstants {
    const val DIALOG_LOGOUT = "dialogLogOut"
    const val DIALOG_PIN = "pinAlert"
    const val DIALOG_NO_CONNECTION = "dialogNoConnection"
    const val DIALOG_ASSETS_FILTER = "dialogAssetsFilter"
    const val DIALOG_TRANSACTION_ERROR = "dialogTransactionError"
    const val DIALOG_ASSET_DETAILS_TRANSACTIONS = "dialogAssetDetailsTransactions"
    const val DIALOG_ASSET_DETAILS_WELCOME = "dialogAssetDetailsWelcome"
    const val DIALOG_RENAME = "dialogRename"

    /**
     * ACTION is the key in a result bundle, and BusinessAlertDialogNew puts ACTION_CONFIRM under
     * it when its OK button is clicked.
     */
    const val ACTION = "dialogAction"
    const val ACTION_CONFIRM = "actionConfirm"
    const val ACTION_SUCCESS = "actionSuccess"
    const val ACTION_CLOSE = "actionClose"
    const val ACTION_RETRY = "actionRetry"
    const val ACTION_ASSETS_FILTER_LAST_WEEK = "actionFilterLastWeek"
    const val ACTION_ASSETS_FILTER_LAST_MONTH = "actionFilterLastMonth"
    const val ACTION_ASSETS_FILTER_LAST_THREE_MONTHS = "actionFilterLastThreeMonths"
    const val ACTION_ASSETS_FILTER_LAST_TEN = "actionFilterLastTen"
    const val ACTION_ASSETS_FILTER_FROM_TO = "actionFilterFromTo"

    /**
     * These values must stay equal to the literal keys that BusinessAlertDialogNew reads and
     * writes, and to the literal "icon" that both dialogs read. Those places spell the strings out
     * instead of using these constants, so a renamed value would no longer match.
     */
    const val REQUEST_KEY = "requestKey"
    const val ICON = "icon"
    const val MESSAGE = "message"
    const val MESSAGE_SECOND = "messageSecond"
    const val MESSAGE_THIRD = "messageThird"
    const val CODE = "code"
    const val BUTTON_CAPS = "buttonCaps"
    const val POSITIVE_BUTTON_TEXT = "positiveButtonText"
    const val POSITIVE_BUTTON_COLOR = "positiveButtonColor"
    const val NEGATIVE_BUTTON_TEXT = "negativeButtonText"
    const val NEGATIVE_BUTTON_COLOR = "negativeButtonColor"
}
