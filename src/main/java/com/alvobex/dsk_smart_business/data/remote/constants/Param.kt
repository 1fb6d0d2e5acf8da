/*
 * Request key and value strings grouped under comment headings. DEVICE_TYPE, PHONE_ANDROID and
 * TABLET_ANDROID match Headers' text, and PAYMENTS matches PostParam.PAYMENTS, while USERNAME and
 * PASSWORD are lowercase, unlike PostParam's Username and Password.
 */
package com.alvobex.dsk_smart_business.data.remote.constants

object Param {
    const val CAPTCHA = "CAPTCHA"
    const val DEVICE_TYPE = "DeviceType"
    const val USERNAME = "username"
    const val PASSWORD = "password"
    const val ACTIVATION_CODE = "activationCode"
    const val ACTIVATION_ID = "activationID"
    const val PHONE_ANDROID = "PhoneAndroid"
    const val TABLET_ANDROID = "TabletAndroid"
    const val PIN = "PIN"
    const val BIO = "BIO"
    const val OTHER = "other"
    const val PAYMENTS = "payments"

    //own accounts
    const val PAYMENT_SYSTEM_MY_ACCOUNT = "myAccount"
    const val PAYMENT_SYSTEM_IN_DSK = "inDSK"

    //histories
    const val CREATE_DATE_END = "createDateEnd"
    const val CREATE_DATE_START = "createDateStart"
}
