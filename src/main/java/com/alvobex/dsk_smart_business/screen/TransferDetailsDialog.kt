/*
 * Shows cost and execution details for a transfer described by a NewTransferData argument.
 * onCreateDialog opens the client with initClient and checks that the argument carries the minimum
 * fields. It then either binds the ViewModel and starts the details request, or switches to the
 * no-data layout. The dialog fragment calls onCreateView after onCreateDialog, and mNotEnoughData
 * carries the check's result into it. There the ViewModel's flows are collected into the views
 * while the fragment is started. onDestroyView releases the binding and calls destroyClient.
 */
package com.alvobex.dsk_smart_business.screen

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.data.local.PaymentSystem
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.databinding.DialogDetailsMyAccountsBinding
import com.alvobex.dsk_smart_business.databinding.DialogDetailsMyAccountsShimmerBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.presenter.TransferDetailsViewModel
import kotlinx.coroutines.launch

private const val ARG_PARAM_PAYMENT = "argParamPayment"

class TransferDetailsDialog : DialogFragment() {

    private var _binding: DialogDetailsMyAccountsBinding? = null
    internal val binding: DialogDetailsMyAccountsBinding
        get() = _binding!!

    private var _bindingShimmer: DialogDetailsMyAccountsShimmerBinding? = null
    private val bindingShimmer: DialogDetailsMyAccountsShimmerBinding
        get() = _bindingShimmer!!

    /**
     * Built through TransferDetailsViewModel.factory and scoped to this dialog itself.
     */
    internal val mViewModel: TransferDetailsViewModel by viewModels {
        TransferDetailsViewModel.factory
    }
    private lateinit var mNewTransferData: NewTransferData
    /**
     * Set at most once, in onCreateDialog. When it is true, no request is made and no flows are
     * collected.
     */
    private var mNotEnoughData = false

    /**
     * True when any of the four source-account fields is empty.
     */
    private fun isFromAccountEmpty(): Boolean {
        return mNewTransferData.fromAccountType.isEmpty() ||
                mNewTransferData.fromAccountNumber.isEmpty() ||
                mNewTransferData.fromApplication.isEmpty() ||
                mNewTransferData.fromCurrency.isEmpty()
    }

    /**
     * For MY_ACCOUNTS transfers the destination needs a number, an application and a currency.
     * Every other payment system only needs toIBAN.
     */
    private fun isToAccountEmpty(): Boolean {
        return (mNewTransferData.paymentSystem == PaymentSystem.MY_ACCOUNTS &&
                (mNewTransferData.toAccountNumber.isEmpty() ||
                        mNewTransferData.toApplication.isEmpty() ||
                        mNewTransferData.toCurrency.isEmpty())) ||
                (mNewTransferData.paymentSystem != PaymentSystem.MY_ACCOUNTS &&
                        mNewTransferData.toIBAN.isEmpty())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        initClient()

        _binding = DialogDetailsMyAccountsBinding.inflate(layoutInflater)
        // Lets the data-bound layout observe lifecycle-aware values through this dialog.
        binding.lifecycleOwner = this

        // prepare dialog params with data from bundle
        arguments?.let { bundle ->
            val newTransferData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("argParamPayment", NewTransferData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("argParamPayment") as? NewTransferData
            }
            // The checks below read the lateinit mNewTransferData, so the dialog must be created
            // through newInstance or with an equivalent argument.
            newTransferData?.let {
                mNewTransferData = it
            }
        }

        // check if minimal required data is not read correctly
        if (isFromAccountEmpty() || isToAccountEmpty() ||
            mNewTransferData.amount.isEmpty()
        ) {
            // An empty amount counts as missing data, just like the account fields.
            mNotEnoughData = true
        }

        if (!mNotEnoughData) {
            // shimmer binding initialization
            _bindingShimmer = DialogDetailsMyAccountsShimmerBinding.inflate(layoutInflater)
            bindingShimmer.lifecycleOwner = this

            binding.viewModel = mViewModel

            // request details of the transfer
            mViewModel.requestDetails(mNewTransferData)
        } else {
            binding.layoutData.visibility = View.GONE
            binding.layoutNoData.visibility = View.VISIBLE
        }

        // build the dialog
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)
        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        return builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog from onCreateDialog exists by now. A transparent window leaves the layout's
        // own background as the visible frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (!mNotEnoughData) {
            // subscription with lifecycleScope and repeatOnLifecycle(STARTED)
            lifecycleScope.launch {
                // Collection is cancelled when the fragment drops below STARTED and restarted when
                // it returns, so views are not updated while stopped. Each flow gets its own child
                // coroutine, because collect does not return while a flow is active and a single
                // collector would block the next.
                repeatOnLifecycle(
                    Lifecycle.State.STARTED
                ) {
                    // texts subscriptions
                    launch {
                        mViewModel.stateFlowTextDeadline.collect {
                            // The pair's second value is a string resource id. Zero means there is
                            // no resource, and the first value carries the content.
                            if (it.second == 0) {
                                // The locale's language must equal "bg" to pick the Bulgarian
                                // text; every other locale falls back to English.
                                if (resources.configuration.locales[0].language == "bg") {
                                    binding.textExecutionDescription.text = it.first.bg
                                } else {
                                    binding.textExecutionDescription.text = it.first.en
                                }
                            } else {
                                binding.textExecutionDescription.text = getString(it.second)
                            }
                        }
                    }
                    launch {
                        mViewModel.stateFlowTextRate.collect {
                            // Same convention as the deadline: a non-zero id replaces the rate
                            // text with that resource.
                            if (it.second == 0) {
                                binding.textExchangeRate.text = it.first
                            } else {
                                binding.textExchangeRate.text = getString(it.second)
                            }
                        }
                    }
                    launch {
                        mViewModel.stateFlowTextAmount.collect {
                            // An empty amount string hides the row instead of showing a blank
                            // line.
                            if (it.isNotEmpty()) {
                                binding.textExchangeRateAmount.visibility = View.VISIBLE
                                binding.textExchangeRateAmount.text = it
                            } else {
                                binding.textExchangeRateAmount.visibility = View.GONE
                            }
                        }
                    }
                    launch {
                        mViewModel.stateFlowTaxes.collect {
                            if (it.second == 0) {
                                val taxes = StringBuilder()
                                for (tax in it.first) {
                                    taxes.append("${tax.amount} ${tax.currencyCode}").append("\n")
                                }
                                // Each tax was appended as an "amount currency" line with a
                                // trailing break, and dropLast removes the final one. Two taxes
                                // give exactly two lines, and an empty list gives empty text.
                                binding.textTaxes.text = taxes.dropLast(1)
                            } else {
                                binding.textTaxes.text = getString(it.second)
                            }
                        }
                    }

                    // visibility of rate views flow
                    launch {
                        mViewModel.stateFlowHideRates.collect {
                            if (it) {
                                binding.constraintExchange.visibility = View.GONE
                            } else {
                                binding.constraintExchange.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The binding is released before destroyClient, and the superclass call comes last.
        _binding = null
        destroyClient()

        super.onDestroyView()
    }

    companion object {

        const val TAG = "TransferDetailsDialog"

        fun newInstance(newTransferData: NewTransferData): TransferDetailsDialog {

            val dialog = TransferDetailsDialog()
            val bundle = Bundle()
            // Same key as ARG_PARAM_PAYMENT and as the literal read back in onCreateDialog.
            bundle.putParcelable("argParamPayment", newTransferData)
            dialog.arguments = bundle

            return dialog
        }
    }
}
