/*
 * Shows a transfer waiting to be signed in a separate token app and starts that signing process as
 * soon as the view exists. The arguments read in onCreate, together with the current orientation,
 * go to SignSoftwareTokenViewModel.initSignProcess. The view model's flows then fill the transfer
 * summary, switch between the waiting and in-progress texts, and send a status event that replaces
 * this screen with TransferEndStatusFragment. initClient and destroyClient bracket the fragment's
 * lifetime.
 */
package com.alvobex.dsk_smart_business.screen

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.databinding.FragmentSignSoftwareTokenBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.SignSoftwareTokenViewModel
import com.alvobex.dsk_smart_business.utils.Format
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import kotlinx.coroutines.launch

/**
 * newInstance and onCreate spell these keys out as string literals instead of using these
 * constants, so renaming a constant alone does not change the keys actually stored in the bundle.
 */
private const val ARG_PARAM_TRANSFER_ID = "ARG_PARAM_TRANSFER_ID"
private const val ARG_PARAM_TRANSFER_EXP_DATE = "ARG_PARAM_TRANSFER_EXP_DATE"
private const val ARG_PARAM_TRANSFER_AUTH_UUID = "ARG_PARAM_TRANSFER_AUTH_UUID"
private const val ARG_PARAM_PAYMENT = "argParamPayment"
private const val ARG_PARAM_SEND_AFTER_SIGN = "ARG_PARAM_SEND_AFTER_SIGN"


class SignSoftwareTokenFragment : Fragment() {
    companion object {
        const val TAG = "SignSoftwareTokenFragment"
        /**
         * All five values travel in the arguments bundle so they survive recreation; paymentID is
         * stored under the transfer-ID key.
         */
        fun newInstance(
            payment: NewTransferData,
            expDate: String,
            authUUID: String,
            sendAfterSign: Boolean,
            paymentID: String
        ) = SignSoftwareTokenFragment().apply {
            arguments = bundleOf(
                "argParamPayment" to payment,
                "ARG_PARAM_TRANSFER_EXP_DATE" to expDate,
                "ARG_PARAM_TRANSFER_AUTH_UUID" to authUUID,
                "ARG_PARAM_SEND_AFTER_SIGN" to sendAfterSign,
                "ARG_PARAM_TRANSFER_ID" to paymentID
            )
        }
    }

    private var _binding: FragmentSignSoftwareTokenBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private val mViewModel: SignSoftwareTokenViewModel by viewModels { SignSoftwareTokenViewModel.factory }

    private var mParamTransferId = ""
    private var mParamExpDate = ""
    private var mParamAuthUUID = ""
    private var mParamSendAfterSign = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initClient()
        arguments?.let {
            // TIRAMISU is API 33; below it, the untyped getParcelable plus a safe cast turns a
            // value of the wrong type into null, and setTransferData is then skipped.
            val arg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("argParamPayment", NewTransferData::class.java)
            } else {
                it.getParcelable("argParamPayment") as? NewTransferData
            }
            arg?.let { a -> mViewModel.setTransferData(a) }
            // Missing keys leave "" for the strings and false for the flag.
            mParamTransferId = it.getString("ARG_PARAM_TRANSFER_ID", "")
            mParamExpDate = it.getString("ARG_PARAM_TRANSFER_EXP_DATE", "")
            mParamAuthUUID = it.getString("ARG_PARAM_TRANSFER_AUTH_UUID", "")
            mParamSendAfterSign = it.getBoolean("ARG_PARAM_SEND_AFTER_SIGN")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSignSoftwareTokenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens an external store page through an ACTION_VIEW intent, so the user can get the
        // token app.
        binding.buttonOpenMToken.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=bg.dskbank.dskmtoken.android")
                )
            )
        }
        // Portrait sends "PhoneAndroid" and any other orientation sends "TabletAndroid", whatever
        // the actual device is.
        val deviceInfo =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "PhoneAndroid" else "TabletAndroid"
        // Called on every onViewCreated, so each recreation of the view starts the sign process
        // again with the same arguments.
        mViewModel.initSignProcess(mParamAuthUUID, mParamExpDate, mParamTransferId, mParamSendAfterSign, deviceInfo)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The amount is formatted with the transfer's fromCurrency.
                    mViewModel.stateFlowPayment.collect {
                        binding.textFromAccountIBAN.text = it.fromIBAN
                        binding.textAmount.text = Format.amountWithCurrency(it.amount, it.fromCurrency)
                        binding.textBeneficiary.text = it.toName
                        binding.textBeneficiaryIBAN.text = it.toIBAN
                    }
                }
                launch {
                    // While not loading, the store button and the waiting text are shown; while
                    // loading, only the in-progress text is visible.
                    mViewModel.stateFlowLoading.collect {
                        if (!it) {
                            binding.buttonOpenMToken.visibility = View.VISIBLE
                            binding.textViewWaitSign.visibility = View.VISIBLE
                            binding.textViewInProgress.visibility = View.GONE
                        } else {
                            binding.buttonOpenMToken.visibility = View.GONE
                            binding.textViewWaitSign.visibility = View.GONE
                            binding.textViewInProgress.visibility = View.VISIBLE
                        }
                    }
                }

                launch {
                    // When the status event is handled, this fragment is removed and
                    // TransferEndStatusFragment is shown with the status and this fragment's TAG.
                    mViewModel.stateFlowStatusScreen.collect {
                        it.handleOneTimeEvent { e ->
                            this@SignSoftwareTokenFragment.removeFragment()
                            this@SignSoftwareTokenFragment.replaceFragment(
                                TransferEndStatusFragment.newInstance(e, TAG),
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Pairs with initClient in onCreate.
     */
    override fun onDestroy() {
        destroyClient()
        super.onDestroy()
    }
}
