/*
 * A reply that carries only the shared error object; as a plain class it gets no generated equals
 * or copy.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BulkAuthProcessModel(
    @field:SerializedName("error")
    override var error: Error = Error()
) : IResponse
