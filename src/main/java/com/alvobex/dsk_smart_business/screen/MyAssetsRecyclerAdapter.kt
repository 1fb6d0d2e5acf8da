/*
 * Shows a list that mixes company title rows with account rows. A wrapper whose account is null is
 * a title (view type 0), and any other wrapper is an account row (type 1). onCreateViewHolder
 * inflates a layout by that type, and onBindViewHolder casts the holder back using the same rule,
 * so the two must stay in step. setAccounts swaps the whole list, and a tap on an account row
 * passes that row's wrapper to onAccountClick.
 */
package com.alvobex.dsk_smart_business.screen

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.utils.AccountWrapper
import com.alvobex.dsk_smart_business.utils.Format

class MyAssetsRecyclerAdapter(
    private var mListAccounts: List<AccountWrapper> = emptyList(),
    var onAccountClick: ((AccountWrapper) -> Unit)? = null
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_transfer_title, parent, false)
                return TitleViewHolder(view)
            }

            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_asset, parent, false)
                return AccountViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return mListAccounts.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a list of [company A with null account, account 1, account 2] gives the
        // types 0, 1, 1.
        return when (mListAccounts[position].account) {
            null -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mListAccounts[position]
        when (getItemViewType(position)) {
            0 -> {
                // The cast holds because both the holder and this branch come from the same
                // getItemViewType rule.
                val titleViewHolder = holder as TitleViewHolder
                titleViewHolder.textCompanyName.text = item.companyName
                return
            }

            else -> {
                val accountViewHolder = holder as AccountViewHolder
                val account = item.account
                if (account != null) {
                    accountViewHolder.textCurrency.text = account.accCommonInfo.accountCurency
                    accountViewHolder.apply {
                        // Only the application codes "02" and "06" have their own image, and every
                        // other code reuses the "02" image.
                        val imageName = when (account.accCommonInfo.application) {
                            "02" -> { R.drawable.image_color_for_account_02 }
                            "06" -> { R.drawable.image_color_for_account_06 }
                            else -> { R.drawable.image_color_for_account_02 }
                        }
                        imageAccountColorType.setImageResource(imageName)
                    }

                    accountViewHolder.textViewAssetName.text = account.accCommonInfo.accountName
                    accountViewHolder.textViewAssetBalance.text =
                        Format.number(account.accCommonInfo.accountBalance)
                    // A negative balance is detected by a "-" in the raw string, so "-12.50" is
                    // shown in watermelon. Both branches set a colour because holders are recycled
                    // and would otherwise keep a previous row's colour.
                    if (account.accCommonInfo.accountBalance.contains("-")) {
                        accountViewHolder.textViewAssetBalance.setTextColor(
                            ContextCompat.getColor(
                                accountViewHolder.textViewAssetBalance.context,
                                R.color.watermelon
                            )
                        )
                    } else {
                        accountViewHolder.textViewAssetBalance.setTextColor(
                            ContextCompat.getColor(
                                accountViewHolder.textViewAssetBalance.context,
                                R.color.primary_text
                            )
                        )
                    }

                    // The listener is set again on every bind so that it captures this position's
                    // item. onAccountClick is read at tap time, so it can be assigned later, and
                    // while it is null a tap does nothing.
                    accountViewHolder.layoutAccount.setOnClickListener {
                        onAccountClick?.invoke(item)
                    }
                    return
                } else {
                    // This is reached only for a type-1 row, which getItemViewType gives only when
                    // the account is non-null.
                    return
                }
            }
        }
    }

    /**
     * Only the list reference is replaced, with no diff, so every visible row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAccounts(listAccounts: List<AccountWrapper>) {
        mListAccounts = listAccounts
        notifyDataSetChanged()
    }

    /**
     * The views are looked up once per holder and reused on each bind.
     */
    inner class AccountViewHolder(view: View) : ViewHolder(view) {
        val layoutAccount: LinearLayout = view.findViewById(R.id.layoutAccount)
        val textCurrency: TextView = view.findViewById(R.id.textViewCurrency)
        val imageAccountColorType: ImageView = view.findViewById(R.id.imageAccountColorType)
        val textViewAssetName: TextView = view.findViewById(R.id.textViewAssetName)
        val textViewAssetBalance: TextView = view.findViewById(R.id.textViewAssetBalance)
    }

    inner class TitleViewHolder(view: View) : ViewHolder(view) {
        val textCompanyName: TextView = view.findViewById(R.id.textCompanyTitle)
    }
}
