package com.alvobex.dsk_smart_business

import bankstandin.BankStandIn
import android.net.ConnectivityManager
import java.security.Security
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * Base of the tests that reach the bank server stand-in: a fresh stand-in (state from
 * stubs/bank-data.json) for every test, on the bank's address, which the JVM's hosts file maps to
 * this machine. The certificate-transparency provider the app installs breaks TLS under
 * Robolectric: it is removed once the app has started, before the stand-in's TLS is made.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class StandInTest {
    lateinit var bank: BankStandIn

    @Before
    fun startStandIn() {
        Security.removeProvider("CertificateTransparencyProvider")
        // A fresh app process: long after boot, so the app-wide click debounce lets the first click through
        Class.forName("com.alvobex.dsk_smart_business.utils.ClickHelper").getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        bank = BankStandIn.start(
            Integer.getInteger("bank.port", 443),
            System.getProperty("bank.keystore"),
            System.getProperty("bank.data")
        )
    }

    /** Ends the test's app, so its collectors of the app-wide flows stop before the next test. */
    @After
    fun stopStandIn() {
        launched.filter { !it.get().isDestroyed }.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        ShadowLooper.idleMainLooper()
        bank.stop()
    }

    val controller: ActivityController<BusinessActivity> get() = launched.last()

    /** Starts the app's launcher activity, as Android would, on a device whose network is up. */
    fun launch(): BusinessActivity = launchApp()

    companion object {
        private val launched = mutableListOf<ActivityController<BusinessActivity>>()

        fun launchApp(): BusinessActivity {
            val controller = Robolectric.buildActivity(BusinessActivity::class.java).setup()
            launched += controller
            val activity = controller.get()
            val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
            connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            ShadowLooper.idleMainLooper()
            return activity
        }
    }
}
