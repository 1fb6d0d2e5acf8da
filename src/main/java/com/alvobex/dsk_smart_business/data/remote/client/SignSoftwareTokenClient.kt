/*
 * Wraps SignSoftwareTokenApi, forwarding each call unchanged and returning its raw Response. The
 * methods here take the UUID or ID first and the device type last, which is the reverse of the
 * API's parameter order, so each body reorders the arguments.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.SoftwareTokenCheckStatusModel
import com.alvobex.dsk_smart_business.data.remote.model.SoftwareTokenProcessAuthorizationModel
import com.alvobex.dsk_smart_business.data.remote.model.SoftwareTokenSendPaymentOrdersModel
import com.alvobex.dsk_smart_business.data.remote.model.SoftwareTokenSignPaymentOrdersModel
import retrofit2.Response

class SignSoftwareTokenClient(
    private val mApi: SignSoftwareTokenApi
) {
    suspend fun postSoftwareTokenCheckStatus(
        uuid: String?,
        deviceType: String?
    ): Response<SoftwareTokenCheckStatusModel> {
        // Puts the device type back in first position for the API. Because both values are
        // strings, passing them in client order would compile and silently send the UUID as
        // DeviceType.
        return mApi.postSoftwareTokenCheckStatus(deviceType, uuid)
    }

    suspend fun postSoftwareProcessAuthorization(
        uuid: String?,
        expDate: String?,
        deviceType: String?
    ): Response<SoftwareTokenProcessAuthorizationModel> {
        // expDate stays last in the API call, after the UUID.
        return mApi.postSoftwareProcessAuthorization(deviceType, uuid, expDate)
    }

    suspend fun postSoftwareSignPaymentOrders(
        uuid: String?,
        deviceType: String?
    ): Response<SoftwareTokenSignPaymentOrdersModel> {
        return mApi.postSoftwareSignPaymentOrders(deviceType, uuid)
    }

    suspend fun postSendPaymentOrders(
        id: String?,
        deviceType: String?
    ): Response<SoftwareTokenSendPaymentOrdersModel> {
        return mApi.postSendPaymentOrders(deviceType, id)
    }
}
