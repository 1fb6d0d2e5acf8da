/*
 * Wraps TransferDskApi with one suspend method per endpoint. Each method forwards its arguments in
 * the same positional order and returns the Retrofit Response unchanged. Only two methods add
 * anything: getAccountTypesLists fixes the type to "other", and postGetInfoForIBAN defaults
 * toCurrency to null. Nothing here handles errors, retries or switches threads, so exceptions
 * thrown by the network call reach the caller as they are.
 */
package com.alvobex.dsk_smart_business.data.remote.client

/**
 * Holds the single api instance passed in; every method delegates to it.
 */
class TransferDskClient(
    private val api:TransferDskApi
) {
    /**
     * Return types are inferred from the api methods, so each one is a Response of the matching
     * model.
     */
    suspend fun getBankAccountsWithDetails() = api.getBankAccountsWithDetails()
    suspend fun getFilteredAccounts() = api.getFilteredAccounts()
    /**
     * Callers cannot choose the type; fetching another list means changing this literal.
     */
    suspend fun getAccountTypesLists() = api.getAccountTypesLists("other")
    suspend fun getDeadlinesForPaymentOperations() = api.getDeadlinesForPaymentOperations()
    suspend fun getCurrencyRatesForTransfer() = api.getCurrencyRatesForTransfer()
    /**
     * All parameters are Strings forwarded by position, so swapping two of them here or in the api
     * still compiles and silently posts values under the wrong keys.
     */
    suspend fun postSaveNewPaymentInDsk(
        accountNumber: String,
        applicationFrom: String,
        toIban: String,
        toName: String,
        amount: String,
        toCurrency: String,
        description: String,
        descriptionAdd: String,
        executeDate: String,
        saveAsTemplate: String?
    ) = api.postSaveNewPaymentInDsk(accountNumber, applicationFrom, toIban, toName, amount,toCurrency,
        description, descriptionAdd, executeDate, saveAsTemplate)

    /**
     * Forwards the single payment identifier.
     */
    suspend fun postDeletePayment(
        paymentId: String
    ) = api.postDeletePayment(paymentId)

    /**
     * Calling with only an IBAN passes null, which Retrofit drops, so the request carries just the
     * IBAN field.
     */
    suspend fun postGetInfoForIBAN(iban: String,toCurrency: String? = null) = api.postGetInfoForIBAN(iban,toCurrency)

    /**
     * paymentSystem follows executeDate here, as in the api declaration; both argument lists must
     * keep that order.
     */
    suspend fun postSaveNewPaymentOutsideDSKinBGN(
        accountNumber: String,
        applicationFrom: String,
        toIban: String,
        toName: String,
        amount: String,
        description: String,
        descriptionAdd: String,
        executeDate: String,
        paymentSystem: String,
        saveAsTemplate: String?
    ) = api.postSaveNewPaymentOutsideDSKinBGN(accountNumber, applicationFrom, toIban, toName, amount, description,
        descriptionAdd, executeDate, paymentSystem, saveAsTemplate)

    /**
     * Fourteen positional Strings, three of them liability fields next to each other; naming
     * arguments at the call site keeps those from being mixed up.
     */
    suspend fun postSaveNewPaymentToBudget(
        accountNumber: String,
        applicationFrom: String,
        toIban: String,
        toName: String,
        amount: String,
        description: String,
        descriptionAdd: String,
        executeDate: String,
        paymentSystem: String,
        liabilityPersonName: String,
        liabilityPersonTypeID: String,
        liabilityPersonID: String,
        paymentTypeCode: String,
        saveAsTemplate: String?
    ) = api.postSaveNewPaymentToBudget(accountNumber, applicationFrom, toIban, toName, amount, description,
        descriptionAdd, executeDate, paymentSystem, liabilityPersonName, liabilityPersonTypeID,
        liabilityPersonID, paymentTypeCode, saveAsTemplate)
    suspend fun getCountriesForSWIFT() = api.getCountriesForSWIFT()
    /**
     * Same shape as postSaveNewPaymentOutsideDSKinBGN without paymentSystem.
     */
    suspend fun postSaveNewPaymentBiseraEUR(
        accountNumber: String,
        applicationFrom: String,
        toIban: String,
        toName: String,
        amount: String,
        description: String,
        descriptionAdd: String,
        executeDate: String,
        saveAsTemplate: String?
    ) = api.postSaveNewPaymentBiseraEUR(accountNumber, applicationFrom, toIban, toName, amount, description,
        descriptionAdd, executeDate, saveAsTemplate)

    /**
     * instant comes before executeDate, matching the api declaration.
     */
    suspend fun postSaveNewPaymentSEPA(
        accountNumber: String,
        applicationFrom: String,
        toIban: String,
        toName: String,
        amount: String,
        description: String,
        descriptionAdd: String,
        instant: String,
        executeDate: String,
        saveAsTemplate: String?
    ) = api.postSaveNewPaymentSEPA(accountNumber, applicationFrom, toIban, toName, amount, description,
        descriptionAdd, instant, executeDate, saveAsTemplate)

    /**
     * Sixteen positional arguments; toBankCountryCode, bicSwift and expenses are adjacent Strings,
     * so a swap among them would not be caught by the compiler.
     */
    suspend fun postSaveNewPaymentSWIFT(
        accountNumber: String,
        applicationFrom: String,
        toIban: String,
        toName: String,
        toAddress: String,
        toBankName: String,
        toBankCountryCode: String,
        bicSwift: String,
        expenses: String,
        amount: String,
        toCurrency: String,
        description: String,
        descriptionAdd: String,
        instant: String,
        executeDate: String,
        saveAsTemplate: String?
    ) = api.postSaveNewPaymentSWIFT(
        accountNumber, applicationFrom, toIban, toName, toAddress,
        toBankName, toBankCountryCode, bicSwift, expenses, amount,
        toCurrency, description, descriptionAdd, instant, executeDate, saveAsTemplate)

    /**
     * Forwards the account owner's client number unchanged.
     */
    suspend fun postGetRepresentativeStatus(
        accountOwnerClientNumber: String
    ) = api.postGetRepresentativeStatus(accountOwnerClientNumber)

    suspend fun postTransferDescriptionHints(
        accountTo: String,
        currencyTo: String
    ) = api.postTransferDescriptionHints(accountTo, currencyTo)

    /**
     * Takes the same five template identifiers, in the same order, as postSaveNewFromTemplate.
     */
    suspend fun postGetTemplateDetails(
        representedCompanyClientNumber: String,
        customerIdTemplateCreator: String,
        templateType: String,
        templateSubtype: String,
        templateNumber: String
    ) = api.postGetTemplateDetails(
        representedCompanyClientNumber, customerIdTemplateCreator,
        templateType, templateSubtype, templateNumber
    )

    /**
     * The five template identifiers come first, then applicationFrom before accountNumber; the api
     * declares the same order.
     */
    suspend fun postSaveNewFromTemplate(
        representedCompanyClientNumber: String,
        customerIdTemplateCreator: String,
        templateType: String,
        templateSubtype: String,
        templateNumber: String,
        applicationFrom: String,
        accountNumber: String,
        amount: String,
        description: String,
        descriptionAdd: String
    ) = api.postSaveNewFromTemplate(
        representedCompanyClientNumber, customerIdTemplateCreator,
        templateType, templateSubtype, templateNumber,
        applicationFrom, accountNumber, amount,
        description, descriptionAdd
    )
}
