/*
 * Shows each payment of a bulk transfer as one row: payer IBAN, amount with currency, payee name
 * and payee IBAN. Rows are bound directly from the current list, and setCards swaps that list and
 * refreshes all rows at once.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel
import com.alvobex.dsk_smart_business.utils.Format

/**
 * {@link RecyclerView.Adapter} that can display bulk transfer review.
 */
internal class PendingFragmentBulkInfoAdapter(
    private var listPendings: List<PendingPaymentsModel.Data.Item> = emptyList()
) :
    RecyclerView.Adapter<PendingFragmentBulkInfoAdapter.ViewHolder>() {

    /**
     * The row's four text views are resolved once in init when the row is inflated; the vars are
     * not reassigned anywhere in this class.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var accountFromIban: TextView
        var textAmount: TextView
        var textBeneficiary: TextView
        var textBeneficiaryIBAN: TextView

        init {
            accountFromIban = view.findViewById(R.id.textFromAccountIBAN)
            textAmount = view.findViewById(R.id.textAmount)
            textBeneficiary = view.findViewById(R.id.textBeneficiary)
            textBeneficiaryIBAN = view.findViewById(R.id.textBeneficiaryIBAN)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pending_tranfers_bulk_info_single_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listPendings.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val information = listPendings[position]

        // Amount and currency code go to Format.amountWithCurrency together, unlike the detail
        // screen's formatAmount, which appends the currency itself.
        holder.textAmount.text = Format.amountWithCurrency(
            information.document.amount,
            information.document.cCY.SWIFTCode
        )

        holder.accountFromIban.text = information.document.payerAccountIBAN
        holder.textBeneficiary.text = information.document.payeeName
        holder.textBeneficiaryIBAN.text = information.document.payeeAccountIBAN
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * from the new list.
     */
    fun setCards(mCardListModel: List<PendingPaymentsModel.Data.Item>) {
        this.listPendings = mCardListModel
        notifyDataSetChanged()
    }
}
