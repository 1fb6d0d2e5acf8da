/*
 * Holds string keys for single transfer actions, signing results and dialogs. The signing and
 * error values match those in BulkTransfersConstants, so a result key reads the same in either
 * flow.
 */
package com.alvobex.dsk_smart_business.data.local

object ExecuteTransferConstants {
    const val DELETE = "delete"
    const val EDIT = "edit"

    const val SIGN = "sign"
    const val SIGN_SEND = "signSend"
    const val PENDING = "pending"
    const val SIGN_SW = "signSW"
    const val SIGN_SEND_SW = "signSendSW"

    const val ERROR_SIGN = "errorSign"
    const val ERROR_SEND = "errorSend"

    const val DIALOG_DELETE = "dialogDelete"
    const val DIALOG_EXECUTE_DATE_PICKER = "dialogExecuteDatePicker"
    const val DIALOG_TRANSFER_DETAILS = "dialogTransferDetails"
    const val DIALOG_TRANSFER_SAVED = "dialogTransferSaved"
}
