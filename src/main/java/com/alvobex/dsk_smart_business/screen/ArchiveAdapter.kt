/*
 * Shows archived payments as cards in a RecyclerView, one row per item, and forwards taps on a
 * card to an optional callback. setPayments swaps in a whole new list and redraws every row.
 * onBindViewHolder fills each row with the formatted creation date, payee name and amount. It also
 * picks a status text that matches the device locale, and a color and icon that depend on whether
 * statusID is "CS".
 */
package com.alvobex.dsk_smart_business.screen

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.model.ArchivePaymentsModel
import com.alvobex.dsk_smart_business.utils.Format
import java.util.Locale

/**
 * The list starts empty and only setPayments replaces it. If onAccountClick is null, taps on a
 * card do nothing.
 */
class ArchiveAdapter(
    private var listPayments: List<ArchivePaymentsModel.Data.Item> = listOf(),
    var onAccountClick: ((ArchivePaymentsModel.Data.Item) -> Unit) ?= null
) :
    RecyclerView.Adapter<ArchiveAdapter.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView = view.findViewById(R.id.cardViewPayment)
        val textPaymentName: TextView = view.findViewById(R.id.textPaymentName)
        val textDate: TextView = view.findViewById(R.id.textDate)
        val textAmount: TextView = view.findViewById(R.id.textAmount)
        val textPaymentStatus: TextView = view.findViewById(R.id.textPaymentsStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.archive_payment_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listPayments.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listPayments[position]
        // Parses createDate with the ISO-like pattern and rewrites it as day and short month, then
        // a line break, then the year, so the date takes two lines.
        holder.textDate.text =
            Format.formatDateFromString("yyyy-MM-dd'T'HH:mm:ss", "dd MMM\nyyyy", item.incarnation.createDate)

        holder.textPaymentName.text = item.document.payeeName
        // Fills the string resource with the amount run through Format.number and the currency's
        // SWIFTCode.
        holder.textAmount.text = holder.itemView.context.getString(
            R.string.pending_archive_amount,
            Format.number(item.document.amount),
            item.document.cCY.SWIFTCode
        )

        // Stays empty when no description has a lang equal to the default locale, so the status
        // text is then blank.
        var responseData = ""

        // The compare ignores case, so a lang of "en_us" matches a locale of "en_US". If several
        // entries match, the last one wins.
        for (text in item.paymentState.uIStatusDescription.value) {
            if (text.lang.equals(Locale.getDefault().toString(), true)
            ) {
                responseData = text.value
            }
        }

        // statusID is compared without regard to case. Any value other than "CS", including an
        // empty one, takes the second color and icon.
        if (item.paymentState.statusID.equals("CS", true)) {
            holder.textPaymentStatus.setTextColor(Color.parseColor("#62BD2E"))
            holder.textPaymentStatus.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_icon_green_circle_yes,
                0,
                0,
                0
            )
        } else {
            holder.textPaymentStatus.setTextColor(Color.parseColor("#DA0402"))
            holder.textPaymentStatus.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_icon_red_circle_no,
                0,
                0,
                0
            )
        }
        holder.textPaymentStatus.text = responseData

        // The listener is set again on every bind, so a recycled card reports the item now shown
        // in it rather than an older one.
        holder.cardView.setOnClickListener {
            onAccountClick?.invoke(item)
        }
    }

    fun setPayments(listPayments: List<ArchivePaymentsModel.Data.Item>) {
        this.listPayments = listPayments
        // This redraws every row because there is no diff between the old and new lists.
        notifyDataSetChanged()
    }
}
