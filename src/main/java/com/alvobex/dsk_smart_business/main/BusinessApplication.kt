/*
 * Builds the app-wide dependency container at process start and exposes it, with version strings,
 * through static companion fields. onCreate fills the container's preference clients, network
 * monitor and analytics, then wraps a Retrofit-generated AuthorizationApi in an
 * AuthorizationClient. Last, it reads version data and installs a certificate transparency
 * provider.
 */
package com.alvobex.dsk_smart_business.main

import android.app.Application
import android.content.pm.PackageManager
import com.appmattus.certificatetransparency.BasicAndroidCTLogger
import com.appmattus.certificatetransparency.installCertificateTransparencyProvider
import com.alvobex.dsk_smart_business.data.local.prefs.PrefsBiometricClient
import com.alvobex.dsk_smart_business.data.local.prefs.PrefsDefaultClient
import com.alvobex.dsk_smart_business.data.local.prefs.PrefsQuickLinksClient
import com.alvobex.dsk_smart_business.data.remote.RetrofitInstance
import com.alvobex.dsk_smart_business.data.remote.client.AuthorizationApi
import com.alvobex.dsk_smart_business.data.remote.client.AuthorizationClient
import com.alvobex.dsk_smart_business.data.remote.firebase.AnalyticsClient
import com.alvobex.dsk_smart_business.di.BusinessContainer
import com.alvobex.dsk_smart_business.network.NetworkMonitor

class BusinessApplication : Application() {

    companion object {
        /**
         * These are lateinit, so reading any of them before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContainer: BusinessContainer
        lateinit var versionName: String
        lateinit var longVersionCode: String
    }

    override fun onCreate() {
        super.onCreate()

        appContainer = BusinessContainer()
        appContainer.prefsQuickLinks = PrefsQuickLinksClient(this)
        appContainer.prefsDefault = PrefsDefaultClient(this)
        appContainer.prefsBiometric = PrefsBiometricClient(this)
        appContainer.networkMonitor = NetworkMonitor(this)
        appContainer.analyticsClient = AnalyticsClient()

        // The shared Retrofit instance generates the AuthorizationApi implementation from the
        // interface.
        val authorizationApi = RetrofitInstance.api.create(AuthorizationApi::class.java)
        appContainer.authorizationClient = AuthorizationClient(authorizationApi)

        val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        longVersionCode = packageInfo.longVersionCode.toString()
        // Concatenation gives a non-null String, and a null versionName becomes the text "null".
        versionName = packageInfo.versionName + ""

        installCertificateTransparencyProvider {
            logger = BasicAndroidCTLogger(false)
        }
    }
}
