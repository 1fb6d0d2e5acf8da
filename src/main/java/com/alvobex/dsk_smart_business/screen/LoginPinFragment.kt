/*
 * Runs the six-digit PIN login screen. On-screen keys feed digits into the fragment-scoped
 * LoginPinViewModel. Its PIN flow redraws the dot row and, at six digits, starts a PIN login
 * through the activity-scoped AuthorizationViewModel. That shared model's flows drive navigation
 * on success, error text, a loading state that locks the keypad, biometric login and a no-network
 * dialog. Integrity checks run first and swap in RootFragmentError on any hit.
 */
package com.alvobex.dsk_smart_business.screen

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.biometric.BiometricPrompt
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.databinding.FragmentLoginPinBinding
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialog
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialogNew
import com.alvobex.dsk_smart_business.main.alert.Icon
import com.alvobex.dsk_smart_business.main.alert.showNoConnectionDialog
import com.alvobex.dsk_smart_business.main.collectNetworkError
import com.alvobex.dsk_smart_business.main.collectSessionExpired
import com.alvobex.dsk_smart_business.navigation.clearBackStack
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragmentAnimatedRight
import com.alvobex.dsk_smart_business.presenter.AuthorizationViewModel
import com.alvobex.dsk_smart_business.presenter.LoginPinViewModel
import com.alvobex.dsk_smart_business.utils.canAuthenticateStrong
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import com.alvobex.dsk_smart_business.utils.showBiometricPromptForDecryption
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

/**
 * onCreate and onErrorEvent use the same literal directly, so all three places must stay equal.
 */
private const val DIALOG_RETRY = "dialogRetry"

class LoginPinFragment : Fragment() {

    companion object {
        const val TAG = "LoginPinFragment"

        fun newInstance(): LoginPinFragment {
            return LoginPinFragment()
        }
    }

    private var _binding: FragmentLoginPinBinding? = null

    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the entered digits live only with this screen, while the
     * authorization model is shared with the activity.
     */
    private val mViewModel: LoginPinViewModel by viewModels()

    /**
     * Both start out completed, so cancelling them in onDestroy has no effect before any login;
     * each is replaced by the job of the latest request.
     */
    var jobPinLogin: Job = Job().apply { complete() }
    var jobBioLogin: Job = Job().apply { complete() }

    private val mAuthorizationViewModel: AuthorizationViewModel by activityViewModels {
        AuthorizationViewModel.factory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Delivered once the fragment is started; a retry choice in the dialog re-runs biometric
        // initialization.
        childFragmentManager.setFragmentResultListener("dialogRetry", this) { _, _ ->
            mAuthorizationViewModel.initBiometric()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentLoginPinBinding.inflate(inflater, container, false)

        return binding.root
    }

    @SuppressLint("SuspiciousIndentation")
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WelcomeFragment.apply { hasCheckedForUpdate = false }

        // Same checks as the password screen, written as boolean expressions; evaluation stops at
        // the first hit.
        if (isDeviceRooted() || checkBuildConfig() || cF() || isFridaDetected()) {
            replaceFragment(RootFragmentError.newInstance())
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                collectNetworkError(requireContext(), binding.textViewError) {
                    binding.textViewError.visibility = View.VISIBLE
                    mAuthorizationViewModel.cancelPinLoading()
                    mViewModel.resetPinEntered()
                }

                collectSessionExpired(requireContext())

                launch {

                    // allViews yields the container itself first, so ImageView dots sit at index 1
                    // and up. A dot is full when its index ≤ pin length: with 2 digits, dots 1 and
                    // 2 are full. At exactly six digits a PIN login starts.
                    mViewModel.getPinCodeStateFlow().collect { pin ->

                        binding.containerDots.allViews.forEachIndexed { index, view ->

                            if (view is ImageView) {
                                view.setImageResource(
                                    if (index <= pin.length) R.drawable.pin_dot_full else R.drawable.pin_dot_empty
                                )
                            }

                        }

                        if (pin.length == 6) {

                            jobPinLogin = mAuthorizationViewModel.initPinLogin(pinCode = pin)

                        }

                    }
                }

                launch {

                    // There is no PIN-activation branch here: success always clears the back stack
                    // and leads to WelcomeFragment.
                    mAuthorizationViewModel.stateFlowLogin.collect { login ->

                        if (login) {

                            clearBackStack()

                            replaceFragmentAnimatedRight(
                                WelcomeFragment.newInstance()
                            )

                            mAuthorizationViewModel.resetLoginFlow()

                        }

                    }

                }

                launch {
                    // After showing the message, the entered digits are cleared so the dots empty
                    // and a new PIN can be typed.
                    mAuthorizationViewModel.stateFlowServerError.collect { event ->
                        handleOneTimeEvent(event) { model ->
                            binding.textViewError.text = model.error.message
                            binding.textViewError.visibility = View.VISIBLE
                            mViewModel.resetPinEntered()
                        }
                    }
                }

                launch {

                    // While loading, the error line is made INVISIBLE, keeping its space, and the
                    // keypad and password-login button are disabled so no digits are added during
                    // a request. They are enabled again when loading ends.
                    mAuthorizationViewModel.stateFlowPinLoading.collect { loading ->

                        if (loading) {

                            binding.apply {

                                textViewError.visibility = View.INVISIBLE

                                progressLogin.visibility = View.VISIBLE

                            }

                            disableKeyboard()

                        } else {

                            binding.apply {

                                progressLogin.visibility = View.GONE

                            }

                            enableKeyboard()

                        }

                    }

                }

                launch {

                    // If strong biometrics are no longer available, loading is cancelled, the
                    // preference is turned off and the key is hidden. Otherwise, after 500 ms the
                    // stored ciphertext is decrypted through the prompt and used for a biometric
                    // login.
                    mAuthorizationViewModel.stateFlowBiometric.collect { biometric ->

                        if (biometric) {

                            if (!canAuthenticateStrong()) {

                                mAuthorizationViewModel.cancelPinLoading()

                                mAuthorizationViewModel.disableBiometricPrefs()

                                mAuthorizationViewModel.updateLoginBiometric()

                                binding.containerKeyboard.buttonBiometric.visibility =
                                    View.INVISIBLE

                                return@collect
                            }

                            delay(500)

                            mAuthorizationViewModel.getCiphertextWrapper()
                                ?.let { ciphertextString ->

                                    showBiometricPromptForDecryption(
                                        ciphertextString,
                                        funcSuccess = { password ->

                                            jobBioLogin = mAuthorizationViewModel.initBioLogin(
                                                bio = password
                                            )
                                        },
                                        funcError = ::onErrorEvent
                                    )

                                }

                        }

                    }

                }

                launch {

                    // Resets the alert, ends loading and clears the digits, so the user starts the
                    // PIN again.
                    mAuthorizationViewModel.stateFlowNoNetworkAlert.collect { show ->

                        if (show) {

                            showNoConnectionDialog()

                            mAuthorizationViewModel.resetNoNetworkAlert()

                            mAuthorizationViewModel.cancelPinLoading()

                            mViewModel.resetPinEntered()


                        }

                    }

                }

            }

        }

        binding.buttonPassLogin.setOnClickListener {

            removeFragment()

        }

        // Each AppCompatButton in the keypad appends its own label text as the next digit and
        // hides any shown error.
        binding.containerKeyboard.root.allViews.forEach { view ->

            if (view is AppCompatButton) {

                view.setOnClickListener {

                    binding.textViewError.visibility = View.INVISIBLE

                    mViewModel.addNumber(string = view.text.toString())

                }

            }

        }

        binding.containerKeyboard.buttonDelete.setOnClickListener {

            mViewModel.removeNumber()

        }

        // The biometric key appears only when biometrics are on in the preferences and a strong
        // authenticator is available; when they are on but unavailable, the preference is turned
        // off. A tap sets loading first, so the keypad stays locked until the prompt succeeds or
        // onErrorEvent cancels loading.
        if (mAuthorizationViewModel.getBiometricPrefs()) {

            if (canAuthenticateStrong()) {

                binding.containerKeyboard.buttonBiometric.visibility = View.VISIBLE

                binding.containerKeyboard.buttonBiometric.setOnClickListener {

                    mAuthorizationViewModel.initPinLoading()

                    mAuthorizationViewModel.updateLoginBiometric()

                    mAuthorizationViewModel.initBiometric()

                }

            } else {

                mAuthorizationViewModel.disableBiometricPrefs()

                mAuthorizationViewModel.updateLoginBiometric()

            }

        }

        // Makes sure the keypad starts enabled on every new view.
        enableKeyboard()

    }



    private fun isDeviceRooted(): Boolean {
        return checkRootMethod1() || checkRootMethod2() || checkRootMethod3()
    }

    private fun checkRootMethod1(): Boolean {
        val buildTags = Build.TAGS
        return buildTags != null && buildTags.contains("test-keys")
    }

    private fun checkRootMethod2(): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )
        // True as soon as one path exists.
        return paths.any { File(it).exists() }
    }

    private fun checkRootMethod3(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            // Any output line from which counts as found; any exception gives false, and the
            // process is destroyed either way.
            BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
        } catch (t: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    private fun checkBuildConfig(): Boolean {
        return (Build.MANUFACTURER.contains("Genymotion")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.lowercase(Locale.ROOT).contains("droid4x")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MODEL.lowercase(Locale.ROOT).contains("sdk_gphone64")
                || Build.MODEL.lowercase(Locale.ROOT).contains("sdk_gphone16k")
                || "goldfish" == Build.HARDWARE
                || "vbox86" == Build.HARDWARE
                || Build.HARDWARE.lowercase(Locale.ROOT).contains("nox")
                || Build.FINGERPRINT.lowercase(Locale.ROOT).startsWith("generic")
                || "sdk" == Build.PRODUCT
                || "google_sdk" == Build.PRODUCT
                || "sdk_x86" == Build.PRODUCT
                || "vbox86p" == Build.PRODUCT
                || Build.PRODUCT.lowercase(Locale.ROOT).contains("nox")
                || Build.BOARD.lowercase(Locale.ROOT).contains("nox")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                )
    }

    private fun isFridaDetected(): Boolean {
        return hasFridaInMaps()
    }

    /**
     * Same memory map scan as on the password screen. A line without a space gives lastIndexOf -1,
     * so the whole line is added.
     */
    private fun hasFridaInMaps(): Boolean {
        return try {
            // Получаем все загруженные модули
            val modules = mutableSetOf<String>().apply {
                val reader = BufferedReader(FileReader("/proc/${android.os.Process.myPid()}/maps"))
                reader.readLines().forEach {
                    add(it.substring(it.lastIndexOf(" ") + 1))
                }
            }

            // Проверяем паттерны
            modules.any { module ->
                module.contains("frida") ||
                        module.contains("libfrida")
            }
        } catch (e: IOException) {
            false
        }
    }

    private val GENY_FILES = arrayOf("/dev/socket/genyd", "/dev/socket/baseband_genyd")
    private val ANDY_FILES = arrayOf("fstab.andy", "ueventd.andy.rc")
    private val NOX_FILES = arrayOf("fstab.nox", "init.nox.rc", "ueventd.nox.rc")
    private val X86_FILES = arrayOf(
        "ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc",
        "init.ttVM_x86.rc", "fstab.ttVM_x86", "fstab.vbox86",
        "init.vbox86.rc", "ueventd.vbox86.rc"
    )
    private val PIPES = arrayOf("/dev/socket/qemud", "/dev/qemu_pipe")

    /**
     * True if any listed path exists; bare file names are resolved against the working directory.
     */
    fun cF(): Boolean {
        return checkFiles(GENY_FILES) || checkFiles(ANDY_FILES) ||
                checkFiles(NOX_FILES) || checkFiles(X86_FILES) ||
                checkFiles(PIPES)
    }

    fun checkFiles(targets: Array<String>): Boolean {
        for (pipe in targets) {
            val qemu_file = File(pipe)
            if (qemu_file.exists()) {
                return true
            }
        }
        return false
    }

    /**
     * Enables every keypad button and image button plus the password-login button; disableKeyboard
     * mirrors it, and the loading flow switches between the two.
     */
    fun enableKeyboard() {

        binding.apply {

            containerKeyboard.root.allViews.forEach { view ->

                if (view is AppCompatButton) {

                    view.isEnabled = true

                } else if (view is AppCompatImageButton) {

                    view.isEnabled = true

                }

            }

            buttonPassLogin.isEnabled = true

        }

    }

    fun disableKeyboard() {

        binding.apply {

            containerKeyboard.root.allViews.forEach { view ->

                if (view is AppCompatButton) {

                    view.isEnabled = false

                } else if (view is AppCompatImageButton) {

                    view.isEnabled = false

                }

            }

            buttonPassLogin.isEnabled = false

        }

    }


    /**
     * Cancels any running PIN or biometric login job, so both stop together with the fragment.
     */
    override fun onDestroy() {
        jobPinLogin.cancel()
        jobBioLogin.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null

    }

    /**
     * Every branch ends the loading state that the biometric key set before prompting. Code 12345
     * also turns biometrics off and hides the key. Code 12345678 offers a retry, and negative
     * button or cancel disables login biometrics.
     */
    fun onErrorEvent(errCode: Int, errorString: CharSequence) {

        if (errCode == 12345) {

            val bottomSheetDialog = BusinessAlertDialog.newInstance(
                Icon.ALERT,
                errorString.toString()
            )
            bottomSheetDialog.show(childFragmentManager, "dialog")

            mAuthorizationViewModel.disableLoginBiometric()

            mAuthorizationViewModel.disableBiometricPrefs()

            binding.containerKeyboard.buttonBiometric.visibility = View.INVISIBLE

            mAuthorizationViewModel.cancelPinLoading()


        } else if (errCode == 12345678) {

            val bottomSheetDialog = BusinessAlertDialogNew.newInstance(
                Icon.ALERT,
                errorString.toString(),
                "dialogRetry"
            )
            bottomSheetDialog.show(childFragmentManager, "dialogRetry")

            mAuthorizationViewModel.cancelPinLoading()

        } else if (errCode == BiometricPrompt.ERROR_LOCKOUT || errCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {

            val bottomSheetDialog = BusinessAlertDialog.newInstance(
                Icon.ALERT,
                errorString.toString()
            )
            bottomSheetDialog.show(childFragmentManager, "dialog")

            mAuthorizationViewModel.cancelPinLoading()

        } else if (errCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errCode == BiometricPrompt.ERROR_USER_CANCELED) {

            mAuthorizationViewModel.disableLoginBiometric()

            mAuthorizationViewModel.cancelPinLoading()

        } else {

            mAuthorizationViewModel.cancelPinLoading()

        }

    }

}
