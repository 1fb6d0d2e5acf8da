/*
 * Wires a fragment's flows inside the receiver scope: it starts the main state collection, then
 * launches one collector per flow as children of that scope, so cancelling the scope stops them
 * all. Pending data fills the adapter list, and adapter clicks are published as the
 * fromPendingArchive fragment result. Keypad titles are handled by three collectors on the same
 * flow, each reacting to its own values: confirmResult and amounts, clear, and print. Period day
 * changes and clicks on the period text go to helpers on the fragment.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

suspend fun CoroutineScope.pendingArchiveOnViewCreated(fragment: PendingArchiveFragment) {
    val context = fragment.requireContext()
    val fragmentManager = fragment.childFragmentManager
    collectMainStateFlows(context, fragmentManager)
    launch {
        // A null value clears the list; otherwise the list is replaced by a mutable copy of the
        // items.
        fragment.mViewModel.mModel.pending.collectLatest { pending ->
            if (pending != null) {
                fragment.mAdapter.mList = pending.data.items.toMutableList()
            } else {
                fragment.mAdapter.mList.clear()
            }
        }
    }
    launch {
        fragment.mAdapter.mClickItem.collectLatest { item ->
            val bundle = bundleOf("item" to item, "fromHistory" to false)
            // setFragmentResult delivers through the fragment's parentFragmentManager, with
            // fromHistory set to false.
            fragment.setFragmentResult("fromPendingArchive", bundle)
        }
    }
    launch {
        fragment.binding.key.buttonTitle.collectLatest { title ->
            if (title == "confirmResult") {
                val builder = AlertDialog.Builder(fragment.requireActivity())
                builder.setTitle(fragment.getString(R.string.descr_result_not_payment))
                    .setMessage(fragment.getString(R.string.descr_result_not_payment_description))
                builder.setPositiveButton(fragment.getString(R.string.ok)) { _, _ -> }
                val dialog = builder.create()
                dialog.setOnShowListener {
                    // The button tint is set in the OnShowListener because getButton returns null
                    // before the dialog is shown.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                        fragment.requireContext().resources.getColor(
                            R.color.colorAccentNew
                        )
                    )
                }
                dialog.show()
            } else if (title != "clear" && title != "print") {
                // Any title other than confirmResult, clear and print is parsed as an amount. "1
                // 234 567,50" becomes "1 234 567.50", then "1" plus "234567.50" gives 1234567.5.
                var needResEntered = title.replace(",", ".")
                if (needResEntered.contains(" ")) {
                    needResEntered =
                        needResEntered.substringBefore(" ") + needResEntered.substringAfter(" ")
                            .replace(" ", "")
                }
                try {
                    val doubleValue = needResEntered.toDouble()
                    fragment.mModel.updateAmount(doubleValue)
                } catch (e: java.lang.Exception) {
                    // On a parse failure, the raw title is passed to the error alert.
                    fragment.onErrorAlert(title, "dialogError", fragment.childFragmentManager)
                }
            }
        }
    }
    launch {
        fragment.mModel.currency.collectLatest { item ->
            item?.let {
                // A null currency leaves currencyAmount unchanged.
                fragment.binding.key.currencyAmount = it.code
            }
        }
    }
    launch {
        fragment.binding.key.buttonTitle.collectLatest { key ->
            if (key == "clear") {
                fragment.mModel.resetAmount()
                // Clear resets the amount and keeps the soft keyboard hidden.
                fragment.requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        }
    }
    launch {
        fragment.binding.key.buttonTitle.collectLatest { key ->
            if (key == "print") {
                // The keypad is hidden before onKeyClickPrint runs.
                fragment.binding.key.showKeyboard = false
                fragment.onKeyClickPrint()
            }
        }
    }
    launch {
        fragment.mViewModel.mPeriodDay.collectLatest { day ->
            day?.let {
                fragment.onDayChanged(it, fragment.binding.textPeriod, fragment.mViewModel)
            }
        }
    }
    launch {
        // Each click opens the calendar under the dialogDatePickerArchive tag.
        fragment.binding.textPeriod.clickAction().collectLatest {
            fragment.onItemClickCalendar(
                "dialogDatePickerArchive",
                fragment.mViewModel
            )
        }
    }
}
