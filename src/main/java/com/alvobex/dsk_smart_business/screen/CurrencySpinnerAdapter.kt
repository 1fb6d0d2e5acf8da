/*
 * Adapts an array of currency codes for a spinner, with separate layouts for the closed and opened
 * states. Both views reuse recycled rows through an ItemHolder stored in the view tag, so
 * findViewById runs only when a row is first inflated. The closed view shows plain text, while
 * drop-down rows get a flag for known codes and hide the divider under the last row.
 */
package com.alvobex.dsk_smart_business.screen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.alvobex.dsk_smart_business.R

internal class CurrencySpinnerAdapter(
    context: Context,
    resource: Int = 0,
    val items: Array<String>
): ArrayAdapter<String>(
    context,
    resource,
    items
) {
    /**
     * Renders the closed spinner, which shows the currently selected code.
     */
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val item = getItem(position)
        val view: View
        val holder: ItemHolder
        if (convertView == null) {
            view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_transfer_currencies_selected, parent, false)
            holder = ItemHolder()
            holder.textViewCurrency = view.findViewById(R.id.textViewCurrency)
            // The tag lets later calls that pass this view as convertView skip the lookups.
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }
        holder.textViewCurrency?.text = item
        // The selected item is shown without a flag
        holder.textViewCurrency?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        return view
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val item = getItem(position)
        val view: View
        val holder: ItemHolder
        if (convertView == null) {
            view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_transfer_currencies_drop_down, parent, false)
            holder = ItemHolder()
            holder.textViewCurrency = view.findViewById(R.id.textViewCurrency)
            // Only drop-down rows have a divider, so this holder field stays null in closed views.
            holder.bottomPartOfDivider = view.findViewById(R.id.rowBottomPartOfDivider)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }
        holder.textViewCurrency?.text = item
        // Codes without a listed flag, for example "JPY", get no drawable, which also clears a
        // flag left on a recycled row.
        when (item) {
            "EUR" -> holder.textViewCurrency?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_eu, 0, 0, 0)
            "GBP" -> holder.textViewCurrency?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_gb, 0, 0, 0)
            "BGN" -> holder.textViewCurrency?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_bg, 0, 0, 0)
            "USD" -> holder.textViewCurrency?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_us, 0, 0, 0)
            "CHF" -> holder.textViewCurrency?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_ch, 0, 0, 0)
            else -> holder.textViewCurrency?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // With five items, positions 0 to 3 show the divider and position 4, the last, hides it,
        // and INVISIBLE keeps the divider's space.
        holder.bottomPartOfDivider?.visibility =
            if (count - 1 == position) View.INVISIBLE else View.VISIBLE

        return view
    }

    class ItemHolder {
        var textViewCurrency: TextView? = null
        var bottomPartOfDivider: View? = null
    }
}
