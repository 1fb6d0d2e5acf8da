/*
 * Shows a bulk set of pending payments and starts one authorization request for all of them.
 * `newInstance` packs the payment list, a mode label and a send-after-sign flag into the
 * arguments, and `onCreate` unpacks them. `onViewCreated` then maps the label to an action code,
 * fills the list, builds an id/digest JSON array and wires the sign button to the view model.
 * While the view is started, three view-model flows drive the rest: navigation to the sign/send
 * screen, the loading state and an error panel. `initClient` in `onCreate` and `destroyClient` in
 * `onDestroy` bracket the fragment's whole life.
 */
package com.alvobex.dsk_smart_business.screen

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.BusinessActivity
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel
import com.alvobex.dsk_smart_business.databinding.PendingFragmentBulkInfoBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.main.ActionListener
import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragmentNoBackStack
import com.alvobex.dsk_smart_business.presenter.PendingFragmentBulkInfoViewModel
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class PendingFragmentBulkInfo : Fragment() {
    private var _binding: PendingFragmentBulkInfoBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView`, because `_binding` is only
     * non-null between those two calls.
     */
    internal val binding get() = _binding!!

    private var mListener: ActionListener? = null

    private lateinit var mPendingTransfersAdapter: PendingFragmentBulkInfoAdapter

    /**
     * Starts empty and is replaced from the arguments in `onCreate`. The adapter shows it, and a
     * copy of it is handed to the next screen.
     */
    internal var listPending: MutableList<PendingPaymentsModel.Data.Item> = mutableListOf()
    var rotate: ObjectAnimator = ObjectAnimator()

    internal val mViewModel: PendingFragmentBulkInfoViewModel by viewModels() {
        PendingFragmentBulkInfoViewModel.factory
    }

    /**
     * Holds the localized mode label itself, not a code. It is matched against string resources
     * and also shown as the title and button text.
     */
    internal var mMode = ""
    /**
     * Rebuilt from `listPending` on every `onViewCreated`, so a recreated view never appends to
     * old entries.
     */
    private var jsonArray = JSONArray()
    internal var sendAfterSign = false

    internal var myAction = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        initClient()
        super.onCreate(savedInstanceState)
        // If the payments key is absent, `pendingList` is null and `listPending` stays empty.
        arguments?.let { bundle ->
            val pendingList: MutableList<PendingPaymentsModel.Data.Item>? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getter is used; older versions fall back to the
                    // untyped overload.
                    arguments?.getParcelableArrayList(
                        ARG_PAYMENTS,
                        PendingPaymentsModel.Data.Item::class.java
                    )
                } else {
                    @Suppress("UNCHECKED_CAST")
                    arguments?.getParcelableArrayList(ARG_PAYMENTS)
                }

            // A missing mode becomes the text "null" through `toString`. That text matches none of
            // the mode strings below, so `myAction` falls to "SIGN_SEND".
            mMode = bundle.getString(ARG_MODE).toString()
            sendAfterSign = bundle.getBoolean(ARG_SEND_AFTER_SIGN)

            pendingList?.let { listPending = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = PendingFragmentBulkInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Compares against string resources at runtime. For example, a mode equal to
        // `pending_mode_sign` yields "SIGN", and any label not listed yields "SIGN_SEND".
        when (mMode) {
            getString(R.string.pending_mMode_sign_and_send_text) -> {
                myAction = "SEND_SIGN"
            }

            getString(R.string.pending_mode_sign) -> {
                myAction = "SIGN"
            }

            getString(R.string.pending_mode_send) -> {
                myAction = "SEND"
            }

            else -> {
                myAction = "SIGN_SEND"
            }
        }


        // Collection runs only while the view is at least STARTED. It is cancelled on stop and
        // restarted on start, and the one-time event wrappers keep restarted collectors from
        // re-running handled events.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                collectMainStateFlows(
                    context = requireContext(),
                    fragmentManager = childFragmentManager
                )

                launch {
                    mViewModel.stateFlowBulkReqAuth.collect { event ->
                        event.handleOneTimeEvent { event ->
                            if (event.expireDate.isNotEmpty()) {

                                val fragment: Fragment = this@PendingFragmentBulkInfo
                                // This screen is removed first, and the sign/send screen is then
                                // shown without a back-stack entry. It receives a copy of the list
                                // plus the authorization id, expiry, type, flag and action code.
                                fragment.removeFragment()
                                fragment.replaceFragmentNoBackStack(
                                    PendingFragmentBulkSignSend.newInstance(
                                        ArrayList(listPending),
                                        mMode, event.authorizationUUID,
                                        event.expireDate,
                                        event.authorizationType,
                                        sendAfterSign,
                                        myAction
                                    )
                                )
                            }
                        }
                    }
                }
                launch {
                    mViewModel.stateFlowLoading.collect {
                        // Checks the flow's current value rather than the emitted one. Only `true`
                        // shows progress; `false` does not hide the loader.
                        if (mViewModel.stateFlowLoading.value) {
                            loadProgress()
                        }
                    }
                }
                launch {
                    mViewModel.stateFlowStatusScreen.collect { status ->
                        status.handleOneTimeEvent { resultTitleText ->

                            with(binding) {
                                // Every status event swaps the sign button and loader for the
                                // result panel. Only the "generalError" text then fills in the
                                // error title, description and both buttons.
                                linearForResult.visibility = View.VISIBLE
                                buttonSign.visibility = View.GONE
                                loadingImageCards.visibility = View.GONE
                            }

                            if (resultTitleText == "generalError") {
                                with(binding) {
                                    textViewForErrorThird.visibility = View.GONE
                                    textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error, 0, 0)
                                    textTitle.text = getString(R.string.pending_process_auth_error)
                                    textViewForError.setTextColor(
                                        ContextCompat.getColor(requireContext(), R.color.text_color_dsk_secondary)
                                    )
                                    textViewForError.text = getString(R.string.my_accounts_status_error_descr)
                                    buttonResultSecond.text = getString(R.string.express_buttons_archive)
                                    // Both result buttons remove this screen and open the archive
                                    // screen: this one in ARCHIVE state, the first button in
                                    // PENDING state.
                                    buttonResultSecond.setOnClickListener {
                                        val fragment: Fragment = this@PendingFragmentBulkInfo
                                        fragment.removeFragment()
                                        fragment.replaceFragment(
                                            PendingArchiveFragment.newInstance(archiveState = PendingArchiveState.ARCHIVE),
                                            true
                                        )
                                    }
                                    buttonResultFirst.text = getString(R.string.pending_archive_tab_pending)
                                    buttonResultFirst.setOnClickListener {
                                        val fragment: Fragment = this@PendingFragmentBulkInfo
                                        fragment.removeFragment()
                                        fragment.replaceFragment(
                                            PendingArchiveFragment.newInstance(archiveState = PendingArchiveState.PENDING),
                                            true
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The same list is passed to the constructor and again through `setCards`.
        mPendingTransfersAdapter = PendingFragmentBulkInfoAdapter(listPending)
        binding.recyclerViewBulkInfo.adapter = mPendingTransfersAdapter
        mPendingTransfersAdapter.setCards(listPending)

        with(binding) {
            textViewTitle.text = mMode
            buttonSign.text = mMode
        }

        // Each payment becomes an object with its `ID` and incarnation digest. For example, two
        // payments produce `[{"id":a,"digest":x},{"id":b,"digest":y}]`, and an empty list sends
        // `[]`.
        jsonArray = JSONArray()
        for (i in listPending) {
            val jsonObject = JSONObject()
            jsonObject.put("id", i.ID)
            jsonObject.put("digest", i.incarnation.digest)
            jsonArray.put(jsonObject)
        }


        binding.buttonSign.setOnClickListener {
            loadProgress()
            // The request action depends only on `sendAfterSign`, independent of the mode-based
            // `myAction`. So `true` sends "SIGN_AND_SEND" even when the mode label says sign only.
            val mAction = if (sendAfterSign) {
                "SIGN_AND_SEND"
            } else {
                "SIGN_ONLY"
            }
            mViewModel.initBulkRequestAuth(jsonArray, mAction)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host is a `BusinessActivity`; otherwise `mListener`
        // stays null. The cast throws if such an activity does not implement `ActionListener`.
        if (requireActivity() is BusinessActivity) mListener = context as ActionListener
    }

    companion object {
        const val TAG = "PendingFragmentBulkInfo"
        const val ARG_PAYMENTS = "ARG_PAYMENTS"
        const val ARG_MODE = "ARG_MODE"
        const val ARG_SEND_AFTER_SIGN = "SEND_AFTER_SIGN"

        /**
         * Argument keys here must match the reads in `onCreate`. Mode and flag are stored as
         * given, and the list is stored as a parcelable array list.
         */
        fun newInstance(
            paymentList: ArrayList<PendingPaymentsModel.Data.Item>,
            mode: String, sendAfterSign: Boolean,
        ): PendingFragmentBulkInfo =
            PendingFragmentBulkInfo().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_PAYMENTS, paymentList)
                    putString(ARG_MODE, mode)
                    putBoolean(ARG_SEND_AFTER_SIGN, sendAfterSign)
                }
            }
    }

    /**
     * Hides the list and sign button behind the loader. Nothing in this class restores them, apart
     * from the error panel, which hides the loader again.
     */
    internal fun loadProgress() {
        with(binding) {
            loadingImageCards.visibility = View.VISIBLE
            recyclerViewBulkInfo.visibility = View.GONE
            buttonSign.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view be freed; any later `binding` access
        // throws.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyClient()
    }
}
