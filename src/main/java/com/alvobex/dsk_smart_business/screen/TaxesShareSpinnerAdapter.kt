/*
 * Adapts a string array to a spinner with two row styles: getView builds the collapsed, selected
 * row, and getDropDownView builds the list rows with divider halves. Both reuse recycled views
 * through an ItemHolder kept in the view's tag, so findViewById runs only when a view is first
 * inflated. Only positions 0 and 1 get a leading icon set here.
 */
package com.alvobex.dsk_smart_business.screen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.alvobex.dsk_smart_business.R

/**
 * resource defaults to 0 because both row methods inflate their own layouts instead of relying on
 * it.
 */
class TaxesShareSpinnerAdapter(context: Context, resource: Int = 0, val items: Array<String>) :
    ArrayAdapter<String>(context, resource, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val itemHolder: ItemHolder
        val view: View
        // A view is inflated and its holder created only when nothing is being recycled; the
        // holder is stored in the tag for later reuse.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_transfer_taxes_selected, parent, false)
            itemHolder = ItemHolder()
            itemHolder.textViewTaxesSelected = view.findViewById(R.id.textViewTaxesSelected)
            view.tag = itemHolder
        } else {
            view = convertView
            // The cast relies on the recycled view having come from this same method, which always
            // sets an ItemHolder tag.
            itemHolder = view.tag as ItemHolder
        }

        itemHolder.textViewTaxesSelected?.text = item
        // Set the drawable to the left of the text
        when (position) {
            0 -> {
                itemHolder.textViewTaxesSelected?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_taxes_arrow_up, 0, 0, 0
                )
            }

            1 -> {
                itemHolder.textViewTaxesSelected?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_taxes_arrow_split, 0, 0, 0
                )
            }
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val itemHolder: ItemHolder
        val view: View
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_transfer_taxes_drop_down, parent, false)
            itemHolder = ItemHolder()
            // The drop-down layout's text view has a different id but is stored in the same holder
            // field, so the text and icon code below is shared.
            itemHolder.textViewTaxesSelected = view.findViewById(R.id.textViewTaxes)
            itemHolder.topPartOfDivider = view.findViewById(R.id.rowTopPartOfDivider)
            itemHolder.bottomPartOfDivider = view.findViewById(R.id.rowBottomPartOfDivider)
            view.tag = itemHolder
        } else {
            view = convertView
            itemHolder = view.tag as ItemHolder
        }

        itemHolder.textViewTaxesSelected?.text = item

        when (position) {
            0 -> {
                itemHolder.textViewTaxesSelected?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_taxes_arrow_up, 0, 0, 0
                )
            }

            1 -> {
                itemHolder.textViewTaxesSelected?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_taxes_arrow_split, 0, 0, 0
                )
            }
        }

        // The top half of the divider is hidden on the first row and the bottom half on the last,
        // so no line sticks out past the list ends. With two items, row 0 shows only its bottom
        // half and row 1 only its top half. INVISIBLE keeps the space, so rows stay the same
        // height.
        itemHolder.topPartOfDivider?.visibility = if (position == 0) {
            View.INVISIBLE
        } else View.VISIBLE

        itemHolder.bottomPartOfDivider?.visibility = if ((count - 1) == position) {
            View.INVISIBLE
        } else View.VISIBLE

        return view
    }

    /**
     * All fields are nullable because getView fills only the text view, leaving both divider
     * fields null.
     */
    class ItemHolder {
        var textViewTaxesSelected: TextView? = null
        var topPartOfDivider: View? = null
        var bottomPartOfDivider: View? = null
    }
}
