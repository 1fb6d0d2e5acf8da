/*
 * Classifies a response by its error code and message: code 0 with message "Ok." is success, codes
 * 8, 2 and 3 mean session expired, 2 and 3 also mean reinstall, and MaintenanceError's four codes
 * mean maintenance.
 */
package com.alvobex.dsk_smart_business.data.remote.utils

import com.alvobex.dsk_smart_business.data.remote.model.IResponse
import com.alvobex.dsk_smart_business.main.MaintenanceError

object ResponseUtils {

    private const val CODE_NO_LONGER_SUBSCRIBED = 3
    private const val CODE_RENEW_ACTIVATION = 2
    private const val CODE_SESSION_EXPIRED = 8
    private const val CODE_OK = 0
    private const val MESSAGE_OK = "Ok."

    /**
     * Must match the branches of ResponseHelper.updateStateFlowMaintenance, which sends an event
     * only for these codes.
     */
    private val maintenanceCodes = listOf(
        MaintenanceError.MAINTENANCE.code,
        MaintenanceError.INCIDENT.code,
        MaintenanceError.EURO_BEFORE.code,
        MaintenanceError.EURO_AFTER.code
    )

    /**
     * Both parts must match, so code 0 with any other message is not OK.
     */
    fun isResponseOK(response: IResponse) =
        response.error.code == CODE_OK && response.error.message == MESSAGE_OK

    fun isSessionExpired(response: IResponse) =
        CODE_SESSION_EXPIRED == response.error.code
                || CODE_RENEW_ACTIVATION == response.error.code
                || CODE_NO_LONGER_SUBSCRIBED == response.error.code

    fun isReinstall(response: IResponse) = CODE_RENEW_ACTIVATION == response.error.code
            || CODE_NO_LONGER_SUBSCRIBED == response.error.code

    fun isMaintenance(response: IResponse) = response.error.code in maintenanceCodes
}
