/*
 * Shows the final status screen after a transfer action, choosing its icon, title, details text
 * and fallback button from an action string. newInstance packs the action and a redirect source
 * into the arguments Bundle, onCreate copies them into fields, and onViewCreated reads those
 * fields to wire the two buttons. The "new transfer" button picks its next screen from the
 * redirect source. The fallback button opens the pending or archive list, depending on the action.
 * The view binding exists only between onCreateView and onDestroyView, so every view access
 * happens inside that window.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState
import com.alvobex.dsk_smart_business.databinding.FragmentTransferEndStatusBinding
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragment

/**
 * Bundle key for the action; newInstance writes and onCreate reads with this same key, so changing
 * it on one side alone leaves the field empty.
 */
private const val ARG_ACTION = "argAction"
/**
 * Bundle key for the name of the screen that led here; onViewCreated matches it against fixed
 * fragment names.
 */
private const val ARG_REDIRECT_SOURCE = "argRedirectSource"

class TransferEndStatusFragment : Fragment() {


    /**
     * Stays "" when no arguments are set; then no branch in onViewCreated matches, so the layout
     * keeps its defaults and the fallback button has no listener.
     */
    private var paramAction = ""
    /**
     * Any value other than the four names matched in onViewCreated makes the new-transfer button
     * call removeFragment with no replacement after it.
     */
    private var paramRedirectSource = ""

    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that span
     * throws through the !! below.
     */
    private var _binding: FragmentTransferEndStatusBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments both fields keep ""; getString with a default also yields "" when a
        // key is missing.
        arguments?.let {
            paramAction = it.getString(ARG_ACTION, "")
            paramRedirectSource = it.getString(ARG_REDIRECT_SOURCE, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTransferEndStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // removeFragment runs before the switch, so it happens even when the source matches
        // nothing. For example, "SignSmsFragment" opens the transfer entry form and
        // "MyAccountsFragment" reopens the accounts list.
        binding.buttonNewTransfer.setOnClickListener {
            removeFragment()
            when (paramRedirectSource) {
                "SignSmsFragment",
                "SignSoftwareTokenFragment",
                "TransferOtherSummaryFragment" -> {
                    replaceFragment(TransferOtherEntryFragment.newInstance(), true)
                }

                "MyAccountsFragment" -> {
                    replaceFragment(MyAccountsFragment.newInstance(), true)
                }
            }

        }

        // Each action sets all four views and a fallback target. "signSend" and "signSendSW" lead
        // to the ARCHIVE tab; "sign", "errorSend", "errorSign", "delete" and "signSW" lead to
        // PENDING. Matching is exact and case-sensitive.
        when (paramAction) {
            "sign" -> {
                binding.imageView.setImageResource(R.drawable.ic_sign)
                binding.textTitle.text = this.getString(R.string.my_accounts_status_sign_title)
                binding.textDetails.text = this.getString(R.string.my_accounts_status_sign_descr)
                binding.buttonFallback.text =
                    this.getString(R.string.pending_archive_tab_pending)
                binding.buttonFallback.setOnClickListener {
                    removeFragment()
                    replaceFragment(
                        PendingArchiveFragment.newInstance(PendingArchiveState.PENDING),
                        true
                    )
                }

            }

            "signSend" -> {
                binding.imageView.setImageResource(R.drawable.ic_success)
                binding.textTitle.text = this.getString(R.string.my_accounts_status_send_title)
                binding.textDetails.text = this.getString(R.string.my_accounts_status_send_descr)
                binding.buttonFallback.text =
                    this.getString(R.string.pending_archive_tab_archive)
                binding.buttonFallback.setOnClickListener {
                    removeFragment()
                    replaceFragment(
                        PendingArchiveFragment.newInstance(PendingArchiveState.ARCHIVE),
                        true
                    )
                }
            }

            "errorSend" -> {
                binding.imageView.setImageResource(R.drawable.ic_error)
                binding.textTitle.text = this.getString(R.string.my_accounts_status_error_send)
                binding.textDetails.text = this.getString(R.string.my_accounts_status_error_descr)
                binding.buttonFallback.text =
                    this.getString(R.string.pending_archive_tab_pending)
                binding.buttonFallback.setOnClickListener {
                    removeFragment()
                    replaceFragment(
                        PendingArchiveFragment.newInstance(PendingArchiveState.PENDING),
                        true
                    )
                }
            }

            "errorSign" -> {
                binding.imageView.setImageResource(R.drawable.ic_error)
                binding.textTitle.text = this.getString(R.string.my_accounts_status_error_sign)
                binding.textDetails.text = this.getString(R.string.my_accounts_status_error_sign_descr)
                binding.buttonFallback.text =
                    this.getString(R.string.pending_archive_tab_pending)
                binding.buttonFallback.setOnClickListener {
                    removeFragment()
                    replaceFragment(
                        PendingArchiveFragment.newInstance(PendingArchiveState.PENDING),
                        true
                    )
                }
            }

            "delete" -> {
                binding.imageView.setImageResource(R.drawable.ic_success)
                binding.textTitle.text = this.getString(R.string.my_accounts_status_deleted)
                // Cleared explicitly so no placeholder text from the layout stays visible for a
                // delete.
                binding.textDetails.text = ""
                binding.buttonFallback.text =
                    this.getString(R.string.pending_archive_tab_pending)
                binding.buttonFallback.setOnClickListener {
                    removeFragment()
                    replaceFragment(
                        PendingArchiveFragment.newInstance(PendingArchiveState.PENDING),
                        true
                    )
                }
            }

            "signSW" -> {
                binding.imageView.setImageResource(R.drawable.ic_success)
                binding.textTitle.text = this.getString(R.string.sign_sw_text_title)
                binding.textDetails.text = this.getString(R.string.sign_sw_text_body)
                binding.buttonFallback.text =
                    this.getString(R.string.pending_archive_tab_pending)
                binding.buttonFallback.setOnClickListener {
                    removeFragment()
                    replaceFragment(
                        PendingArchiveFragment.newInstance(PendingArchiveState.PENDING),
                        true
                    )
                }
            }

            "signSendSW" -> {
                binding.imageView.setImageResource(R.drawable.ic_success)
                binding.textTitle.text = this.getString(R.string.sign_send_sw_text_title)
                binding.textDetails.text = this.getString(R.string.sign_send_sw_text_body)
                binding.buttonFallback.text =
                    this.getString(R.string.pending_archive_tab_archive)
                binding.buttonFallback.setOnClickListener {
                    removeFragment()
                    replaceFragment(
                        PendingArchiveFragment.newInstance(PendingArchiveState.ARCHIVE),
                        true
                    )
                }
            }
        }
    }

    /**
     * Dropping the binding after the view is destroyed releases the view tree while the fragment
     * instance lives on, for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Tag string for adding or finding this fragment in a fragment manager.
         */
        const val TAG = "TransferEndStatusFragment"

        /**
         * Use this rather than the constructor, since arguments set here are restored by the
         * framework when the fragment is recreated, while plain fields are not.
         */
        @JvmStatic
        fun newInstance(action: String, redirectSource: String) =
            TransferEndStatusFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ACTION, action)
                    putString(ARG_REDIRECT_SOURCE, redirectSource)
                }
            }
    }
}
