/*
 * Shows a flat list of AccountWrapper entries as a mix of heading rows and account rows. An entry
 * whose account is null becomes a heading with its companyName, and any other entry becomes a row
 * with name, IBAN and formatted balance. getItemViewType picks the row type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder calls getItemViewType again to cast the
 * holder back, so the three must agree. setAccounts swaps the whole list, and tapping an account
 * row passes its entry to onAccountClick.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.utils.AccountWrapper
import com.alvobex.dsk_smart_business.utils.Format

class TransferOtherEntryRecyclerAdapter(
    private var listPayments: List<AccountWrapper> = emptyList(),
    var onAccountClick: ((AccountWrapper) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_transfer_title, parent, false)
                TitleViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_transfer_account, parent, false)
                AccountViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = listPayments.size

    /**
     * Whether account is null is the only test here; for example [company A with null account,
     * acc1, acc2] gives TYPE_TITLE, TYPE_ACCOUNT, TYPE_ACCOUNT.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listPayments[position].account == null) {
            TYPE_TITLE
        } else {
            TYPE_ACCOUNT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listPayments[position]
        // The casts below depend on onCreateViewHolder having built the holder class for this same
        // view type.
        if (getItemViewType(position) == TYPE_TITLE) {
            holder as TitleViewHolder

            holder.textCompanyName.text = item.companyName

        } else {
            holder as AccountViewHolder
            // getItemViewType already found account non-null for this branch; let only narrows the
            // nullable type.
            item.account?.let {
                holder.textName.text = it.accCommonInfo.accountName
                holder.textIban.text = it.IBAN
                // Format.number formats the balance, and the pending_archive_amount string
                // resource combines it with the currency.
                holder.textAmount.text = holder.itemView.context.getString(
                    R.string.pending_archive_amount,
                    Format.number(
                        it.accCommonInfo.accountBalance
                    ),
                    it.accCommonInfo.accountCurency
                )
                // Each bind sets a new listener, replacing the one from the holder's previous
                // item, so a click reports the entry bound now.
                holder.layoutAccount.setOnClickListener {
                    onAccountClick?.invoke(item)
                }
            }
        }

    }

    inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textCompanyName: TextView = view.findViewById(R.id.textCompanyTitle)
    }

    inner class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layoutAccount: LinearLayout = view.findViewById(R.id.layoutAccount)
        val textName: TextView = view.findViewById(R.id.textName)
        val textIban: TextView = view.findViewById(R.id.textIban)
        val textAmount: TextView = view.findViewById(R.id.textAmount)
    }

    /**
     * Stores the given list reference, and notifyDataSetChanged rebinds every row without
     * computing differences.
     */
    fun setAccounts(listPayments: List<AccountWrapper>) {
        this.listPayments = listPayments
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_ACCOUNT = 1
    }
}
