/*
 * Forwards each bulk payment call to BulkRequestAuthApi with its arguments in the same order and
 * returns the Response unchanged. Parameter names here differ from the interface's, but position
 * alone decides which form field each value fills. No status or body checks happen at this level.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.BulkAuthProcessModel
import com.alvobex.dsk_smart_business.data.remote.model.BulkModelSignSend
import com.alvobex.dsk_smart_business.data.remote.model.BulkRequestAuthModel
import org.json.JSONArray
import retrofit2.Response

class BulkRequestAuthClient (private val mApi: BulkRequestAuthApi) {
    suspend fun postBulkRequestAuth(
        deviceType: String,
        array: JSONArray,
        target: String
    ): Response<BulkRequestAuthModel> {
        return mApi.postBulkRequestAuth(deviceType, array, target)
    }

    /**
     * The six arguments map by position to DeviceType, payments, requestAuthorizationUUID,
     * requestAuthorizationExpireDate, Response and PINCodePlain.
     */
    suspend fun postBulkAuthorizationProcess(
        deviceType: String,
        array: JSONArray,
        requestAuthorizationUUID: String,
        requestAuthorizationExpireDate: String,
        response: String,
        pinCode: String,
        ): Response<BulkAuthProcessModel> {
        return mApi.postBulkAuthorizationProcess(deviceType, array, requestAuthorizationUUID,
            requestAuthorizationExpireDate, response, pinCode)
    }

    suspend fun postBulkOrderSend(
        deviceType: String,
        array: JSONArray,
    ): Response<BulkModelSignSend> {
        return mApi.postBulkOrderSend(deviceType, array)
    }

    /**
     * The UUID given here fills requestAuthorizationUUID; no expiry date or PIN is sent.
     */
    suspend fun postBulkOrderSign(
        deviceType: String,
        array: JSONArray,
        requestAuthorizationUUID: String
        ): Response<BulkModelSignSend> {
            return mApi.postBulkOrderSign(deviceType, array, requestAuthorizationUUID)
    }



}
