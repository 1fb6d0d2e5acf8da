/*
 * Shows pending payments as cards in a RecyclerView, each with its payee, IBAN, date, amount, a
 * checkbox and a details area. Callers load the list through one of the set methods, and every
 * bind wires that row's clicks back to the three optional callbacks. Each item's isChecked flag is
 * the checkbox state, so checks survive view recycling and checkAll can change them. The
 * showNoToken flag shows a notice on the first row only.
 */
package com.alvobex.dsk_smart_business.screen

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel
import com.alvobex.dsk_smart_business.utils.Format
import com.alvobex.dsk_smart_business.utils.setOnClickListenerDebounced

/**
 * All three callbacks are optional; a click whose callback is null does nothing.
 */
class PendingAdapter(
    private var listPayments: List<PendingPaymentsModel.Data.Item> = emptyList(),
    var onDotsMenuClick: ((PendingPaymentsModel.Data.Item, Int, View) -> Unit)? = null,
    var onAccountClick: ((PendingPaymentsModel.Data.Item) -> Unit)? = null,
    var onCheckChecked: ((Int, Boolean, PendingPaymentsModel.Data.Item) -> Unit)? = null
) : RecyclerView.Adapter<PendingAdapter.ViewHolder>() {

    var isAllChecked = false
    var showNoToken = false

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textIban: TextView = view.findViewById(R.id.textIban)
        val cardView: CardView = view.findViewById(R.id.cardViewPayment)
        val textPaymentName: TextView = view.findViewById(R.id.textPaymentName)
        val textPaymentsDate: TextView = view.findViewById(R.id.textPaymentsDate)
        val textAmount: TextView = view.findViewById(R.id.textAmount)
        val pendingDots: ImageView = view.findViewById(R.id.pendingDots)
        val checkBox: AppCompatCheckBox = view.findViewById(R.id.radio1)
        val noToken: LinearLayout = view.findViewById(R.id.linearNoToken)
        val buttonContacts: MaterialButton = view.findViewById(R.id.buttonContacts)
        val linearCheckBox: LinearLayout = view.findViewById(R.id.linearCheckBox)
        val linearForDetails: LinearLayout = view.findViewById(R.id.linearForDetails)
        val linearMain: LinearLayout = view.findViewById(R.id.mainLinear)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pending_payment_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = listPayments.size

    /**
     * Runs on every bind, including rebinds of recycled views, so each listener and visibility is
     * reset here for the current item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listPayments[position]
        with(holder) {
            // The expansion is posted on the parent, and the parent holds a single TouchDelegate,
            // so each bind replaces the delegate set by the previous bind.
            checkBox.increaseTouchArea(20)
            val params = linearMain.layoutParams as ViewGroup.MarginLayoutParams

            // The last row gets a 56dp bottom margin and other rows get 1dp, converted with
            // integer truncation. For example, at density 2.75 this gives 154px and 2px.
            if (position == itemCount - 1) {
                val margin = (56 * linearMain.resources.displayMetrics.density).toInt()
                params.bottomMargin = margin
            } else {
                val margin = (1 * linearMain.resources.displayMetrics.density).toInt()
                params.bottomMargin = margin
            }
            linearMain.layoutParams = params
            // The notice appears only on row 0, and only while showNoToken is true; every other
            // row hides it so recycled views never keep it.
            if (showNoToken) {
                if (position == 0)
                    noToken.visibility = View.VISIBLE
                else
                    noToken.visibility = View.GONE

            } else noToken.visibility = View.GONE
            buttonContacts.setOnClickListener {
                // Opens the dialer prefilled with a fixed number; if no app handles ACTION_DIAL,
                // the exception is swallowed.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:0700123456"))
                try {
                    itemView.context.startActivity(intent)
                } catch (ignored: ActivityNotFoundException) {
                    // No dialer is installed on this device.
                }
            }
            // Turns the execute date from the yyyy-MM-dd'T'HH:mm:ss form into dd.MM.yyyy.
            textPaymentsDate.text = Format.formatDateFromString(
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd.MM.yyyy",
                item.incarnation.executeDate
            )
            // Clears the listener left by an earlier bind of this holder, so setting the state for
            // the new item cannot fire the old item's callback.
            checkBox.setOnCheckedChangeListener(null)
            textPaymentName.text = item.document.payeeName
            textAmount.text = itemView.context.getString(
                R.string.pending_archive_amount,
                Format.number(item.document.amount),
                item.document.cCY.SWIFTCode
            )
            textIban.text = item.document.payeeAccountIBAN

            cardView.setOnClickListenerDebounced {
                onAccountClick?.invoke(item)
            }
            linearForDetails.setOnClickListenerDebounced {
                onDotsMenuClick?.invoke(item, position, it)
            }
            // Tapping the surrounding layout toggles the checkbox, and the toggle goes through the
            // checked listener below.
            linearCheckBox.setOnClickListener {
                if (checkBox.isChecked)
                    checkBox.isChecked = false
                else checkBox.isChecked = true
            }
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (item.isChecked != isChecked) {
                    item.isChecked = isChecked
                    // The position is the one captured when this row was bound.
                    onCheckChecked?.invoke(position, isChecked, item)
                }

            }
            checkBox.isChecked = item.isChecked
        }

    }

    /**
     * Changes the items in place, so the new state is visible through every list that shares these
     * objects. The full refresh then redraws every checkbox.
     */
    fun checkAll(check: Boolean) {
        listPayments.forEach { item ->
            item.isChecked = check
        }
        notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setPaymentsForSignAndSend(listPayments: List<PendingPaymentsModel.Data.Item>) {
        // Keeps the caller's list by reference; later removals replace it with a copy rather than
        // changing the caller's list.
        this.listPayments = listPayments
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPaymentsForSign(listPayments: List<PendingPaymentsModel.Data.Item>) {
        this.listPayments = listPayments
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPaymentsForSend(listPayments: List<PendingPaymentsModel.Data.Item>) {
        this.listPayments = listPayments
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's current list itself, not a copy.
     */
    fun getAllItems(): List<PendingPaymentsModel.Data.Item> {
        return listPayments
    }


    fun removeItem(position: Int) {
        // Positions outside the list are ignored.
        if (position >= 0 && position < listPayments.size) {
            // Builds a new list without the element instead of removing it from the old one.
            listPayments = (listPayments.toMutableList()).apply { removeAt(position) }
            notifyItemRemoved(position)
            // The full refresh rebinds the remaining rows, so their captured positions match their
            // new indexes.
            notifyDataSetChanged()

        }
    }

    fun clearData() {
        listPayments = (listPayments.toMutableList()).apply { clear() }
        notifyDataSetChanged()
    }

    // Enlarges the tappable area by extraDp on every side through the parent's TouchDelegate
    fun View.increaseTouchArea(extraDp: Int) {
        // Assumes the view has a parent; the cast fails if the view is not attached to one.
        val parentView = parent as View
        parentView.post {
            val rect = Rect()
            getHitRect(rect)
            // The extra size is in dp; for example, 20dp at density 3 adds 60px on each side.
            val extraPx = (extraDp * resources.displayMetrics.density).toInt()
            rect.top -= extraPx
            rect.bottom += extraPx
            rect.left -= extraPx
            rect.right += extraPx
            parentView.touchDelegate = TouchDelegate(rect, this)
        }
    }

    /**
     * Returns the flag it was given, so a call can feed a condition directly.
     */
    fun showTokenInfo(b: Boolean): Boolean {
        notifyDataSetChanged()
        this.showNoToken = b
        return b
    }


}
