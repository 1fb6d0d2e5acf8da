/*
 * Turns each payments wrapper into the visible state of the pending or archive tab. Non-empty
 * data, or the INITIAL state, takes the populated path. For the archive, that path fills the
 * archive adapter. For pending orders, it splits them by allowed operation into the fragment's
 * shared lists and passes one list to the pending adapter. When both lists are empty, ARCHIVE and
 * PENDING each show their own empty-state views instead.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.View

import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState

import kotlinx.coroutines.flow.FlowCollector

class PendingPaymentsCollector(private val fragment: PendingArchiveFragment) :
    FlowCollector<PendingArchivePaymentsWrapper> {
    override suspend fun emit(value: PendingArchivePaymentsWrapper) {
        fragment.apply {
            // With INITIAL and both lists empty, this branch is entered but neither inner case
            // matches, so the views stay as they were; any other state with empty lists falls to
            // the empty-state branches below.
            if (value.paymentsState == PendingArchiveState.INITIAL ||
                value.listArchive.isNotEmpty() ||
                value.listPending.isNotEmpty()
            ) {
                if (value.paymentsState == PendingArchiveState.ARCHIVE) {
                    binding.buttonConfirm.visibility = View.GONE
                    binding.buttonNewTransfer.visibility = View.VISIBLE
                    // Clearing the radio selection leaves no pending filter checked while the
                    // archive is shown.
                    binding.radioGroup.clearCheck()
                    mArchiveAdapter.setPayments(value.listArchive)
                    binding.textNoArchive.visibility = View.GONE
                    binding.textNoPendingText.visibility = View.GONE
                    binding.recyclerViewArchive.visibility = View.VISIBLE
                } else if (value.paymentsState == PendingArchiveState.PENDING) {
                    // Forcing radio1 on makes the radio1 check further down always pass, and
                    // select-all restarts unchecked with its default drawable.
                    binding.radio1.isChecked = true
                    binding.checkBoxAll.isChecked = false
                    binding.checkBoxAll.setButtonDrawable(R.drawable.pending_custom_checkbox_all)
                    binding.buttonNewTransfer.visibility = View.VISIBLE
                    binding.buttonConfirm.visibility = View.GONE
                    binding.cardViewRadioButtons.visibility = View.VISIBLE
                    binding.textNoPendingText.visibility = View.GONE
                    binding.textNoPending.visibility = View.GONE
                    // The fragment-owned lists are emptied before refilling, so a repeated
                    // emission does not duplicate entries.
                    listPendingSignAndSend.clear()
                    listPendingSend.clear()
                    listPendingSign.clear()
                    listCheckedPending.clear()
                    // Each flag is tested separately, so one payment can land in several lists;
                    // for example, one with canISign and canISend true but canISendAfterSign false
                    // goes into listPendingSign and listPendingSend only.
                    value.listPending.forEach { p ->
                        if (p.paymentOrderAllowedOperations.canISendAfterSign) {
                            listPendingSignAndSend.add(p)
                        }
                        if (p.paymentOrderAllowedOperations.canISend) {
                            listPendingSend.add(p)
                        }
                        if (p.paymentOrderAllowedOperations.canISign) {
                            listPendingSign.add(p)
                        }
                    }
                    // The counters show list sizes as strings; three signable and zero sendable
                    // orders give the arguments 3 and 0.
                    binding.textResult1.text = getString(
                        R.string.pending_no_pending_sign_button_text,
                        listPendingSign.size.toString()
                    )
                    binding.textResult2.text = getString(
                        R.string.pending_no_pending_send_button_text,
                        listPendingSend.size.toString()
                    )
                    if (listPendingSignAndSend.isNotEmpty()) {
                        binding.linearNoPendingResults.visibility = View.GONE
                        binding.textNoPending.visibility = View.GONE
                        binding.checkBoxAll.visibility = View.VISIBLE
                    }
                    // Each radio button that reports checked passes its own list to the matching
                    // adapter method.
                    if (binding.radio1.isChecked) {
                        mPendingAdapter.setPaymentsForSignAndSend(listPendingSignAndSend)
                    }
                    if (binding.radio2.isChecked) {
                        mPendingAdapter.setPaymentsForSign(listPendingSign)
                    }
                    if (binding.radio3.isChecked) {
                        mPendingAdapter.setPaymentsForSend(listPendingSend)
                    }
                    // The empty-result panel depends only on the sign-and-send list, even when the
                    // sign or send counts above are non-zero.
                    if (listPendingSignAndSend.isEmpty()) {
                        binding.checkBoxAll.visibility = View.GONE
                        binding.textNoPending.visibility = View.VISIBLE
                        binding.textNoPending.text = getString(
                            R.string.pending_no_pending_result_text,
                            getString(R.string.pending_no_pending_info_text_sign_and_send)
                        )
                        binding.linearNoPendingResults.visibility = View.VISIBLE
                    } else {
                        binding.linearNoPendingResults.visibility = View.GONE
                        binding.textNoPending.visibility = View.GONE
                    }
                    binding.recyclerViewPending.visibility = View.VISIBLE
                    // The no-token panel shows only when there is nothing to sign and send,
                    // showDialogNoToken is set and radio1 is checked; otherwise it is hidden,
                    // replacing what PendingStateCollector set.
                    if (listPendingSignAndSend.isEmpty() &&
                        showDialogNoToken &&
                        binding.radio1.isChecked
                    ) {
                        binding.linearNoToken.visibility = View.VISIBLE
                    } else binding.linearNoToken.visibility = View.GONE
                }
            } else if (value.paymentsState == PendingArchiveState.ARCHIVE) {
                // Archive with both lists empty: the list and date filter are hidden and the
                // no-archive message is shown.
                binding.buttonConfirm.visibility = View.GONE
                binding.buttonNewTransfer.visibility = View.VISIBLE
                binding.textNoArchive.visibility = View.VISIBLE
                binding.recyclerViewArchive.visibility = View.GONE
                binding.textFilterDate.visibility = View.GONE
                binding.textNoPendingText.visibility = View.GONE
            } else if (value.paymentsState == PendingArchiveState.PENDING) {
                // Pending with both lists empty: the radio filters, select-all and pending list
                // are hidden, and only the general no-pending message is visible.
                binding.buttonConfirm.visibility = View.GONE
                binding.buttonNewTransfer.visibility = View.VISIBLE
                binding.textNoPendingText.visibility = View.VISIBLE
                binding.cardViewRadioButtons.visibility = View.GONE
                binding.checkBoxAll.visibility = View.GONE
                // Here textNoPending gets the sign-only wording, unlike the sign-and-send wording
                // used in the populated path.
                binding.textNoPending.text = getString(
                    R.string.pending_no_pending_result_text,
                    getString(R.string.pending_no_pending_info_text_sign)
                )
                binding.linearNoPendingResults.visibility = View.GONE
                binding.recyclerViewPending.visibility = View.GONE
            }
        }
    }
}
