/*
 * Holds string constants, grouped under comment headings, that name request fields or serve as
 * field values. Being const val, each is inlined at its use sites and may appear in annotations,
 * so changing a value changes every request that uses it. Casing differs between groups, with
 * Username beside accountNumber and customer_id_template_creator, and several constants carry the
 * same text as one another or as constants in Param and Headers.
 */
package com.alvobex.dsk_smart_business.data.remote.constants

object PostParam {
    /**
     * PARAM_NAME is the capitalised Username key and PARAM_KEY the Password key, so they differ
     * from Param.USERNAME and Param.PASSWORD, which are lowercase, and cannot stand in for them.
     */
    const val PARAM_NAME = "Username"
    const val PARAM_KEY = "Password"
    /**
     * Same text as Headers.DEVICE_TYPE and Param.DEVICE_TYPE.
     */
    const val DEVICE_TYPE = "DeviceType"
    const val RESPONSE = "Response"
    const val TRANSACTION_TYPE = "TransactionType"
    const val SEARCH_TEXT = "SearchText"
    const val CARD_ACC_NUMBER = "accountNumber"
    const val CARD_APPLICATION = "application"
    const val CARD_ID = "cardID"
    const val CARD_DATE_EXPIRATION = "dateCardExpiration"
    const val CARD_TOTAL_LIMIT_DAY = "TotalLimitDay"
    const val CARD_POS_LIMIT_DAY = "POSLimitDay"
    const val CARD_ATM_LIMIT_DAY = "ATMLimitDay"
    const val CARD_REC_NUMBER = "cardRecordNumber"
    const val CARD_INSTANCE_ID = "cardInstanceID"
    const val LIABILITY_PERSON_NAME = "liabilityPersonName"
    const val LIABILITY_PERSON_ID = "liabilityPersonID"
    const val LIABILITY_PERSON_TYPE_ID = "liabilityPersonTypeID"
    const val DESCRIPTION_ADDITIONAL = "descriptionAdditional"
    const val DESCRIPTION = "description"
    const val SAVE_AS_TEMPLATE = "saveAsTemplate"
    const val PRIORITY = "priority"
    const val IDENTIFICATION_CODE = "identificationCode"
    const val EXECUTE_DATE = "executeDate"
    /**
     * These four template keys are snake_case, unlike the camelCase keys around them, so they must
     * be typed as written rather than derived from a naming pattern.
     */
    const val CUSTOMER_ID_TEMPLATE_CREATOR = "customer_id_template_creator"
    const val TEMPLATE_NUMBER = "template_number"
    const val TEMPLATE_TYPE = "template_type"
    const val TEMPLATE_SUBTYPE = "template_subtype"
    const val AUTHORIZATION_ID = "authorizationID"
    const val PAYMENT_ID = "paymentID"
    const val NEW_ACCOUNT_NAME = "newAccountName"

    //exchange
    const val EXPENSES = "expenses"
    const val CURRENCY_FROM = "currencyFrom"
    /**
     * currencyTo here and toCurrency in TO_CURRENCY are two separate keys; picking the wrong one
     * yields a different field.
     */
    const val CURRENCY_TO = "currencyTo"
    const val FOR_DATE = "forDate"
    const val AMOUNT = "amount"

    //Own Accounts
    const val PAYMENTS = "payments"
    /**
     * new_name differs from newAccountName in NEW_ACCOUNT_NAME; they are separate keys.
     */
    const val NEW_NAME = "new_name"
    const val PAYMENT_TYPE_CODE = "paymentTypeCode"
    const val REPRESENTED_COMPANY_CLIENT_NUMBER = "RepresentedCompanyClientNumber"
    const val ACCOUNT_OWNER_CLIENT_NUMBER = "AccountOwnerClientNumber"
    const val TO_CURRENCY = "toCurrency"
    const val TO_ADDRESS = "toAddress"
    const val TO_BANK_COUNTRY_CODE = "toBankCountryCode"
    const val TO_NAME = "toName"
    const val TO_BANK_NAME = "toBankName"
    const val TO_IBAN = "toIBAN"
    const val TO_BIC = "toBIC"
    const val APPLICATION_FROM = "applicationFrom"
    const val APPLICATION_TO = "applicationTo"
    const val ACCOUNT_TYPE_FROM = "accountTypeFrom"
    const val ACCOUNT_NUMBER_FROM = "accountNumberFrom"
    const val ACCOUNT_NUMBER_TO = "accountNumberTo"

    //Sign Payments request
    const val REQUEST_AUTHORIZATION_UUID = "requestAuthorizationUUID"
    const val REQUEST_AUTHORIZATION_EXPIRE_DATE = "requestAuthorizationExpireDate"
    const val PAYMENTS_ARRAY = "payments"
    const val REQUEST_TARGET = "requestTarget"
    const val EXPIRE_DATE = "expireDate"

    const val ACCOUNT_TO = "accountTo"

    //FIlter accounts
    const val PARAM_TYPE = "type"

    //Histories for user
    const val DATE_FROM = "DateFrom"
    const val DATE_TO = "DateTo"
    const val PARAM_IBAN = "IBAN"

    //Payment in other currency
    const val BEGIN_EFFECTIVE_DATE = "BeginEffectiveDate"
    const val BEGIN_SEQUENCE_NUMBER = "BeginSequenceNumber"
    const val END_EFFECTIVE_DATE = "EndEffectiveDate"
    const val END_SEQUENCE_NUMBER = "EndSequenceNumber"
    const val TYPE_FOREIGNER_ID = "foreignerID"
    const val TYPE_EGN = "EGN"
    const val TYPE_BULSTAT = "BULSTAT"

    //BIO
    const val PIN_CODE_PLAIN = "PINCodePlain"

    //signTypes
    const val SIGN_ONLY = "SIGN_ONLY"
    const val SIGN_AND_SEND = "SIGN_AND_SEND"

    const val PAYMENT_DIGEST = "paymentDigest"

    //sms
    const val SEND_PAYMENT_ORDERS_ID = "ID"

    //payment types
    const val RINGS = "RINGS"
    const val PAYMENT_SYSTEM = "paymentSystem"
    const val INSTANT = "instant"
    const val PRIVATE = "PRIVATE"
    const val PUBLIC = "PUBLIC"

    //currencyRateModels
    const val SWIFT = "SWIFT"
    /**
     * SWIFT Express and SEPA Instant contain a space, so exact comparisons or keys built from
     * these values must keep it.
     */
    const val SWIFT_EXPRESS = "SWIFT Express"
    const val TARGET_2 = "TARGET_2"
    const val BISERA = "BISERA"
    const val BISERA_7 = "BISERA_7"
    const val SEPA = "SEPA"
    const val SEPA_INSTANT = "SEPA Instant"
    const val BLINK = "BLINK"

    //XML payment orders
    const val LIMIT = "Limit"
    const val BIC_SWIFT = "BIC_SWIFT"
}
