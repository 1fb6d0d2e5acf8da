/*
 * Runs the app's single-activity shell: it fixes theme and orientation before creation, applies
 * the saved language, and starts on the login screens. While started, it collects the view model's
 * app state to show or hide the bottom navigation, and collects maintenance events that wipe the
 * session and put a maintenance screen over freshly added login fragments. A fragment lifecycle
 * callback keeps the selected bottom tab and the status bar color in step with each fragment view
 * created. exitSession and the maintenance path share one reset order: clear user data, reset app
 * state, pop the back stack, then re-add login.
 */
package com.alvobex.dsk_smart_business

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alvobex.dsk_smart_business.data.local.AppState
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.prefs.PrefsDefaultClient
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.main.ActionListener
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.main.LoadingDialogHelper
import com.alvobex.dsk_smart_business.main.alert.SessionAlertDialog
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.navigation.selectBottomNavigationItem
import com.alvobex.dsk_smart_business.navigation.setStatusBarColor
import com.alvobex.dsk_smart_business.navigation.setUpNav
import com.alvobex.dsk_smart_business.navigation.updateLocale
import com.alvobex.dsk_smart_business.presenter.AuthorizationViewModel
import com.alvobex.dsk_smart_business.screen.LoginPassFragment
import com.alvobex.dsk_smart_business.screen.LoginPinFragment
import com.alvobex.dsk_smart_business.screen.MaintenanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BusinessActivity : AppCompatActivity(), ActionListener {
    internal val mViewModel: AuthorizationViewModel by viewModels { AuthorizationViewModel.factory }

    /**
     * Last state applied to the bottom navigation; starting at NOT_LOGGED means a first emission
     * of NOT_LOGGED changes nothing, while NOT_LOGGED to LOGGED shows the bar and runs setUpNav.
     */
    private var mAppState: AppState = AppState.NOT_LOGGED

    override fun attachBaseContext(newBase: Context) {
        // Below Android 13 the stored language is applied here, reading prefs from newBase; from
        // 13 up onStart applies it instead through the app container's prefs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val mPrefsDefault = PrefsDefaultClient(newBase)
            val language = mPrefsDefault.language
            updateLocale(language)
        }
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the night mode and requested orientation are set before
        // the activity sets itself up.
        changeThemeAndOrientation()
        super.onCreate(savedInstanceState)

        // 收集狀態流並處理
        lifecycleScope.launch {
            // Both collectors are cancelled when the activity stops and restarted on each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 各自獨立 launch，避免互相阻塞
                launch {
                    collectAppState()
                }
                launch {
                    ResponseHelper.flowMaintenance.collect { maintenanceType ->
                        withContext(Dispatchers.Main.immediate) {
                            // Same reset as exitSession but without resetAppData or the dialog;
                            // the maintenance fragment is placed last so it ends up above the
                            // login screens.
                            UserData.reset()
                            mViewModel.resetAppStateLiveData()
                            clearBackStack()
                            addLoginFragments()
                            this@BusinessActivity.replaceFragment(
                                MaintenanceFragment.newInstance(maintenanceType)
                            )
                        }
                    }
                }
            }
        }

        // The true flag makes nested child fragments trigger the callback too, so each view
        // creation re-selects the tab and status bar color.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?,
            ) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)

                this@BusinessActivity.selectBottomNavigationItem(f)
                this@BusinessActivity.setStatusBarColor(f)
            }
        }, true)

        setContentView(R.layout.business_activity)

        // Only on a fresh start; after recreation the fragment manager restores its fragments, so
        // adding login again would stack duplicates.
        if (savedInstanceState == null) {
            addLoginFragments()
        }
        if (savedInstanceState != null) {
            // Reads the flag from the bundle that onSaveInstanceState passed to
            // LoadingDialogHelper.saveProgressDialog, re-showing the progress dialog after
            // recreation.
            if (savedInstanceState.getBoolean("ARG_PROGRESS_SHOWN")) {
                LoadingDialogHelper.showProgressDialog(this)
            }
        }

        // Registered here and unregistered in onDestroy; a null monitor skips both.
        BusinessApplication.appContainer.networkMonitor?.registerNetworkCallback()
    }

    /**
     * 收集 AppState，狀態變更時更新底部導覽
     */
    internal suspend fun collectAppState() {
        // Only changed states reach changeBottomNav, so repeated LOGGED emissions run setUpNav
        // once.
        mViewModel.stateFlowAppState.collect { state ->
            if (state != mAppState) {
                changeBottomNav(state)
                mAppState = state
            }
        }
    }

    // 擴展函數
    fun FragmentActivity.showLeaveConfirmation(onConfirm: () -> Unit) {
        // Member extension, so it can only be called within this activity's scope; the negative
        // button has no listener and just closes the dialog.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.pending_token_title_alertDialog))
            .setMessage(getString(R.string.pending_token_title_alertDialog_body_text))
            .setPositiveButton(getString(R.string.pending_token_yes_answer)) { _, _ ->
                onConfirm()
            }
            .setNegativeButton(getString(R.string.pending_token_no_answer), null)
            .show()
    }

    private fun changeBottomNav(appState: AppState) {
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Any other state leaves the bar's visibility as it was.
        when (appState) {
            AppState.NOT_LOGGED, AppState.PIN_ACTIVATION, AppState.BIOMETRIC_ACTIVATION -> {
                bottomNav.visibility = View.GONE
            }

            AppState.LOGGED -> {
                bottomNav.visibility = View.VISIBLE
                setUpNav()
            }

            else -> {}
        }
    }

    /**
     * 添加登入片段
     */
    internal fun addLoginFragments() {
        //ad login password fragment
        replaceFragment(LoginPassFragment())
        // A null prefs object counts as PIN not activated, leaving only the password fragment.
        if (BusinessApplication.appContainer.prefsDefault?.pinActivated == true) {
            //ad login pin fragment
            replaceFragment(LoginPinFragment())
        }
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The non-null assertion throws if the app container has no prefs.
            val language = BusinessApplication.appContainer.prefsDefault!!.language
            updateLocale(language)
        }
    }

    override fun onResume() {
        super.onResume()
        // Asked on every resume, including returns from other apps or dialogs.
        mViewModel.checkForBiometricPrompt()
    }

    /**
     * 變更主題與螢幕方向
     */
    private fun changeThemeAndOrientation() {
        // Written before the checks below read them back, so these stored values decide the
        // orientation and the follow-system branch.
        BusinessApplication.appContainer.prefsDefault!!.orientation = "portrait"
        BusinessApplication.appContainer.prefsDefault!!.darkModeOS = false
        //set fixed screen orientation if defined
        requestedOrientation = if (BusinessApplication.appContainer.prefsDefault!!.orientation.equals(
                "portrait", true
            )
        ) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        //set day-night mode
        if (BusinessApplication.appContainer.prefsDefault!!.darkMode) {
            if (BusinessApplication.appContainer.prefsDefault!!.darkModeOS) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * 清空 Fragment 堆疊
     */
    fun clearBackStack() {
        // The count is taken once up front; popBackStack only queues a pop, so with 3 entries this
        // queues 3 pops that run later.
        val backStackCount = supportFragmentManager.backStackEntryCount
        for (i in 0 until backStackCount) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * ActionListener 介面方法，處理會話退出
     */
    override fun exitSession(isReset: Boolean, message: String) {
        // Session data and app state are reset first; isReset additionally clears app data before
        // the stack is cleared and login re-added.
        UserData.reset()
        mViewModel.resetAppStateLiveData()
        if (isReset) {
            mViewModel.resetAppData()
        }
        clearBackStack()
        addLoginFragments()
        val sessionAlertDialog = SessionAlertDialog.newInstance(message)
        // Not cancelable, so the user must acknowledge the message on the dialog itself.
        sessionAlertDialog.isCancelable = false
        sessionAlertDialog.show(supportFragmentManager, "dialogSessionReset")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores whether the saved orientation is landscape and the simple class name of the
        // fragment in R.id.container, if any.
        outState.putBoolean(
            "isLandscape",
            BusinessApplication.appContainer.prefsDefault?.orientation == "landscape"
        )
        val topFragment = supportFragmentManager.findFragmentById(R.id.container)
        topFragment?.let {
            outState.putString(
                "ARG_PARAM_FRAGMENT",
                it.javaClass.simpleName
            )
        }
        LoadingDialogHelper.saveProgressDialog(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusinessApplication.appContainer.networkMonitor?.unregisterNetworkCallback()
    }

}
