/*
 * Gson-mapped reply that carries only the shared error block.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

class ResponseModel (
    @SerializedName("error")
    override var error: Error = Error()
) : IResponse
