/*
 * Shows the details of a transfer to another bank before it is saved, and then drives deleting or
 * signing it. The fragment reads a NewTransferData from its arguments and hands it to
 * TransferOtherSummaryViewModel. It then redraws the screen from the view model's payment flow and
 * reacts to that view model's one-shot save, delete, sign and sign-error events. The save event
 * opens TransferSavedDialog; the dialog's result either leaves the screen, asks to confirm a
 * delete, or starts signing. Every exit first pops the back stack to the templates list or to the
 * entry screen, depending on isBlankSet(). initClient in onCreate is paired with destroyClient in
 * onDestroy.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.NewTransferDate
import com.alvobex.dsk_smart_business.data.local.NewTransferState
import com.alvobex.dsk_smart_business.data.local.transfers.NewTransferData
import com.alvobex.dsk_smart_business.databinding.FragmentTransferOtherSummaryBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialogNew
import com.alvobex.dsk_smart_business.main.alert.Icon
import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.TransferOtherSummaryViewModel
import com.alvobex.dsk_smart_business.utils.Format
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import java.time.Instant
import kotlinx.coroutines.launch

class TransferOtherSummaryFragment : Fragment() {

    private var _binding: FragmentTransferOtherSummaryBinding? = null
    /**
     * Throws while _binding is null, which is before onCreateView and after onDestroyView;
     * setViews only runs from a collector tied to the view lifecycle, so the binding is set there.
     */
    private val binding get() = _binding!!

    private val mViewModel: TransferOtherSummaryViewModel by viewModels { TransferOtherSummaryViewModel.factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initClient()

        // On API 33 and up the typed getParcelable is used; older versions cast the untyped result
        // with as?, so a missing or mismatched argument gives null and setTransferData is simply
        // skipped.
        arguments?.let { args ->
            val transfer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_TRANSFER, NewTransferData::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable(ARG_TRANSFER) as? NewTransferData
            }
            transfer?.let {
                mViewModel.setTransferData(it)
            }
        }

        // Registered on childFragmentManager because TransferSavedDialog is shown there under the
        // same key; unknown actions, including the "" default, match no branch and do nothing.
        childFragmentManager.setFragmentResultListener(
            "dialogTransferSaved", this
        ) { _, bundle ->
            when (bundle.getString("dialogAction", "")) {
                "pending" -> {
                    // POP_BACK_STACK_INCLUSIVE also removes the named entry, so the user returns
                    // to the screen below the templates list or below the transfer entry form.
                    if (mViewModel.isBlankSet()) {
                        parentFragmentManager.popBackStack("TemplatesListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    } else {
                        parentFragmentManager.popBackStack("TransferOtherEntryFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                }
                "delete" -> {
                    // Shown on parentFragmentManager because the "dialogDelete" listener below is
                    // the Fragment extension, which listens on parentFragmentManager.
                    val dialog = BusinessAlertDialogNew.newInstance(
                        icon = Icon.ALERT,
                        getString(R.string.dialog_execute_delete_confirmation),
                        "dialogDelete",
                        getString(R.string.descr_delete_button),
                        fallbackButton = getString(R.string.descr_delete_back)
                    )
                    dialog.show(parentFragmentManager, "dialogDelete")
                }
                "sign" -> {
                    // The boolean is the only difference between the "sign" and "signSend"
                    // actions.
                    mViewModel.initSign(false)
                }
                "signSend" -> {
                    mViewModel.initSign(true)
                }
            }
        }

        setFragmentResultListener("dialogDelete") { _, bundle ->
            if (bundle.getString("dialogAction", "") == "actionConfirm") {
                mViewModel.initDeletePayment()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTransferOtherSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collectors run only while the view is at least STARTED, are cancelled when it stops
        // and start again on the next start; each flow has its own child launch so that one
        // suspended collect cannot block the others.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { collectMainStateFlows(requireContext(), parentFragmentManager)

                launch {
                    mViewModel.stateFlowPayment.collect { payment ->
                        setViews(payment)
                    }
                }

                launch {
                    mViewModel.stateFlowSavePayment.collect {
                        it.handleOneTimeEvent {
                            val dialog = TransferSavedDialog.newInstance(it.data.operations, false)
                            // A non-cancelable dialog forces the user to pick one of its actions,
                            // and each action reaches the childFragmentManager listener in
                            // onCreate.
                            dialog.isCancelable = false
                            dialog.show(childFragmentManager, "dialogTransferSaved")
                        }
                    }
                }

                launch {
                    mViewModel.stateFlowDeletePayment.collect {
                        it.handleOneTimeEvent {
                            // The back stack is popped first and the end-status screen is pushed
                            // afterwards, so it sits above the templates list or the entry form's
                            // predecessor rather than above this summary.
                            if (mViewModel.isBlankSet()) {
                                parentFragmentManager.popBackStack("TemplatesListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            } else {
                                parentFragmentManager.popBackStack("TransferOtherEntryFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            }
                            this@TransferOtherSummaryFragment.replaceFragment(
                                TransferEndStatusFragment.newInstance("delete", TAG), true)
                        }
                    }
                }

                launch {
                    mViewModel.stateFlowSign.collect {
                        it.handleOneTimeEvent {
                            if (mViewModel.isBlankSet()) {
                                parentFragmentManager.popBackStack("TemplatesListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            } else {
                                parentFragmentManager.popBackStack("TransferOtherEntryFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            }
                            // redirectSms selects SMS signing; otherwise the software-token screen
                            // is used, which also receives paymentId.
                            if (it.redirectSms) {
                                this@TransferOtherSummaryFragment.replaceFragment(
                                    SignSmsFragment.newInstance(it.payment, it.expireDate, it.uuid, it.sendAfterSign), true)
                            } else {
                                this@TransferOtherSummaryFragment.replaceFragment(
                                    SignSoftwareTokenFragment.newInstance(it.payment, it.expireDate, it.uuid, it.sendAfterSign, it.paymentId), true)
                            }
                        }
                    }
                }

                launch {
                    mViewModel.stateFlowSignError.collect {
                        it.handleOneTimeEvent {
                            if (mViewModel.isBlankSet()) {
                                parentFragmentManager.popBackStack("TemplatesListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            } else {
                                parentFragmentManager.popBackStack("TransferOtherEntryFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            }
                            this@TransferOtherSummaryFragment.replaceFragment(
                                TransferEndStatusFragment.newInstance("errorSign", TAG), true)
                        }
                    }
                }
            }
        }

        binding.buttonNext.setOnClickListener {
            // Both checkbox states are read when the button is clicked, so they reflect whatever
            // the user last set.
            mViewModel.initSaveNewPayment(binding.switchSaveBlank.isChecked, binding.checkBoxPublic.isChecked)
        }

        // The save-as-template section and its listener exist only when no blank is set and the
        // payment is not SEPA instant.
        if (mViewModel.isBlankSet() || mViewModel.isPaymentSepaInstant()) {
            binding.layoutSaveTemplate.visibility = View.GONE
        } else {
            binding.layoutSaveTemplate.visibility = View.VISIBLE
            binding.switchSaveBlank.setOnCheckedChangeListener { _, isChecked ->
                binding.layoutPublic.visibility = if (isChecked) View.VISIBLE else View.GONE
                // The public checkbox follows the switch, so turning the save switch off also
                // unchecks public and hides its row.
                binding.checkBoxPublic.isChecked = isChecked
            }
        }
    }

    private fun setViews(transfer: NewTransferData) {
        binding.textFromAccountIBAN.text = transfer.fromIBAN
        binding.textAmount.text = Format.amountWithCurrency(transfer.amount, transfer.toCurrency)
        binding.textBeneficiary.text = transfer.toName
        binding.textBeneficiaryIBAN.text = transfer.toIBAN
        // Both dates come from NewTransferDate.long, not from transfer. Instant.toString gives an
        // ISO-8601 UTC timestamp that is reparsed and shown as day-month-year, so the date shown
        // is the UTC day.
        binding.textExecuteDate.text = Format.formatDateFromString("yyyy-MM-dd'T'HH:mm:ss","dd-MM-yyyy",
            Instant.ofEpochMilli(NewTransferDate.long).toString())
            binding.textDueDate.text = Format.formatDateFromString("yyyy-MM-dd'T'HH:mm:ss","dd-MM-yyyy",
                Instant.ofEpochMilli(NewTransferDate.long).toString())
        binding.textDescr.text = transfer.description
        // An empty optional description is shown as "-" instead of leaving the field blank.
        binding.textAdd.text = transfer.descriptionOptional.ifEmpty { "-" }
        binding.textTariff.text = transfer.tax
        // Both branches set visibility explicitly, so a later emission without an exchange rate
        // hides rows that an earlier one showed.
        if (transfer.exchangeRate.isNotEmpty()) {
            binding.textExchange.text = transfer.exchangeRate
            binding.textExchangeAmount.text = transfer.exchangeAmount
            binding.textExchangeTitle.visibility = View.VISIBLE
            binding.textExchange.visibility = View.VISIBLE
            binding.textExchangeAmount.visibility = View.VISIBLE
        } else {
            binding.textExchangeTitle.visibility = View.GONE
            binding.textExchange.visibility = View.GONE
            binding.textExchangeAmount.visibility = View.GONE
        }
        if (transfer.state == NewTransferState.BUDGET || transfer.state == NewTransferState.DSK_BUDGET) {
            binding.layoutBudget.visibility = View.VISIBLE
            // "EGN" and "foreignerID" get their own titles; every other type ID, including an
            // empty one, falls back to the EIK title.
            binding.textEikTitle.text = when (transfer.liabilityPersonTypeID) {
                "EGN" -> {
                    getString(R.string.transfer_budget_summary_egn_title)
                }
                "foreignerID" -> {
                    getString(R.string.transfer_budget_summary_id_number_title)
                }
                else -> {
                    getString(R.string.transfer_budget_summary_eik_title)
                }
            }
            binding.textDebtor.text = transfer.liabilityPersonName
            binding.textEik.text = transfer.liabilityPersonID
            if (transfer.paymentTypeCode.isEmpty()) binding.textCode.text = "-" else binding.textCode.text = transfer.paymentTypeCode
        } else if (transfer.state == NewTransferState.SWIFT) {
            // For SWIFT the general tariff row is hidden and the tax is shown inside the SWIFT
            // section instead.
            binding.textTariffTitle.visibility = View.GONE
            binding.textTariff.visibility = View.GONE
            binding.layoutSwift.visibility = View.VISIBLE
            binding.textSwift.text = transfer.bicSwift
            binding.textBank.text = transfer.bankRecipient
            binding.textAddress.text = transfer.addressRecipient
            // Only "OUR" and "SHA" set textTaxes; any other value leaves the text as it was
            // before.
            if (transfer.taxesShare == "OUR") {
                binding.textTaxes.text = getString(R.string.transfer_other_bank_recipient_taxes_our)
            } else if (transfer.taxesShare == "SHA") {
                binding.textTaxes.text = getString(R.string.transfer_other_bank_recipient_taxes_sha)
            }
            binding.textTariffSwift.text = transfer.tax
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not hold the destroyed view hierarchy while it stays on the
        // back stack.
        _binding = null
    }

    override fun onDestroy() {
        // Called before super.onDestroy, mirroring the initClient call made at the start of
        // onCreate.
        destroyClient()
        super.onDestroy()
    }

    companion object {

        /**
         * Passed to TransferEndStatusFragment.newInstance when this screen hands over to the
         * end-status screen.
         */
        const val TAG = "TransferOtherSummaryFragment"
        private const val ARG_TRANSFER = "argTransfer"

        /**
         * The transfer is stored in the arguments Bundle, which the fragment manager restores on
         * recreation, so onCreate can hand it to the view model again.
         */
        fun newInstance(transfer: NewTransferData) =
            TransferOtherSummaryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TRANSFER, transfer)
                }
            }
    }
}
