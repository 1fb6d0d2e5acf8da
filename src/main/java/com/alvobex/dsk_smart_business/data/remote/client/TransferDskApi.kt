/*
 * Declares the Retrofit endpoints for transfers. They read account lists, account type lists,
 * payment deadlines and currency rates, and create payments of several kinds: in-bank, outside the
 * bank, to budget, BiseraEUR, SEPA, SWIFT and from a template. They also delete a payment and
 * fetch IBAN info, representative status, description hints and template details. Retrofit builds
 * the implementation and TransferDskClient forwards to it. GET methods take no parameters, while
 * POST methods send form-encoded bodies keyed by the @Field strings, which must match the server
 * exactly even where they differ from the Kotlin names. Every method returns Response, so a
 * non-2xx status comes back as a value to inspect rather than as an exception.
 */
package com.alvobex.dsk_smart_business.data.remote.client

import com.alvobex.dsk_smart_business.data.remote.model.AccountTypesModel
import com.alvobex.dsk_smart_business.data.remote.model.CountriesForSWIFTModel
import com.alvobex.dsk_smart_business.data.remote.model.CurrencyRatesForTransferModel
import com.alvobex.dsk_smart_business.data.remote.model.DeadlinesPaymentOperationsModel
import com.alvobex.dsk_smart_business.data.remote.model.DeletePaymentModel
import com.alvobex.dsk_smart_business.data.remote.model.FilteredAccountsModel
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.GetTemplateDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.InfoForIban
import com.alvobex.dsk_smart_business.data.remote.model.RepresentativeStatusModel
import com.alvobex.dsk_smart_business.data.remote.model.SaveNewPaymentModel
import com.alvobex.dsk_smart_business.data.remote.model.TransferDescriptionHintsModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths have no leading slash, so Retrofit resolves each one against the path of the configured
 * base URL rather than against the host root.
 */
interface TransferDskApi {
    /**
     * Plain GET with no query parameters; the body is parsed into GetBankAccountsWithDetailsModel
     * by whichever converter the Retrofit instance registers.
     */
    @GET("getBankAccountsWithDetails")
    suspend fun getBankAccountsWithDetails(

    ): Response<GetBankAccountsWithDetailsModel>

    /**
     * Same shape as the call above; only the path and the response model differ.
     */
    @GET("getFilteredAccounts")
    suspend fun getFilteredAccounts(

    ): Response<FilteredAccountsModel>

    /**
     * The type field is the sole form parameter, and TransferDskClient always posts the literal
     * "other" here.
     */
    @FormUrlEncoded
    @POST("getAccountTypesLists")
    suspend fun getAccountTypesLists(
        @Field("type") type: String
    ): Response<AccountTypesModel>

    /**
     * Parameterless GET whose result is parsed into DeadlinesPaymentOperationsModel.
     */
    @GET("getDeadlinesForPaymentOperations")
    suspend fun getDeadlinesForPaymentOperations(

    ): Response<DeadlinesPaymentOperationsModel>

    /**
     * Parameterless GET whose result is parsed into CurrencyRatesForTransferModel.
     */
    @GET("getCurrencyRatesForTransfer")
    suspend fun getCurrencyRatesForTransfer(

    ): Response<CurrencyRatesForTransferModel>

    @FormUrlEncoded
    @POST("SaveNewPaymentInDSK")
    suspend fun postSaveNewPaymentInDsk(

        @Field("accountNumberFrom") accountNumber: String,
        @Field("applicationFrom") applicationFrom: String,
        @Field("toIBAN") toIban: String,
        @Field("toName") toName: String,
        @Field("amount") amount: String,
        @Field("toCurrency") toCurrency: String,
        @Field("description") description: String,
        @Field("descriptionAdditional") descriptionAdd: String,
        @Field("executeDate") executeDate: String,
        @Field("saveAsTemplate") saveAsTemplate: String?

    ): Response<SaveNewPaymentModel>

    /**
     * paymentID is the only field posted; the reply is parsed into DeletePaymentModel.
     */
    @FormUrlEncoded
    @POST("DeletePayment")
    suspend fun postDeletePayment(

        @Field("paymentID") paymentId: String

    ): Response<DeletePaymentModel>

    /**
     * toCurrency is nullable and the client defaults it to null, in which case only the IBAN field
     * is posted.
     */
    @FormUrlEncoded
    @POST("getInfoForIBAN")
    suspend fun postGetInfoForIBAN(
        @Field("IBAN") iban: String,
        @Field("toCurrency") toCurrency: String?
    ): Response<InfoForIban>

    /**
     * Takes the in-bank payment fields minus toCurrency, plus paymentSystem as a free string
     * placed after executeDate.
     */
    @FormUrlEncoded
    @POST("SaveNewPaymentOutsideDSKinBGN")
    suspend fun postSaveNewPaymentOutsideDSKinBGN(
        @Field("accountNumberFrom") accountNumber: String,
        @Field("applicationFrom") applicationFrom: String,
        @Field("toIBAN") toIban: String,
        @Field("toName") toName: String,
        @Field("amount") amount: String,
        @Field("description") description: String,
        @Field("descriptionAdditional") descriptionAdd: String,
        @Field("executeDate") executeDate: String,
        @Field("paymentSystem") paymentSystem: String,
        @Field("saveAsTemplate") saveAsTemplate: String?
    ): Response<SaveNewPaymentModel>

    /**
     * Extends the outside-bank field set with three liability fields and paymentTypeCode, all
     * non-null; saveAsTemplate is the only key that can be dropped.
     */
    @FormUrlEncoded
    @POST("SaveNewPaymentToBudget")
    suspend fun postSaveNewPaymentToBudget(
        @Field("accountNumberFrom") accountNumber: String,
        @Field("applicationFrom") applicationFrom: String,
        @Field("toIBAN") toIban: String,
        @Field("toName") toName: String,
        @Field("amount") amount: String,
        @Field("description") description: String,
        @Field("descriptionAdditional") descriptionAdd: String,
        @Field("executeDate") executeDate: String,
        @Field("paymentSystem") paymentSystem: String,
        @Field("liabilityPersonName") liabilityPersonName: String,
        @Field("liabilityPersonTypeID") liabilityPersonTypeID: String,
        @Field("liabilityPersonID") liabilityPersonID: String,
        @Field("paymentTypeCode") paymentTypeCode: String,
        @Field("saveAsTemplate") saveAsTemplate: String?
    ): Response<SaveNewPaymentModel>

    /**
     * Parameterless GET returning the country list as CountriesForSWIFTModel.
     */
    @GET("getCountriesForSWIFT")
    suspend fun getCountriesForSWIFT(

    ): Response<CountriesForSWIFTModel>

    /**
     * Takes the outside-bank field set without paymentSystem; no currency field is sent.
     */
    @FormUrlEncoded
    @POST("SaveNewPaymentBiseraEUR")
    suspend fun postSaveNewPaymentBiseraEUR(
        @Field("accountNumberFrom") accountNumber: String,
        @Field("applicationFrom") applicationFrom: String,
        @Field("toIBAN") toIban: String,
        @Field("toName") toName: String,
        @Field("amount") amount: String,
        @Field("description") description: String,
        @Field("descriptionAdditional") descriptionAdd: String,
        @Field("executeDate") executeDate: String,
        @Field("saveAsTemplate") saveAsTemplate: String?
    ): Response<SaveNewPaymentModel>

    /**
     * Adds an instant flag passed as a string before executeDate; the client forwards by position,
     * so this order must stay in step with TransferDskClient.
     */
    @FormUrlEncoded
    @POST("SaveNewPaymentSEPA")
    suspend fun postSaveNewPaymentSEPA(
        @Field("accountNumberFrom") accountNumber: String,
        @Field("applicationFrom") applicationFrom: String,
        @Field("toIBAN") toIban: String,
        @Field("toName") toName: String,
        @Field("amount") amount: String,
        @Field("description") description: String,
        @Field("descriptionAdditional") descriptionAdd: String,
        @Field("instant") instant: String,
        @Field("executeDate") executeDate: String,
        @Field("saveAsTemplate") saveAsTemplate: String?
    ): Response<SaveNewPaymentModel>

    /**
     * The widest payment call, with sixteen fields including the recipient address, bank name,
     * bank country code, the BIC_SWIFT key and expenses. Only saveAsTemplate may be null.
     */
    @FormUrlEncoded
    @POST("SaveNewPaymentSWIFT")
    suspend fun postSaveNewPaymentSWIFT(
        @Field("accountNumberFrom") accountNumber: String,
        @Field("applicationFrom") applicationFrom: String,
        @Field("toIBAN") toIban: String,
        @Field("toName") toName: String,
        @Field("toAddress") toAddress: String,
        @Field("toBankName") toBankName: String,
        @Field("toBankCountryCode") toBankCountryCode: String,
        @Field("BIC_SWIFT") bicSwift: String,
        @Field("expenses") expenses: String,
        @Field("amount") amount: String,
        @Field("toCurrency") toCurrency: String,
        @Field("description") description: String,
        @Field("descriptionAdditional") descriptionAdd: String,
        @Field("instant") instant: String,
        @Field("executeDate") executeDate: String,
        @Field("saveAsTemplate") saveAsTemplate: String?
    ): Response<SaveNewPaymentModel>

    /**
     * The key AccountOwnerClientNumber is capitalised, unlike most keys in this interface, and
     * must be sent exactly as written.
     */
    @FormUrlEncoded
    @POST("getRepresentativeStatus")
    suspend fun postGetRepresentativeStatus(
        @Field("AccountOwnerClientNumber") accountOwnerClientNumber: String
    ): Response<RepresentativeStatusModel>

    /**
     * Posts the destination account and currency, and returns the hints as
     * TransferDescriptionHintsModel.
     */
    @FormUrlEncoded
    @POST("getTransferDescriptionHints")
    suspend fun postTransferDescriptionHints(
        @Field("accountTo") accountTo: String,
        @Field("currencyTo") currencyTo: String
    ): Response<TransferDescriptionHintsModel>

    /**
     * Five keys identify a template, mixing capitalised and snake_case forms;
     * postSaveNewFromTemplate sends the same five first.
     */
    @FormUrlEncoded
    @POST("GetTemplateDetails")
    suspend fun postGetTemplateDetails(
        @Field("RepresentedCompanyClientNumber") representedCompanyClientNumber: String,
        @Field("customer_id_template_creator") customerIdTemplateCreator: String,
        @Field("template_type") templateType: String,
        @Field("template_subtype") templateSubtype: String,
        @Field("template_number") templateNumber: String
    ): Response<GetTemplateDetailsModel>

    /**
     * After the five template keys it sends the source account, amount and both descriptions. No
     * recipient, executeDate or saveAsTemplate is sent, and all ten fields are non-null.
     */
    @FormUrlEncoded
    @POST("SaveNewFromTemplate")
    suspend fun postSaveNewFromTemplate(
        @Field("RepresentedCompanyClientNumber") representedCompanyClientNumber: String,
        @Field("customer_id_template_creator") customerIdTemplateCreator: String,
        @Field("template_type") templateType: String,
        @Field("template_subtype") templateSubtype: String,
        @Field("template_number") templateNumber: String,
        @Field("applicationFrom") applicationFrom: String,
        @Field("accountNumberFrom") accountNumber: String,
        @Field("amount") amount: String,
        @Field("description") description: String,
        @Field("descriptionAdditional") descriptionAdd: String
    ): Response<SaveNewPaymentModel>
}
