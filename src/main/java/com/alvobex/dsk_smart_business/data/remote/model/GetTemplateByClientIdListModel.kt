/*
 * Gson reply carrying an error block, a record count, and payment templates read from the JSON key
 * data.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class GetTemplateByClientIdListModel (
    @SerializedName("error")
    override var error: Error = Error(),

    @SerializedName("recordsNum")
    var recordsNum: Int = 0,

    @SerializedName("data")
    var listTemplates : List<PaymentTemplate> = listOf()
): IResponse
