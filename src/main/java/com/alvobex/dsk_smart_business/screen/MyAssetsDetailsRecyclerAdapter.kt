/*
 * Shows an account's transaction list in a RecyclerView as mixed rows: date titles, dividers,
 * transaction rows, show-more and show-less toggles for memo and hold groups, a loading row, an
 * empty-state row and a row with clickable links. The owner supplies rows through updateItems, and
 * each RowItem's type picks the layout in onCreateViewHolder and the binding branch in
 * onBindViewHolder. Currency text on transaction rows comes from the AssetWrapper passed to
 * setAssetWrapper, so that should be set before rows bind. Row clicks, toggle clicks and
 * loading-row binds are reported to the owner through nullable callbacks.
 */
package com.alvobex.dsk_smart_business.screen

import android.annotation.SuppressLint
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.assets.AccountDetailsRowTypes
import com.alvobex.dsk_smart_business.data.local.assets.AssetFilterData
import com.alvobex.dsk_smart_business.data.local.assets.AssetWrapper
import com.alvobex.dsk_smart_business.data.local.assets.DividerItem
import com.alvobex.dsk_smart_business.data.local.assets.InteractiveTransactionItem
import com.alvobex.dsk_smart_business.data.local.assets.MemoHoldExpandItem
import com.alvobex.dsk_smart_business.data.local.assets.MemoHoldReduceItem
import com.alvobex.dsk_smart_business.data.local.assets.RowItem
import com.alvobex.dsk_smart_business.data.local.assets.TitleItem
import com.alvobex.dsk_smart_business.data.local.assets.TransactionGroup
import com.alvobex.dsk_smart_business.data.local.welcome.RecyclerAdapterDiffUtil
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.Transaction
import com.alvobex.dsk_smart_business.utils.Format
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The list and the callbacks can be given at construction or set later. A callback left null makes
 * the matching click or bind do nothing, because each one is called with ?.invoke.
 */
class MyAssetsDetailsRecyclerAdapter(
    private var mListData: List<RowItem> = listOf(),
    public var
onTransactionClick: ((transaction: Transaction) -> Unit)? = null,
    public var onLoadingBind: (() -> Unit)? = null,
    public var onMemoHoldExpandClick: ((group: TransactionGroup) -> Unit)? = null,
    public var onMemoHoldReduceClick: ((group: TransactionGroup) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is the ordinal of an AccountDetailsRowTypes constant, as returned by
     * getItemViewType. Any value not matched here, including the loading type, falls through to
     * the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == AccountDetailsRowTypes.InteractiveTransaction.ordinal) {
            val view = inflater.inflate(R.layout.list_item_transaction, parent, false)
            TransactionsViewHolder(view)
        } else if (viewType == AccountDetailsRowTypes.TransactionsDivider.ordinal) {
            val view = inflater.inflate(R.layout.fragment_account_transactions_divider, parent, false)
            DividerViewHolder(view)
        } else if (viewType == AccountDetailsRowTypes.TransactionsTitle.ordinal) {
            val view = inflater.inflate(R.layout.fragment_account_transactions_title, parent, false)
            TitleViewHolder(view)
        } else if (viewType == AccountDetailsRowTypes.MemoHoldExpand.ordinal) {
            // Expand and reduce rows inflate the same show-more layout. Only the text and the
            // callback set in onBindViewHolder tell them apart.
            val view = inflater.inflate(R.layout.fragment_account_transactions_show_more, parent, false)
            MemoHoldExpandHolder(view)
        }else if (viewType == AccountDetailsRowTypes.MemoHoldReduce.ordinal) {
            val view = inflater.inflate(R.layout.fragment_account_transactions_show_more, parent, false)
            MemoHoldReduceHolder(view)
        }else if (viewType == AccountDetailsRowTypes.NoTransactions.ordinal) {
            val view = inflater.inflate(R.layout.list_item_my_assets_no_transactions, parent, false)
            NoTransactionsViewHolder(view)
        } else if (viewType == AccountDetailsRowTypes.DskDirect.ordinal) {
            val view = inflater.inflate(R.layout.list_item_my_assets_dsk_direct, parent, false)
            DskDirectViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.fragment_account_transactions_loading, parent, false)
            LoadingViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    /**
     * The row's own type field is passed straight to RecyclerView. It must equal an
     * AccountDetailsRowTypes ordinal for onCreateViewHolder to build the matching holder.
     */
    override fun getItemViewType(position: Int): Int {
        return mListData[position].type
    }

    /**
     * Each branch casts the row to the class its holder expects. A row whose type and class
     * disagree throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TransactionsViewHolder) {
            val item = mListData[position] as InteractiveTransactionItem
            setTransactionView(holder, item)
        } else if (holder is TitleViewHolder) {
            val item = mListData[position] as TitleItem
            val currentDate = LocalDate.now()
            val yesterday = currentDate.minusDays(1)
            val pattern = DateTimeFormatter.ISO_LOCAL_DATE_TIME

            // The title must be an ISO local date-time string (yyyy-MM-dd'T'HH:mm:ss). Parsing
            // keeps only the date part, so any time of day still matches today or yesterday. A
            // string in another format throws DateTimeParseException.
            if (LocalDate.parse(item.title, pattern) == currentDate) {
                holder.transactionTitle.text = holder.itemView.context.getString(R.string.my_assets_transactions_today)
            } else if (LocalDate.parse(item.title, pattern) == yesterday) {
                holder.transactionTitle.text = holder.itemView.context.getString(R.string.my_assets_transactions_yesterday)
            } else {
                // Dates other than today and yesterday are reformatted from the ISO form to
                // day.month.year with Format.formatDateFromString.
                holder.transactionTitle.text = Format.formatDateFromString("yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy", item.title)
            }
             // The background comes from the row item, so the same title layout can look different
             // depending on the drawable the item supplies.
             holder.layoutMain.setBackgroundResource(item.backgroundResource)
        } else if (holder is DividerViewHolder) {
            val item = mListData[position] as DividerItem
            holder.layoutMain.setBackgroundResource(item.backgroundResource)
        } else if (holder is LoadingViewHolder) {
            // Runs every time a loading row is bound. RecyclerView can rebind the same row when it
            // scrolls back into view, so the callback may fire more than once.
            onLoadingBind?.invoke()
        } else if (holder is MemoHoldExpandHolder) {
            holder.textView.text= holder.itemView.context.getString(R.string.my_assets_transactions_show_more)
            // The group is read outside the listener, so the click reports the group of the row
            // bound at this moment. A later rebind replaces the listener.
            val group = (mListData[position] as MemoHoldExpandItem).group
            holder.layoutMain.setOnClickListener {
                onMemoHoldExpandClick?.invoke(
                    group
                )
            }
            // The margin is reset on every bind, so a recycled holder cannot keep another row's
            // value. 12dp becomes pixels through the display density; for example, density 2.0
            // gives 24 px.
            val layoutParams = holder.layoutMain.layoutParams as RecyclerView.LayoutParams
            layoutParams.bottomMargin =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, holder.itemView.context.resources.displayMetrics).toInt()
            holder.layoutMain.layoutParams = layoutParams
        } else if (holder is MemoHoldReduceHolder) {
            holder.textView.text= holder.itemView.context.getString(R.string.my_assets_transactions_hide_more)
            val group = (mListData[position] as MemoHoldReduceItem).group
            holder.layoutMain.setOnClickListener {
                onMemoHoldReduceClick?.invoke(
                    group
                )
            }
            val layoutParams = holder.layoutMain.layoutParams as RecyclerView.LayoutParams
            layoutParams.bottomMargin =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, holder.itemView.context.resources.displayMetrics).toInt()
            holder.layoutMain.layoutParams = layoutParams
        } else if (holder is DskDirectViewHolder) {
            // LinkMovementMethod makes link spans in this text respond to taps. Without it, links
            // in the text would show but could not be tapped.
            holder.textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The list is filled by updateListAssets, with a source that depends on the current wrapper's
     * account.
     */
    private var assetList = listOf<AssetWrapper>()
    /**
     * Until setAssetWrapper is called, currency text and clicked copies use the currency of a
     * default-constructed Account.
     */
    private var mAssetWrapper = AssetWrapper(
        GetBankAccountsWithDetailsModel.Account(),
        AssetFilterData()
    )

    @SuppressLint("SetTextI18n")
    private fun setTransactionView(holder: TransactionsViewHolder, transactionItem: InteractiveTransactionItem) {
        val transaction = transactionItem.transaction

        // The sign starts as minus and is changed only where a branch sets it. HOLD rows always
        // show "-", and MEMO and TRANSACTION rows change it to "+" for "CR" or to empty for any
        // type other than "DR".
        var amountSymbol = "-"

        // These defaults hide the memo detail views. The MEMO branch turns them back on, and the
        // other groups leave them hidden.
        holder.textViewTransactionDetails.visibility = View.VISIBLE
        holder.memoDetailsContainer.visibility = View.GONE
        holder.textViewDetailMemo.visibility = View.GONE
        holder.textViewDetailDash.visibility = View.GONE
        holder.textViewDetailType.visibility = View.GONE

        when (transaction.transactionGroup) {
            TransactionGroup.HOLD -> {
                holder.imageViewType.setImageResource(R.drawable.ic_transaction_hold)
                // The payor name is shown when present. Otherwise description is shown, the same
                // fallback used by the MEMO branch and the PMT and other TRANSACTION branches.
                if (transaction.payorName.isNotEmpty())
                    holder.textViewTransactionName.text = transaction.payorName
                else
                    holder.textViewTransactionName.text = transaction.description
                holder.textViewTransactionDetails.text = holder.itemView.context.getString(R.string.transaction_type_hold)
                holder.textViewTransactionDetails.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.my_accounts_no_accounts_error))
                holder.textViewTransactionAmount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.my_accounts_no_accounts_error))
            }

            TransactionGroup.MEMO -> {
                // MEMO rows do not set a color for the details text, which is hidden in this
                // branch anyway.
                holder.textViewTransactionAmount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.transfers_blue_text))
                holder.textViewTransactionDetails.visibility = View.GONE
                holder.memoDetailsContainer.visibility = View.VISIBLE
                holder.textViewDetailMemo.visibility = View.VISIBLE
                holder.textViewDetailDash.visibility = View.VISIBLE
                holder.textViewDetailType.visibility = View.VISIBLE

                if (transaction.transactionType == "CR")
                    amountSymbol = "+"
                else if (transaction.transactionType != "DR")
                    amountSymbol = ""

                holder.imageViewType.setImageResource(R.drawable.ic_transaction_memo)
                if (transaction.payorName.isNotEmpty())
                    holder.textViewTransactionName.text = transaction.payorName
                else
                    holder.textViewTransactionName.text = transaction.description

                // Variations other than PMT, CRD and FEE leave the type label empty, while the
                // memo label and dash stay visible.
                holder.textViewDetailType.text = when (transaction.transactionVariation) {
                    "PMT" -> holder.itemView.context.getString(R.string.transaction_type_transfer)
                    "CRD" -> holder.itemView.context.getString(R.string.transaction_type_card)
                    "FEE" -> holder.itemView.context.getString(R.string.transaction_type_tax)
                    else -> ""
                }

                // Hide the separator once the type label wraps below the memo label
                holder.itemView.post {
                    // Positions are only known after layout, so the check runs in a posted
                    // runnable. A larger top for the type label means it has wrapped onto a lower
                    // line than the memo label, and a leading "|" would then look out of place.
                    if (holder.textViewDetailType.top > holder.textViewDetailMemo.top) {
                        holder.textViewDetailDash.text = ""
                    } else {
                        holder.textViewDetailDash.text = "|"
                    }
                }
            }

            TransactionGroup.TRANSACTION -> {
                // CR rows get "+" and the green color. DR rows keep "-". Any other type gets no
                // sign and the primary color. For example, a CR amount of 15 with currency C would
                // show as "+" followed by Format.number(15), a space and C.
                if (transaction.transactionType == "CR") {
                    amountSymbol = "+"
                    holder.textViewTransactionAmount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.grass))
                } else if (transaction.transactionType == "DR") {
                    holder.textViewTransactionAmount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.primary_text))
                } else {
                    amountSymbol = ""
                    holder.textViewTransactionAmount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.primary_text))
                }

                holder.textViewTransactionDetails.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.pending_archive_iban))

                when (transaction.transactionVariation) {
                    "CRD" -> {
                        holder.imageViewType.setImageResource(R.drawable.ic_transaction_card)
                        // Card rows fall back to description2 instead of description when there is
                        // no payor name.
                        if (transaction.payorName.isNotEmpty())
                            holder.textViewTransactionName.text = transaction.payorName
                        else
                            holder.textViewTransactionName.text = transaction.description2
                        holder.textViewTransactionDetails.text = holder.itemView.context.getString(R.string.transaction_type_card)
                    }
                    "PMT" -> {
                        holder.imageViewType.setImageResource(R.drawable.ic_transaction_pmt)
                        if (transaction.payorName.isNotEmpty())
                            holder.textViewTransactionName.text = transaction.payorName
                        else
                            holder.textViewTransactionName.text = transaction.description
                        holder.textViewTransactionDetails.text = holder.itemView.context.getString(R.string.transaction_type_transfer)
                    }
                    "FEE" -> {
                        holder.imageViewType.setImageResource(R.drawable.ic_transaction_fee)
                        // A masked card number in the description means description2 holds the readable name
                        val uniquePattern = "\\d{6}x{6}\\d{4}".toRegex()
                        val isUniqueFirst = uniquePattern.containsMatchIn(transaction.description)
                        holder.textViewTransactionName.text = if (isUniqueFirst) transaction.description2 else transaction.description
                        holder.textViewTransactionDetails.text = holder.itemView.context.getString(R.string.transaction_type_tax)
                    }
                    else -> {
                        // Setting the drawable to null clears an icon left over from a recycled
                        // row with a known variation.
                        holder.imageViewType.setImageDrawable(null)
                        if (transaction.payorName.isNotEmpty())
                            holder.textViewTransactionName.text = transaction.payorName
                        else
                            holder.textViewTransactionName.text = transaction.description
                        holder.textViewTransactionDetails.text = ""
                    }
                }
            }
        }

        // The text is built from the sign, the number formatted by Format.number and the account
        // currency, separated by a space.
        holder.textViewTransactionAmount.text = "$amountSymbol${Format.number(transaction.transactionAmount)} ${mAssetWrapper.account.accCommonInfo.accountCurency}"

        holder.layoutMain.setBackgroundResource(transactionItem.backgroundResource)
        // Only the end-of-group background gets the 12dp bottom gap. Every other background resets
        // the margin to 0, which undoes a gap kept from a recycled end row.
        val marginPixels = when (transactionItem.backgroundResource) {
            R.drawable.background_transactions_end -> 12f
            else -> 0f
        }
        val layoutParams = holder.layoutMain.layoutParams as RecyclerView.LayoutParams
        layoutParams.bottomMargin =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginPixels, holder.itemView.context.resources.displayMetrics).toInt()
        holder.layoutMain.layoutParams = layoutParams

        holder.layoutMain.setOnClickListener {
            // copy() gives the callback a Transaction with the account currency filled in, so the
            // owner gets the currency without a separate lookup.
            onTransactionClick?.invoke(transaction.copy(currency = mAssetWrapper.account.accCommonInfo.accountCurency))
        }
    }

    /**
     * The diff is computed while mListData still holds the old rows. The new list is assigned
     * before dispatch, so the notify calls find getItemCount and binding already reporting the new
     * rows. Changing this order would let RecyclerView see sizes that do not match the change
     * events.
     */
    public fun updateItems(rowItems: List<RowItem>) {
        val diffResult = DiffUtil.calculateDiff(RecyclerAdapterDiffUtil(mListData, rowItems))
        mListData = rowItems
        diffResult.dispatchUpdatesTo(this)
    }

    public fun updateListAssets() {
        // The application code of the current wrapper's account chooses the source. "06" selects
        // UserData.listDeposits, and any other value selects UserData.listAssets. The wrapper
        // should therefore be set before this is called.
        if (mAssetWrapper.account.accCommonInfo.application == "06") {
            assetList = UserData.listDeposits
        } else {
            assetList = UserData.listAssets
        }
    }

    /**
     * Already-bound rows keep their old currency text until they are bound again, because this
     * call does not notify the adapter.
     */
    public fun setAssetWrapper(assetWrapper: AssetWrapper) {
        mAssetWrapper = assetWrapper
    }

    /**
     * Views are looked up once per holder and reused on every bind. The memo container and its
     * three labels are shown only for MEMO rows.
     */
    inner class TransactionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layoutMain: LinearLayout = view.findViewById(R.id.layoutMain)
        val textViewTransactionName: TextView = view.findViewById(R.id.textViewTransactionName)
        val textViewTransactionDetails: TextView = view.findViewById(R.id.textViewTransactionDetails)
        val textViewTransactionAmount: TextView = view.findViewById(R.id.textViewTransactionAmount)
        val imageViewType: ImageView = view.findViewById(R.id.imageViewType)

        val memoDetailsContainer: ConstraintLayout = itemView.findViewById(R.id.memoDetailsContainer)
        val textViewDetailMemo: TextView = itemView.findViewById(R.id.textViewDetailMemo)
        val textViewDetailDash: TextView = itemView.findViewById(R.id.textViewDetailDash)
        val textViewDetailType: TextView = itemView.findViewById(R.id.textViewDetailType)
    }

    inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layoutMain: FrameLayout = view.findViewById(R.id.layoutMain)
        val transactionTitle: TextView = view.findViewById(R.id.transactionTitle)
    }

    inner class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layoutMain: FrameLayout = view.findViewById(R.id.layoutMain)
    }

    /**
     * Expand and reduce holders look up the same view ids because they share one layout.
     */
    inner class MemoHoldExpandHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layoutMain: FrameLayout = view.findViewById(R.id.layoutMain)
        val textView: TextView = view.findViewById(R.id.textViewShowMore)
    }

    inner class MemoHoldReduceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layoutMain: FrameLayout = view.findViewById(R.id.layoutMain)
        val textView: TextView = view.findViewById(R.id.textViewShowMore)
    }

    inner class DskDirectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.textDskDirect)
    }

    /**
     * Loading and empty-state holders bind no data. For the loading row, binding only fires
     * onLoadingBind.
     */
    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class NoTransactionsViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
