/*
 * Thin pass-through over TemplatesListApi for templates: listing them for a represented company,
 * fetching a representative's status, deleting and renaming. Every argument is forwarded as is and
 * the raw Response is returned, so error handling and null checks fall to the caller.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.GetTemplateByClientIdListModel
import com.alvobex.dsk_smart_business.data.remote.model.RepresentativeStatusModel
import com.alvobex.dsk_smart_business.data.remote.model.ResponseModel
import retrofit2.Response

class TemplatesClient(private val mApi: TemplatesListApi) {
    /**
     * Named getTemplates, but it forwards to the API's POST endpoint.
     */
    suspend fun getTemplates(representedCompanyClientNumber: String?): Response<GetTemplateByClientIdListModel> {
        return mApi.postGetTemplates(representedCompanyClientNumber)
    }

    suspend fun getRepresentativeStatus(accountOwnerClientNumber: String?): Response<RepresentativeStatusModel> {
        return mApi.getRepresentativeStatus(accountOwnerClientNumber)
    }

    /**
     * Deleting needs the template creator's customer ID in addition to type, subtype and number,
     * while renaming identifies the template without it.
     */
    suspend fun postDeleteTemplate(
        representedCompany: String?,
        customerIdTemplate: String?,
        templateType: String?,
        templateSubtype: String?,
        templateNumber: String?
    ): Response<ResponseModel> {
        return mApi.postDeleteTemplate(
            representedCompany,
            customerIdTemplate,
            templateType,
            templateSubtype,
            templateNumber
        )
    }

    /**
     * newName comes last, after the fields that identify the template.
     */
    suspend fun postRenameTemplate(
        representedCompany: String?,
        templateType: String?,
        templateSubtype: String?,
        templateNumber: String?,
        newName: String?
    ): Response<ResponseModel> {
        return mApi.postRenameTemplate(
            representedCompany,
            templateType,
            templateSubtype,
            templateNumber,
            newName
        )
    }
}
