/*
 * The list is flat, with titles and accounts in one sequence, so the item order decides which
 * account rows fall under which company heading. Each account row shows the name, the IBAN and the
 * balance with its currency. setAccounts replaces the whole list and redraws every row. A tap on
 * an account row passes the whole wrapper to the listener set through setOnAccountClick.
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

/**
 * The accounts sheet of MyAccountsFragment: entries without an account are company headings, the
 * rest are clickable account rows.
 */
class MyAccountsRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listAccounts: List<AccountWrapper> = emptyList()
    private var onAccountClick: ((AccountWrapper) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, so TYPE_TITLE builds a title holder and anything
        // else builds an account holder.
        return if (viewType == TYPE_TITLE)
            TitleViewHolder(inflater.inflate(R.layout.item_transfer_title, parent, false))
        else
            AccountViewHolder(inflater.inflate(R.layout.item_transfer_account, parent, false))
    }

    override fun getItemCount(): Int = listAccounts.size

    /**
     * The type depends only on whether account is null. For example, [company entry without
     * account, account A, account B] yields types 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int =
        if (listAccounts[position].account == null) TYPE_TITLE else TYPE_ACCOUNT

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listAccounts[position]
        // The holder class matches the type picked in getItemViewType, so these checks choose the
        // right branch for each row.
        if (holder is TitleViewHolder) {
            holder.textCompanyName.text = item.companyName
        } else if (holder is AccountViewHolder) {
            item.account?.let {
                holder.textName.text = it.accCommonInfo.accountName
                holder.textIban.text = it.IBAN
                // pending_archive_amount takes two arguments: the balance run through
                // Format.number, then the account's currency.
                holder.textAmount.text = holder.itemView.context.getString(
                    R.string.pending_archive_amount,
                    Format.number(it.accCommonInfo.accountBalance),
                    it.accCommonInfo.accountCurency
                )
                // The listener field is read at tap time, so a listener set after binding still
                // applies, and a null listener makes the tap do nothing. The item passed is the
                // one bound to this row.
                holder.layoutAccount.setOnClickListener { onAccountClick?.invoke(item) }
            }
        }
    }

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textCompanyName: TextView = view.findViewById(R.id.textCompanyTitle)
    }

    class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layoutAccount: LinearLayout = view.findViewById(R.id.layoutAccount)
        val textName: TextView = view.findViewById(R.id.textName)
        val textIban: TextView = view.findViewById(R.id.textIban)
        val textAmount: TextView = view.findViewById(R.id.textAmount)
    }

    fun setAccounts(accounts: List<AccountWrapper>) {
        listAccounts = accounts
        // The new list is stored as given and every row is redrawn, because no diff is computed
        // between the old and new lists.
        notifyDataSetChanged()
    }

    fun setOnAccountClick(listener: (AccountWrapper) -> Unit) {
        onAccountClick = listener
    }

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_ACCOUNT = 1
    }
}
