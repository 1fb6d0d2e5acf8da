/*
 * A RecyclerView adapter shows a welcome list of mixed rows: account cards or section titles, a
 * quick-links header, quick-link buttons, and loading and no-data placeholders. Each RowItem's
 * type value is compared with WelcomeRowTypes ordinals, and that one value picks both the layout
 * to inflate and the binding branch to run. Taps are not handled here but passed to the nullable
 * callback properties, which are read only at click time. New rows arrive through updateListData,
 * which diffs the old list against the new one before swapping them.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.assets.RowItem
import com.alvobex.dsk_smart_business.data.local.welcome.RecyclerAdapterDiffUtil
import com.alvobex.dsk_smart_business.data.local.welcome.WelcomeAccountItem
import com.alvobex.dsk_smart_business.data.local.welcome.WelcomeQuickLinkItem
import com.alvobex.dsk_smart_business.data.local.welcome.WelcomeQuickLinksTitleItem
import com.alvobex.dsk_smart_business.data.local.welcome.WelcomeRowTypes
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.PreferenceAccountModel
import com.alvobex.dsk_smart_business.utils.Format
import com.alvobex.dsk_smart_business.utils.WelcomeHelper
import com.alvobex.dsk_smart_business.utils.setOnClickListenerDebounced

/**
 * The list starts empty by default, and a callback left null makes the matching tap do nothing
 * because every click goes through a safe-call let.
 */
class WelcomeAdapter(
    private var mListData: List<RowItem> = listOf(),
    var onAccountClick: ((account: PreferenceAccountModel) -> Unit)? = null,
    var onRemoveClick: ((account: PreferenceAccountModel) -> Unit)? = null,
    var onAddQuickLinkClick: (() -> Unit)? = null,
    var onQuickLinkClick: ((textResource: Int) -> Unit)? = null,
    var onDetailsClick: ((account: GetBankAccountsWithDetailsModel.Account) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One layout serves three exclusive looks: section title, account card or removal prompt.
     * Binding switches visibility for all of them on every pass, because a recycled holder may
     * still show an earlier look.
     */
    inner class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textViewAssetSectionTitle: TextView =
            view.findViewById(R.id.textViewAssetSectionTitle)
        val cardViewWelcomeAccount: CardView =
            view.findViewById(R.id.cardViewWelcomeAccount)
        val textViewAccountName: TextView =
            view.findViewById(R.id.textViewAccountName)
        val imageAccountType: ImageView =
            view.findViewById(R.id.imageAccountType)
        val textViewIban: TextView =
            view.findViewById(R.id.textViewIban)
        val textViewBalance: TextView =
            view.findViewById(R.id.textViewBalance)
        val layoutForAccount: LinearLayout =
            view.findViewById(R.id.layoutForAccount)
        val layoutForRemove: ConstraintLayout =
            view.findViewById(R.id.layoutForRemove)
        val iconForRemove: ImageView =
            view.findViewById(R.id.iconForRemove)
        val imageAccountDetailsWelcome: ImageView =
            view.findViewById(R.id.imageAccountDetailsWelcome)
    }

    inner class QuickLinksTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageAddExpress: ImageView =
            view.findViewById(R.id.imageAddExpress)
    }

    inner class QuickLinkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textViewExpressButtonText: TextView =
            view.findViewById(R.id.textViewExpressButtonText)
        val imageViewExpressImage: ImageView =
            view.findViewById(R.id.imageViewExpressImage)
        val linearForExpressClick: LinearLayout =
            view.findViewById(R.id.linearForExpressClick)

    }

    /**
     * Loading and no-data rows have no views to fill, and onBindViewHolder has no branch for them,
     * so they keep their layout as inflated.
     */
    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class NoDataViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == WelcomeRowTypes.Account.ordinal) {
            return AccountViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_welcome_account, parent, false)
            )
        }
        else if (viewType == WelcomeRowTypes.QuickLinksTitle.ordinal) {
            return QuickLinksTitleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_welcome_quick_links_title, parent, false)
            )
        }
        else if (viewType == WelcomeRowTypes.QuickLink.ordinal) {
            return QuickLinkViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_welcome_express_button, parent, false)
            )
        }
        else if (viewType == WelcomeRowTypes.Loading.ordinal) {
            return LoadingViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_welcome_loading, parent, false)
            )
        }
        else if (viewType == WelcomeRowTypes.NoData.ordinal) {
            return NoDataViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_welcome_no_data, parent, false)
            )
        }
        /**
         * A view type matching no WelcomeRowTypes ordinal falls back to the account layout;
         * onBindViewHolder has no branch for such a type.
         */
        return AccountViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_welcome_account, parent, false)
        )

    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    /**
     * The stored type must equal an enum ordinal, so reordering WelcomeRowTypes changes which
     * layout each stored value selects.
     */
    override fun getItemViewType(position: Int): Int {
        return mListData[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == WelcomeRowTypes.Account.ordinal) {
            (holder as AccountViewHolder).let {
                // The cast assumes any row typed Account is a WelcomeAccountItem; another class
                // here would throw ClassCastException.
                val item: WelcomeAccountItem = mListData[position] as WelcomeAccountItem
                // Comparing with true treats both false and null as an ordinary account row.
                if (item.account.isTitle == true) {
                    it.textViewAssetSectionTitle.visibility = View.VISIBLE
                    it.cardViewWelcomeAccount.visibility = View.GONE
                    it.layoutForAccount.visibility = View.GONE
                    it.layoutForRemove.visibility = View.GONE
                    it.textViewAssetSectionTitle.text = item.account.companyName
                }
                else {
                    // WelcomeHelper.isAccountDataOK decides between the full card and the removal
                    // prompt shown for accounts it rejects.
                    if (WelcomeHelper.isAccountDataOK(item.account)) {
                        it.textViewAssetSectionTitle.visibility = View.GONE
                        it.cardViewWelcomeAccount.visibility = View.VISIBLE
                        it.layoutForAccount.visibility = View.VISIBLE
                        it.layoutForRemove.visibility = View.GONE
                        // The listener is set again on each bind so that it captures the current
                        // item rather than the account a reused holder showed before.
                        it.cardViewWelcomeAccount.setOnClickListener {
                            onAccountClick?.let { action ->
                                action(item.account)
                            }
                        }
                        it.textViewAccountName.text = item.account.data.accCommonInfo.accountName
                        // Only the exact string "02" gets the account icon; any other value, null
                        // included, gets the deposit icon.
                        if (item.account.application == "02") {
                            it.imageAccountType.setImageResource(R.drawable.ic_assets_account)
                        }
                        else {
                            it.imageAccountType.setImageResource(R.drawable.ic_assets_deposit)
                        }
                        it.textViewIban.text = item.account.data.IBAN
                        // The raw balance string goes through Format.number and is then joined to
                        // the currency code with one space.
                        it.textViewBalance.text = Format.number(item.account.data.accCommonInfo.accountBalance) + " " + item.account.data.accCommonInfo.accountCurency
                        // A minus sign anywhere in the raw string picks the colour: "-12.50" shows
                        // in watermelon and "12.50" in primary_text.
                        it.textViewBalance.setTextColor(if (item.account.data.accCommonInfo.accountBalance.contains("-")) ContextCompat.getColor(it.textViewBalance.context, R.color.watermelon) else ContextCompat.getColor(it.textViewBalance.context, R.color.primary_text))
                        // The debounced listener guards against repeated taps opening details for
                        // the same account more than once.
                        it.imageAccountDetailsWelcome.setOnClickListenerDebounced {
                            onDetailsClick?.let { action ->
                                action(item.account.data)
                            }
                        }
                    }
                    else {
                        it.textViewAssetSectionTitle.visibility = View.GONE
                        it.cardViewWelcomeAccount.visibility = View.VISIBLE
                        it.layoutForAccount.visibility = View.GONE
                        it.layoutForRemove.visibility = View.VISIBLE
                        // Clearing the card listener stops a holder that earlier showed a valid
                        // account from still opening it while in the removal state.
                        it.cardViewWelcomeAccount.setOnClickListener(null)
                        it.iconForRemove.setOnClickListenerDebounced {
                            onRemoveClick?.let { action ->
                                action(item.account)
                            }
                        }
                    }
                }
            }
        }
        else if (getItemViewType(position) == WelcomeRowTypes.QuickLinksTitle.ordinal) {
            (holder as QuickLinksTitleViewHolder).let {
                val item: WelcomeQuickLinksTitleItem = mListData[position] as WelcomeQuickLinksTitleItem
                // The add button's listener is set only when it is visible; when hidden, any old
                // listener stays attached, but a GONE view cannot be tapped.
                if (item.withButton) {
                    it.imageAddExpress.visibility = View.VISIBLE
                    it.imageAddExpress.setOnClickListener {
                        onAddQuickLinkClick?.let { action ->
                            action()
                        }
                    }
                }
                else {
                    it.imageAddExpress.visibility = View.GONE
                }
            }
        }
        else if (getItemViewType(position) == WelcomeRowTypes.QuickLink.ordinal) {
            (holder as QuickLinkViewHolder).let {
                val item: WelcomeQuickLinkItem = mListData[position] as WelcomeQuickLinkItem
                // The same string resource id fills the label and is passed to onQuickLinkClick,
                // so the callback tells links apart by that id.
                it.textViewExpressButtonText.text = it.itemView.context.getString(item.textResource)
                it.imageViewExpressImage.setImageResource(item.imageResource)
                it.linearForExpressClick.setOnClickListener {
                    onQuickLinkClick?.let { action ->
                        action(item.textResource)
                    }
                }
            }
        }
    }

    /**
     * Both lists must stay unchanged while the diff runs. calculateDiff works synchronously on the
     * calling thread, so a long list costs time there.
     */
    fun updateListData(listData: List<RowItem>) {
        val diffResult =
            DiffUtil.calculateDiff(RecyclerAdapterDiffUtil(this.mListData, listData))
        this.mListData = listData
        // The updates are sent only after the swap, so the rebinds they trigger read the new list
        // and positions match its indices.
        diffResult.dispatchUpdatesTo(this)
    }

}
