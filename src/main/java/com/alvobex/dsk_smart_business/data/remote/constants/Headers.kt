/*
 * One header name and two device values, matching Param's text.
 */
package com.alvobex.dsk_smart_business.data.remote.constants

object Headers {
    const val DEVICE_TYPE = "DeviceType"
    const val PHONE_ANDROID = "PhoneAndroid"
    const val TABLET_ANDROID = "TabletAndroid"
}
