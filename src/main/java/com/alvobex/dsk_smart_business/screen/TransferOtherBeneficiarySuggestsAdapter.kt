/*
 * Shows a list of suggestion strings as tappable rows, and each tap passes that row's text to
 * onSuggestClick. setSuggests swaps in a whole new list and redraws every row, so there is no
 * per-item diffing.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.R

class TransferOtherBeneficiarySuggestsAdapter(
    private var mListSuggests: List<String> = emptyList(),
    var onSuggestClick: ((String) -> Unit)? = null
) : RecyclerView.Adapter<TransferOtherBeneficiarySuggestsAdapter.ViewHolder>() {

    /**
     * Looks up the text view once per holder so binding does not search the view tree again.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textSuggest: TextView = view.findViewById(R.id.textViewSuggest)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_suggest_description, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mListSuggests.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The text is captured at bind time, so a tap reports the string shown on that row and not
        // a later position lookup.
        val suggest = mListSuggests[position]
        holder.textSuggest.text = suggest
        holder.textSuggest.setOnClickListener {
            // With no callback set, taps do nothing.
            onSuggestClick?.invoke(suggest)
        }
    }

    /**
     * Keeps the given list reference and redraws all rows; an empty list clears the view.
     */
    fun setSuggests(listSuggests: List<String>) {
        mListSuggests = listSuggests
        notifyDataSetChanged()
    }
}
