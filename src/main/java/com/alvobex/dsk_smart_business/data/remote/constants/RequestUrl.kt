/*
 * Lists the endpoint paths that Retrofit annotations, such as those in WelcomeApi, take as
 * relative URLs. None starts with a slash, so Retrofit resolves each against the base URL's path,
 * which must end in a slash for the value to be appended rather than replace its last segment.
 * They must stay const val because Kotlin admits only compile-time constants as annotation
 * arguments. Each text is used verbatim and URL paths are case-sensitive, so the exact text, case
 * included, decides the endpoint.
 */
package com.alvobex.dsk_smart_business.data.remote.constants

object RequestUrl {
    /**
     * REGISTER_LOGIN maps to registerPIN, so trace endpoints by value rather than by constant
     * name.
     */
    const val REGISTER_LOGIN = "registerPIN"
    const val REGISTER_BIOMETRIC = "registerBio"
    const val POST_LOGIN = "Login_v2"
    /**
     * WelcomeApi reads this with a form POST despite the get in its text; the GET or POST in a
     * constant name does not set the HTTP method, the annotation does.
     */
    const val POST_GET_PREFERENCE_ACCOUNT_INFORMATION = "getPreferenceAccounInformation"
    const val POST_SET_PREFERENCE_ACCOUNT_INFORMATION = "setPreferenceAccounInformation"
    const val GET_PAYMENT_ORDERS_PENDING = "GetPaymentOrdersPending"
    const val GET_PAYMENT_ORDERS_ARCHIVE = "GetPaymentOrdersArchive"
    const val DELETE_PAYMENT = "DeletePayment"
    const val BULK_SIGN = "bulkPaymentOrdersSign"
    const val BULK_SEND = "bulkPaymentOrdersSend"
    const val PROCESS_AUTHORIZATION_SMS = "ProcessAuthorizationSMS"
    const val SEND_PAYMENT_ORDERS = "SendPaymentOrders"
    const val GET_COUNTRIES_FOR_SWIFT = "getCountriesForSWIFT"
    const val RENAME_TEMPLATE = "RenameTemplate"
    const val DELETE_TEMPLATE = "DeleteTemplate"
    const val GET_TEMPLATE_BY_CLIENT_ID = "GetTemplateByClientId"
    const val GET_TEMPLATE_DETAILS = "GetTemplateDetails"
    const val TRANSACTIONS = "transactions"
    const val GET_CARDS = "getCards"
    const val GET_CARD_DETAILS = "getCardDetails"
    const val BLOCK_CARD = "blockCard"
    const val ACTIVATE_CARD = "activateCard"
    const val GET_CARD_EPIN = "getCardEPIN"
    const val GET_CARD_DAILY_LIMITS = "getCardDailyLimits"
    const val CHANGE_CARD_DAILY_LIMITS = "changeCardDailyLimits"
    const val SIGN_PAYMENT_ORDERS_SMS = "SignPaymentOrdersSMS"
    const val GET_CURRENCY_RATES = "getCurrencyRates"
    const val GET_LOGOUT = "Logout"
    const val GET_CURRENCY_RATES_FOR_TRANSFER = "getCurrencyRatesForTransfer"
    const val GET_FILTERED_ACCOUNTS = "getFilteredAccounts"
    const val GET_BANK_ACCOUNTS_WITH_DETAILS = "getBankAccountsWithDetails"
    const val BULK_AUTH_PROCESS = "bulkAuthorizationProcess"
    const val BULK_AUTH_REQUEST = "bulkAuthorizationRequest"
    const val GET_TOKEN_INFO = "getTokenInfo"
    const val GET_REPRESENTATIVE_STATUS = "getRepresentativeStatus"
    const val ACCOUNT_RENAME = "accountRename"
    const val GET_DEADLINES_FOR_PAYMENT_OPERATIONS = "getDeadlinesForPaymentOperations"
    const val GET_ACCOUNT_TYPES_LISTS = "getAccountTypesLists"
    const val UPDATE_PAYMENT_BETWEEN_OWN_ACCOUNTS = "UpdatePaymentBetweenOwnAccounts"
    const val SAVE_NEW_FROM_TEMPLATE = "SaveNewFromTemplate"
    const val REQUEST_AUTHORIZATION_SMS = "RequestAuthorizationSMS"
    /**
     * SEND_PAYMENT_ORDERS_SMS and SEND_PAYMENT_ORDERS differ only by the SMS suffix yet name
     * separate endpoints.
     */
    const val SEND_PAYMENT_ORDERS_SMS = "SendPaymentOrdersSMS"
    const val GET_INFO_FOR_EPIN = "getInfoForEPIN"
    const val GET_TRANSFER_DESCRIPTION_HINTS = "getTransferDescriptionHints"
    const val GET_USER_RIGHTS = "getUserRights"
    const val GET_TAXES_FOR_PAYMENT_OPERATION = "getTaxesForPaymentOperation"
    const val GET_INFO_FOR_IBAN = "getInfoForIBAN"

    //payment in bgn
    const val SAVE_NEW_PAYMENT_BISERA_EUR = "SaveNewPaymentBiseraEUR"
    const val SAVE_NEW_PAYMENT_OUTSIDE_DSK_IN_BGN = "SaveNewPaymentOutsideDSKinBGN"
    const val SAVE_NEW_PAYMENT_TO_BUDGET = "SaveNewPaymentToBudget"
    const val SAVE_NEW_PAYMENT_IN_DSK = "SaveNewPaymentInDSK"
    const val SAVE_NEW_PAYMENT_SEPA = "SaveNewPaymentSEPA"
    const val SAVE_NEW_PAYMENT_SWIFT = "SaveNewPaymentSWIFT"

    //own accounts transfer
    const val SAVE_NEW_PAYMENT_BETWEEN_OWN_ACCOUNTS = "SaveNewPaymentBetweenOwnAccounts"
    const val SEND_PAYMENT_ORDER_BETWEEN_OWN_ACCOUNTS = "SendPaymentOrderBetweenOwnAccounts"
    const val SIGN_PAYMENT_ORDER_BETWEEN_OWN_ACCOUNTS = "SignPaymentOrderBetweenOwnAccounts"

    //Software token
    const val SOFTWARE_TOKEN_REQUEST_AUTHORIZATION = "softwareTokenRequestAuthorization"
    /**
     * The check-status path reuses the request path text with an _checkStatus suffix but is its
     * own endpoint, so renaming one does not rename the other.
     */
    const val SOFTWARE_TOKEN_CHECK_STATUS = "softwareTokenRequestAuthorization_checkStatus"
    const val SOFTWARE_TOKEN_PROCESS_AUTHORIZATION = "softwareTokenProcessAuthorization"
    const val SOFTWARE_TOKEN_SIGN_PAYMENT_ORDERS = "softwareTokenSignPaymentOrders"

    //sms
    const val PROCESS_AUTHORIZATION_BETWEEN_OWN_ACCOUNTS = "ProcessAuthorizationBetweenOwnAccounts"
    /**
     * Uppercase first letters here, and lowercase ones in the software-token group, are part of
     * each path and must be kept as written.
     */
    const val REQUEST_AUTHORIZATION_BETWEEN_OWN_ACCOUNTS = "RequestAuthorizationBetweenOwnAccounts"
}
