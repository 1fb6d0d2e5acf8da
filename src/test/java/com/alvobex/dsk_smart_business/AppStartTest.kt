package com.alvobex.dsk_smart_business

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import bankstandin.BankStandIn
import com.alvobex.dsk_smart_business.screen.LoginPassFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.security.Security
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start: the launcher activity of the manifest shows the password login screen with the bottom
 * navigation hidden. Also the README's start command (with -Dbank.external=true the stand-in runs
 * as its own process): writes target/start-screen.png and the visible texts to target/start-screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private var bank: BankStandIn? = null

    @After
    fun stop() {
        bank?.stop()
    }

    @Test
    fun launcherShowsLoginScreen() {
        // Removes any security provider registered under this name before the app starts;
        // removeProvider does nothing if no such provider is installed.
        Security.removeProvider("CertificateTransparencyProvider")
        if (System.getProperty("bank.external") == null) {
            bank = BankStandIn.start(443, System.getProperty("bank.keystore"), System.getProperty("bank.data"))
        }
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // single() fails the test unless the manifest resolves exactly one launcher activity for
        // the package.
        val launcher = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launcher) as Class<BusinessActivity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // Runs the tasks posted during setup, so the first fragment transaction has completed
        // before the container is queried.
        ShadowLooper.idleMainLooper()

        val shown = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue("login screen shown, got $shown", shown is LoginPassFragment)
        assertEquals(View.GONE, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility)

        val root = activity.window.decorView
        // Bitmap.createBitmap throws if the decor view has zero width or height, so this step also
        // requires that layout has already happened.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        File("target/start-screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        assertTrue(texts.isNotEmpty())
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown) return
        if (view is TextView) {
            val text = view.text?.toString().orEmpty()
            val hint = if (view is EditText) view.hint?.toString().orEmpty() else ""
            // Text takes precedence over the hint; an empty EditText contributes only its hint,
            // wrapped in square brackets, and views with neither add nothing.
            if (text.isNotBlank()) into += text else if (hint.isNotBlank()) into += "[$hint]"
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
