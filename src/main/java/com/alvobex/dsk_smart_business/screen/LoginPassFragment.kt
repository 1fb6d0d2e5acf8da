/*
 * Runs the username-and-password login screen. It checks both fields and starts a login through
 * the activity-scoped AuthorizationViewModel, then reacts to that model's flows for success, SMS
 * activation, server errors, biometric login, language and lost network. When the view is created
 * it first runs device-integrity checks: root files and commands, emulator build values and files,
 * and a scan of the process memory map. Any hit swaps in RootFragmentError. A server error with
 * code 27 locks the login button behind a countdown timer. Biometric failures go through
 * onErrorEvent, and a retry dialog's result restarts biometrics through the listener set in
 * onCreate.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.AppState
import com.alvobex.dsk_smart_business.databinding.FragmentLoginPassBinding
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialog
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialogNew
import com.alvobex.dsk_smart_business.main.alert.Icon
import com.alvobex.dsk_smart_business.main.alert.showNoConnectionDialog
import com.alvobex.dsk_smart_business.main.collectNetworkError
import com.alvobex.dsk_smart_business.main.collectSessionExpired
import com.alvobex.dsk_smart_business.navigation.clearBackStack
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragmentAnimatedRight
import com.alvobex.dsk_smart_business.navigation.updateLocale
import com.alvobex.dsk_smart_business.presenter.AuthorizationViewModel
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import com.alvobex.dsk_smart_business.utils.hideKeyboard
import com.alvobex.dsk_smart_business.utils.redirectExternalLink
import com.alvobex.dsk_smart_business.utils.redirectToPhone
import com.alvobex.dsk_smart_business.utils.showBiometricPromptForDecryption
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Request key for the retry dialog shown in onErrorEvent; onCreate listens on the same literal
 * value, so both must stay equal.
 */
private const val DIALOG_RETRY = "dialogRetry"

class LoginPassFragment : Fragment() {

    // region [VIEW_BINDING]
    private var _binding: FragmentLoginPassBinding? = null
    /**
     * Throws outside the view's lifetime, which is why the layout listener reads _binding directly
     * instead.
     */
    private val binding get() = _binding!!
    // endregion

    private val mAuthorizationViewModel by activityViewModels<AuthorizationViewModel> { AuthorizationViewModel.factory }

    /**
     * True while the password is shown as plain text; only the eye button changes it.
     */
    private var isPassVisible = false

    private var deviceRooted = false

    /**
     * Holds the callback added in onResume so the previous one can be removed before a new one is
     * added, leaving exactly one registered back callback.
     */
    private var mBackPressedCallback: OnBackPressedCallback? = null

    /**
     * Starts out completed so the keyboard Go action works before any login. It is replaced by the
     * job that initPassLogin returns, and Go is ignored while that job runs.
     */
    private var jobPassLogin: Job = Job().apply { this.complete() }

    // Listener that hides the bottom buttons while the keyboard is shown
    private var keyboardVisibilityListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object {
        const val TAG = "LoginPassFragment"

        fun newInstance() = LoginPassFragment()
    }

    /**
     * Registered in onCreate with the fragment as owner, so a result from the retry dialog on
     * childFragmentManager is delivered once the fragment is started; it re-runs biometric
     * initialization.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.setFragmentResultListener(
            "dialogRetry",
            this
        ) { _, _ ->
            mAuthorizationViewModel.initBiometric()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginPassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WelcomeFragment.hasCheckedForUpdate = false
        binding.buttonLogin.setOnClickListener { proceedLogin() }
        // The checks short-circuit from left to right: later ones run only if the earlier ones
        // return false. Any true result replaces this screen with RootFragmentError.
        if (isDeviceRooted() || checkBuildConfig() || cF() || iDI() ) {
            replaceFragment(RootFragmentError.newInstance())
        }

        binding.layoutMain.setOnClickListener {
            hideKeyboard(this)
        }

        // TextWatcher
        binding.editTextUsername.addTextChangedListener(textWatcher)

        // ViewTreeObserver for keyboard visibility
        keyboardVisibilityListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Runs on every global layout pass and reads _binding, so a pass after onDestroyView
            // does nothing instead of throwing. The bottom buttons are hidden whenever the IME
            // inset is reported visible. If root insets are unavailable, the keyboard counts as
            // hidden.
            _binding?.let { safeBinding ->
                val rootView = safeBinding.root
                val keyboardHeight = ViewCompat.getRootWindowInsets(rootView)?.isVisible(
                    WindowInsetsCompat.Type.ime()
                ) ?: false

                // Adjust visibility of buttons based on keyboard state
                safeBinding.layoutButtons.isVisible = !keyboardHeight
            }
        }
        // Paired with the removal in onDestroyView, which must happen while binding is still set.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardVisibilityListener)

        // Add the TextWatcher to the EditText to trigger updates
        binding.editTextPassword.addTextChangedListener(textWatcher)

        // Returns true for every editor action, so the field consumes them all. A login starts
        // only for IME_ACTION_GO and only when the previous password login job has completed, so
        // repeated Go presses cannot send overlapping requests.
        binding.editTextPassword.setOnEditorActionListener { textView, i, keyEvent ->
            val canLogin = jobPassLogin.isCompleted && (i == EditorInfo.IME_ACTION_GO)

            if (canLogin) {
                proceedLogin()
                hideKeyboard(this)
            }

            true
        }

        // Changing inputType can move the cursor and change the typeface. The selection end is
        // saved first and restored afterwards, and the font is set again so the shown and hidden
        // forms look the same.
        binding.buttonPassVisibility.setOnClickListener {
            val selection = binding.editTextPassword.selectionEnd
            if (!isPassVisible) {
                binding.buttonPassVisibility.setImageResource(R.drawable.icon_eye_off)
                binding.editTextPassword.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                isPassVisible = true
            } else {
                binding.buttonPassVisibility.setImageResource(R.drawable.icon_eye_on)
                binding.editTextPassword.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                isPassVisible = false
            }
            binding.editTextPassword.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.open_sans__regular)
            binding.editTextPassword.setSelection(selection)
        }

        // Every collector below starts when the view reaches STARTED and is cancelled when it
        // drops below. On each return to the screen the flows are collected again, and a StateFlow
        // replays its current value at that point.
        viewLifecycleOwner.lifecycleScope.launch {
            this@LoginPassFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // On a network error the login button is enabled again, so a button disabled by
                // proceedLogin lets the user retry.
                collectNetworkError(
                    requireContext(), binding.textViewError
                ) {
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonLogin.isEnabled = true
                }

                collectSessionExpired(requireContext())

                launch {
                    // The language value sets both the language button's icon and what Become
                    // Client does. For "bg", the button switches to "en" and Become Client opens
                    // an external page. For any other value, the button switches to "bg" and
                    // Become Client opens a phone number. Both listeners are replaced on every
                    // emission.
                    mAuthorizationViewModel.stateFlowLanguage.collect { lang ->
                        if (lang == "bg") {
                            binding.buttonLang.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(), R.drawable.lang_button_new_en
                                )
                            )
                            binding.buttonBecomeClient.setOnClickListener {
                                redirectExternalLink(
                                    fragment = this@LoginPassFragment,
                                    url = "https://onboarding.example/business-onboarding/Request"
                                )
                            }
                            binding.buttonLang.setOnClickListener {
                                mAuthorizationViewModel.setLanguage("en")
                                updateLocale("en")
                            }
                        } else {
                            binding.buttonLang.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(), R.drawable.lang_button_new_bg
                                )
                            )
                            binding.buttonBecomeClient.setOnClickListener {
                                redirectToPhone(
                                    fragment = this@LoginPassFragment,
                                    number = "070000000"
                                )
                            }
                            binding.buttonLang.setOnClickListener {
                                mAuthorizationViewModel.setLanguage("bg")
                                updateLocale("bg")
                            }
                        }

                    }
                }

                launch {
                    // After a successful login the back stack is cleared. In the PIN_ACTIVATION
                    // state WelcomeFragment and then ActivationPinFragment are put in place in
                    // that order, with freshActivation set to true. In every other state
                    // WelcomeFragment slides in from the right. resetLoginFlow is called only
                    // after navigating.
                    mAuthorizationViewModel.stateFlowLogin.collect { isLogedIn ->
                        if (isLogedIn) {
                            clearBackStack("")
                            if (mAuthorizationViewModel.stateFlowAppState.value == AppState.PIN_ACTIVATION) {
                                replaceFragment(fragment = WelcomeFragment.newInstance())
                                replaceFragment(
                                    fragment = ActivationPinFragment.newInstance(freshActivation = true)
                                )
                            } else {
                                replaceFragmentAnimatedRight(fragment = WelcomeFragment.newInstance())
                            }
                            mAuthorizationViewModel.resetLoginFlow()
                        }
                    }
                }

                launch {
                    mAuthorizationViewModel.stateFlowSms.collect {
                        // Opens SMS activation with the mobile number that the event carries.
                        it.handleOneTimeEvent { mobileNumber ->
                            replaceFragment(
                                fragment = ActivationSmsFragment.newInstance(mobileNumber)
                            )
                        }
                    }
                }

                launch {
                    // Shows the server message and marks both fields as errors. For code 27 the
                    // countdown restarts from retryAfter seconds converted to milliseconds:
                    // retryAfter 90 gives 90000, first shown as 01:30. The button is enabled at
                    // the end, but each timer tick disables it again until onFinish.
                    mAuthorizationViewModel.stateFlowServerError.collect {
                        it.handleOneTimeEvent { errorModel ->
                            binding.textViewError.text = errorModel.error.message
                            errorUsernameAndPassword()
                            // Handle rate limit error message
                            if (errorModel.error.code == 27) {
                                // Start the countdown, restarting it if it is already running
                                if (isRunning) {
                                    // pauseTimer cancels the running timer and resets the button
                                    // before the new timer replaces countdown_timer; both branches
                                    // then start the timer with the same duration.
                                    pauseTimer()  // Reset timer if it is running
                                    startTimer(errorModel.data.retryAfter * 1000)
                                } else {
                                    startTimer(errorModel.data.retryAfter * 1000)
                                }
                            }
                            binding.buttonLogin.isEnabled = true
                        }
                    }
                }

                launch {
                    // Biometric login goes ahead only when a strong authenticator can be used; the
                    // code waits 500 ms before prompting. Otherwise both the biometric preference
                    // and the login biometric state are turned off.
                    mAuthorizationViewModel.stateFlowBiometric.collect { isBio ->
                        if (isBio) {
                            val biometricManager = BiometricManager.from(requireContext())
                            when (biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG)) {
                                BiometricManager.BIOMETRIC_SUCCESS -> {
                                    delay(500)
                                    // Nothing happens when no ciphertext wrapper is stored. On
                                    // success the decrypted string becomes the bio argument of
                                    // initBioLogin; prompt errors go to onErrorEvent.
                                    mAuthorizationViewModel.getCiphertextWrapper()?.let { ciphertextWrapper ->
                                        showBiometricPromptForDecryption(
                                            textWrapper = ciphertextWrapper, funcSuccess = { authString ->
                                                mAuthorizationViewModel.initBioLogin(
                                                    bio = authString
                                                )
                                            }, funcError = ::onErrorEvent
                                        )
                                    }
                                }

                                else -> {
                                    mAuthorizationViewModel.disableBiometricPrefs()
                                    mAuthorizationViewModel.updateLoginBiometric()
                                }
                            }
                        }
                    }
                }

                launch {
                    // After showing the dialog the flag is reset, and the login button is enabled
                    // again so a new attempt can be made.
                    mAuthorizationViewModel.stateFlowNoNetworkAlert.collect { show ->
                        if (show) {
                            showNoConnectionDialog()
                            mAuthorizationViewModel.resetNoNetworkAlert()
                            binding.buttonLogin.isEnabled = true
                        }
                    }
                }

            }
        }
    }

    /**
     * Countdown state shared by startTimer, pauseTimer, updateTextUI and onDestroy: the timer,
     * whether it runs, and the last remaining time that onTick reported.
     */
    private var countdown_timer: CountDownTimer? = null
    var isRunning: Boolean = false
    var time_in_milli_seconds: Long = 0

    /**
     * The argument is the total duration in milliseconds, with one tick every 1000 ms. The button
     * is disabled at once and stays disabled until onFinish restores its label and enables it.
     */
    private fun startTimer(time_in_seconds: Long) {
        countdown_timer = object : CountDownTimer(time_in_seconds, 1000) {

            // p0 is the remaining time in milliseconds; it is stored so that updateTextUI can
            // format it.
            override fun onTick(p0: Long) {
                time_in_milli_seconds = p0;
                updateTextUI()
            }

            override fun onFinish() {
                isRunning = false;
                binding.buttonLogin.text = getString(R.string.entry_fragment_login_button)
                binding.buttonLogin.isEnabled = true
            }

        }.start()
        isRunning = true
        binding.buttonLogin.isEnabled = false
    }

    private fun updateTextUI() {
        // Formats the remaining time as mm:ss. For example, 125000 ms gives 125 s, minute 2 and
        // second 5, shown as 02:05 after the wait label.
        val minute = ((time_in_milli_seconds / 1000) / 60)
        val second = (time_in_milli_seconds / 1000) % 60
        binding.buttonLogin.text =
            getString(R.string.login_wait_timer_text_button) + " " + String.format("%02d", minute) + ":" + String.format("%02d", second)
        binding.buttonLogin.isEnabled = false
    }

    /**
     * Stops the countdown early and puts the button back as onFinish would.
     */
    private fun pauseTimer() {
        isRunning = false
        binding.buttonLogin.text = getString(R.string.entry_fragment_login_button)
        binding.buttonLogin.isEnabled = true
        countdown_timer?.cancel()
    }

    /**
     * Attached to both fields. Any edit clears the error text and the error styling, and the eye
     * button is shown only while the password field has text.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Check if the EditText has any text and update visibility accordingly
            binding.textViewError.text = ""

            clearErrorUsernameAndPassword()
            binding.buttonPassVisibility.isVisible = binding.editTextPassword.text.isNotEmpty()
        }
    }

    /**
     * Shows the error text and applies the error style to both fields and both titles;
     * clearErrorUsernameAndPassword reverts exactly these five changes.
     */
    private fun errorUsernameAndPassword() {
        binding.textViewError.visibility = View.VISIBLE
        binding.editTextUsername.setBackgroundResource(R.drawable.input_field_shape_login_error)
        binding.editTextPassword.setBackgroundResource(R.drawable.input_field_shape_login_error)
        binding.usernameTextTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccentNew))
        binding.passwordTextTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccentNew))
    }

    private fun clearErrorUsernameAndPassword() {
        binding.textViewError.visibility = View.GONE
        binding.usernameTextTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_151617))
        binding.passwordTextTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_151617))
        binding.editTextUsername.setBackgroundResource(R.drawable.input_field_shape_login_pass)
        binding.editTextPassword.setBackgroundResource(R.drawable.input_field_shape_login_pass)
    }

    /**
     * Any one of three independent root checks is enough; they stop at the first true result.
     */
    private fun isDeviceRooted(): Boolean {
        return checkRootMethod1() || checkRootMethod2() || checkRootMethod3()
    }

    /**
     * Compares build properties with known emulator values. Some compare lowercase substrings,
     * others exact or prefix values, and the first match returns true.
     */
    private fun checkBuildConfig(): Boolean {
        if (Build.MANUFACTURER.contains("Genymotion")) return true
        if (Build.MODEL.contains("google_sdk")) return true
        if (Build.MODEL.lowercase().contains("droid4x")) return true
        if (Build.MODEL.contains("Emulator")) return true
        if (Build.MODEL.contains("Android SDK built for x86")) return true
        if (Build.MODEL.lowercase().contains("sdk_gphone64")) return true
        if (Build.MODEL.lowercase().contains("sdk_gphone16k")) return true
        if (Build.HARDWARE == "goldfish") return true
        if (Build.HARDWARE == "vbox86") return true
        if (Build.HARDWARE.lowercase().contains("nox")) return true
        if (Build.FINGERPRINT.lowercase().startsWith("generic")) return true
        if (Build.PRODUCT == "sdk" ||
            Build.PRODUCT == "google_sdk" ||
            Build.PRODUCT == "sdk_x86" ||
            Build.PRODUCT == "vbox86p"
        ) return true
        if (Build.PRODUCT.lowercase().contains("nox")) return true
        if (Build.BOARD.lowercase().contains("nox")) return true
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) return true
        return false
    }

    /**
     * True if any path in the five lists exists. File resolves the bare file names in the x86,
     * andy and nox lists against the process working directory.
     */
    fun cF(): Boolean {
        return checkFiles(GENY_FILES) || checkFiles(ANDY_FILES) || checkFiles(NOX_FILES) || checkFiles(
            X86_FILES
        ) || checkFiles(PIPES)
    }

    /**
     * Cancels a running countdown when the fragment is destroyed, so no more ticks or onFinish
     * calls arrive.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countdown_timer != null)
            countdown_timer!!.cancel()
    }

    private val GENY_FILES: Array<String> = arrayOf(
        "/dev/socket/genyd",
        "/dev/socket/baseband_genyd"
    )

    private val PIPES: Array<String> = arrayOf(
        "/dev/socket/qemud",
        "/dev/qemu_pipe"
    )

    private val X86_FILES: Array<String> = arrayOf(
        "ueventd.android_x86.rc",
        "x86.prop",
        "ueventd.ttVM_x86.rc",
        "init.ttVM_x86.rc",
        "fstab.ttVM_x86",
        "fstab.vbox86",
        "init.vbox86.rc",
        "ueventd.vbox86.rc"
    )

    private val ANDY_FILES: Array<String> = arrayOf(
        "fstab.andy",
        "ueventd.andy.rc"
    )

    private val NOX_FILES: Array<String> = arrayOf(
        "fstab.nox",
        "init.nox.rc",
        "ueventd.nox.rc"
    )

    /**
     * Returns at the first path that exists; an empty list gives false.
     */
    private fun checkFiles(targets: Array<String>): Boolean {
        for (pipe: String in targets) {
            val qemu_file = File(pipe)
            if (qemu_file.exists()) {
                return true
            }
        }
        return false
    }

    private fun iDI(): Boolean {
        return cL()
    }

    /**
     * Reads this process's memory map from /proc and keeps the last space-separated field of each
     * line. It returns true if any kept name contains the checked substring. An IOException while
     * reading counts as no match.
     */
    private fun cL(): Boolean {
        try {
            val set: MutableSet<String> = java.util.HashSet()

            val reader = BufferedReader(FileReader("/proc/" + android.os.Process.myPid() + "/maps"))

            // Collect the mapped file name of every region
            reader.use {
                // A line ending in a path such as /system/lib64/libc.so adds that path. A line
                // with no space gives lastIndexOf -1, so substring(0) adds the whole line.
                var line: String? = it.readLine()
                while (line != null) {
                    val n = line.lastIndexOf(" ")
                    set.add(line.substring(n + 1))
                    line = it.readLine()
                }
            }

            for (lib in set) {
                if (lib.contains("frida") || lib.contains("libfrida")) {
                    return true
                }
            }
        } catch (e: IOException) {
            return false
        }
        return false
    }

    /**
     * Build.TAGS can be null, so it is checked before the substring test.
     */
    private fun checkRootMethod1(): Boolean {
        val buildTags = Build.TAGS
        return buildTags != null && buildTags.contains("test-keys")
    }

    // Method to detect root by checking for common root files (su binary)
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

        for (path in paths) {
            if (File(path).exists()) {
                return true
            }
        }
        return false
    }

    // Method to detect root by checking for 'su' command in the system's PATH
    private fun checkRootMethod3(): Boolean {
        // Runs which su and treats any output line as a found binary. Any exception, including a
        // missing which binary, counts as not rooted, and the process is destroyed in every case.
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            return bufferedReader.readLine() != null
        } catch (t: Throwable) {
            return false
        } finally {
            process?.destroy()
        }
    }

    /**
     * Re-added on every resume with the fragment as lifecycle owner, so Back finishes the whole
     * activity instead of popping this screen.
     */
    override fun onResume() {
        super.onResume()

        mBackPressedCallback?.remove()
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }.also { mBackPressedCallback = it })
    }

    /**
     * Needs both fields to be non-empty. It disables the button until a server error, network
     * error, no-network alert or timer enables it again, and stores the returned job so the Go
     * action waits for it.
     */
    private fun proceedLogin() {
        if (isFieldsNotEmpty()) {
            hideKeyboard(this)
            binding.buttonLogin.isEnabled = false
            binding.textViewError.text = ""
            clearErrorUsernameAndPassword()
            jobPassLogin = mAuthorizationViewModel.initPassLogin(
                username = binding.editTextUsername.text.toString(),
                password = binding.editTextPassword.text.toString()
            )
        } else {
            binding.textViewError.text = getString(R.string.landing_empty_field_error)
            errorUsernameAndPassword()
        }
    }

    private fun isFieldsNotEmpty(): Boolean {
        return binding.editTextUsername.text.toString().isNotEmpty() &&
                binding.editTextPassword.text.toString().isNotEmpty()
    }

    /**
     * Maps biometric prompt error codes to actions. Negative button and user cancel disable login
     * biometrics. Code 12345 shows an alert and turns biometrics off both for login and in the
     * preferences. Code 12345678 shows a retry dialog whose result reaches the listener set in
     * onCreate. Lockouts only show the message, and any other code is ignored.
     */
    private fun onErrorEvent(errCode: Int, errString: CharSequence) {
        when (errCode) {
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                mAuthorizationViewModel.disableLoginBiometric()
            }

            BiometricPrompt.ERROR_USER_CANCELED -> {
                mAuthorizationViewModel.disableLoginBiometric()
                return
            }

            12345 -> {
                BusinessAlertDialog
                    .newInstance(
                        icon = Icon.ALERT,
                        message = errString.toString(),
                    ).show(childFragmentManager, "dialog")
                // disable biometrics for login
                mAuthorizationViewModel.disableLoginBiometric()

                // to deactivate biometrics completely
                mAuthorizationViewModel.disableBiometricPrefs()
            }

            12345678 -> {
                BusinessAlertDialogNew
                    .newInstance(
                        icon = Icon.ALERT,
                        message = errString.toString(),
                        requestKey = DIALOG_RETRY
                    ).show(childFragmentManager, "dialogRetry")
            }

            BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                BusinessAlertDialog
                    .newInstance(
                        icon = Icon.ALERT,
                        message = errString.toString(),
                    ).show(childFragmentManager, "dialog")
            }
        }
    }

    /**
     * The layout listener is removed before _binding is cleared, because binding throws once it is
     * null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardVisibilityListener)
        keyboardVisibilityListener = null
        _binding = null
    }
}
