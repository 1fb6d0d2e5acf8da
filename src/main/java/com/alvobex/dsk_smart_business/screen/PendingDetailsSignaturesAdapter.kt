/*
 * Lists the signatures already placed on a payment, one row each, with the signing time, signer
 * name, certificate serial and token serial. The list comes from the constructor or from
 * setSignatures, which replaces it whole and redraws every row.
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

class PendingDetailsSignaturesAdapter(
    private var mListSignatures: List<PendingPaymentsModel.Data.Item.PaymentOrderSignatures.Item> = emptyList()
) :
    RecyclerView.Adapter<PendingDetailsSignaturesAdapter.ViewHolder>() {

    /**
     * Looks up the four text views once per inflated row, so binding only has to assign text.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val signDateAndTime: TextView = view.findViewById(R.id.signDateAndTime)
        val signName: TextView = view.findViewById(R.id.signName)
        val signIdNumber: TextView = view.findViewById(R.id.signIdNumber)
        val signDeviceWithPassNumber: TextView = view.findViewById(R.id.signDeviceWithPassNumber)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pending_signature_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mListSignatures.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val signature = mListSignatures[position]

        // Turns the server pattern yyyy-MM-dd'T'HH:mm:ss into day.month.year with the time to the
        // minute; seconds are dropped.
        holder.signDateAndTime.text = Format.formatDateFromString(
            "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy HH:mm", signature.dateSigned
        )
        holder.signName.text = signature.aPerson.name
        holder.signIdNumber.text = signature.signatureInfo.certificateSerialNumber
        holder.signDeviceWithPassNumber.text = signature.signatureInfo.tokenSerialNumber
    }

    /**
     * Keeps the given list reference rather than a copy and calls notifyDataSetChanged. With no
     * per-item diffing, every row is rebound.
     */
    fun setSignatures(listSignatures: List<PendingPaymentsModel.Data.Item.PaymentOrderSignatures.Item>) {
        this.mListSignatures = listSignatures
        notifyDataSetChanged()
    }
}
