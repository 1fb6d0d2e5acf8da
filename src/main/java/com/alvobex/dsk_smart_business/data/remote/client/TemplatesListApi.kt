/*
 * Declares the Retrofit form-encoded POST endpoints behind TemplatesClient. Each parameter maps to
 * a named form field. The wire names mix PascalCase and snake_case, so a field name must be copied
 * exactly rather than derived from the Kotlin parameter name. All values are nullable, and
 * Retrofit drops a null @Field from the body instead of sending an empty value.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.GetTemplateByClientIdListModel
import com.alvobex.dsk_smart_business.data.remote.model.RepresentativeStatusModel
import com.alvobex.dsk_smart_business.data.remote.model.ResponseModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TemplatesListApi {
    @FormUrlEncoded
    @POST("GetTemplateByClientId")
    suspend fun postGetTemplates(
        @Field("RepresentedCompanyClientNumber") representedCompanyClientNumber: String?
    ): Response<GetTemplateByClientIdListModel>

    /**
     * Despite the get prefix, this is a POST, with the client number sent as a form field.
     */
    @FormUrlEncoded
    @POST("getRepresentativeStatus")
    suspend fun getRepresentativeStatus(
        @Field("AccountOwnerClientNumber") accountOwnerClientNumber: String?
    ): Response<RepresentativeStatusModel>

    /**
     * The Kotlin parameter customerIdTemplate is sent under the wire name
     * customer_id_template_creator.
     */
    @FormUrlEncoded
    @POST("DeleteTemplate")
    suspend fun postDeleteTemplate(
        @Field("RepresentedCompanyClientNumber") representedCompany: String?,
        @Field("customer_id_template_creator") customerIdTemplate: String?,
        @Field("template_type") templateType: String?,
        @Field("template_subtype") templateSubtype: String?,
        @Field("template_number") templateNumber: String?
    ): Response<ResponseModel>

    @FormUrlEncoded
    @POST("RenameTemplate")
    suspend fun postRenameTemplate(
        @Field("RepresentedCompanyClientNumber") representedCompany: String?,
        @Field("template_type") templateType: String?,
        @Field("template_subtype") templateSubtype: String?,
        @Field("template_number") templateNumber: String?,
        @Field("new_name") newName: String?
    ): Response<ResponseModel>
}
