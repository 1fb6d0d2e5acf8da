/*
 * Adds device, version, format, installation, session and language headers to each OkHttp request
 * that passes through it, then hands the request down the chain. Values are read fresh on every
 * request from the shared default preferences, the UserData session and the BusinessApplication
 * version fields, so changes there apply to the next call.
 */
package com.alvobex.dsk_smart_business.data.remote

import android.os.Build
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.main.BusinessApplication
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // prefsDefault is force-unwrapped, so a null value throws a NullPointerException here and
        // the request is never sent.
        val language = BusinessApplication.appContainer.prefsDefault!!.language
        val builder = chain.request().newBuilder()
            .addHeader("X-Device-Info", generateDeviceInfo())
            .addHeader("X-Version-Info", generateDeviceVersionInfo())
            .addHeader("Response-Format", "JSON")
        BusinessApplication.appContainer.prefsDefault!!.installationId
        builder.addHeader("Installation-ID-1", BusinessApplication.appContainer.prefsDefault!!.installationId)
            .addHeader("Session-ID", UserData.sessionId)

        // Only "bg" and "en" are passed through as Accept-Language; any other value throws, so
        // chain.proceed is never reached.
        when (language) {
            "bg", "en" -> builder.addHeader("Accept-Language", language)
            else -> {
                throw IllegalArgumentException("Unexpected language.")
            }
        }
        return chain.proceed(builder.build())
    }

    private fun generateDeviceInfo(): String {
        // With release 13, brand B and model M this yields Android$13$p$B/M.
        return "Android" + "$" + Build.VERSION.RELEASE + "$" + "p" + "$" + Build.BRAND + "/" + Build.MODEL
    }
    private fun generateDeviceVersionInfo(): String {
        // With code 42 and name 1.0 this yields "Android $ code: 42 $ name: 1.0".
        return "Android $ code: " + BusinessApplication.longVersionCode + " $ name: " + BusinessApplication.versionName
    }
}
