/*
 * Binds a RecyclerView to a list of countries, in which items with a non-blank letter are drawn as
 * section headers and all other items as clickable country rows. Country rows show a flag looked
 * up by name, a localized name, a code and one of four backgrounds. Views are recycled between the
 * two row kinds, so each branch resets the visibility and listener state that the other branch
 * changes. setCountries swaps the whole list.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.CountryListBackground
import com.alvobex.dsk_smart_business.data.local.prefs.IPrefsDefault
import com.alvobex.dsk_smart_business.data.remote.model.CountriesForSWIFTModel
import java.util.Locale

class TransferOtherCountriesAdapter(

    private var mListCountries: List<CountriesForSWIFTModel.Country> = emptyList(),
    var onCountryClick: ((CountriesForSWIFTModel.Country) -> Unit)? = null,
    private val prefs: IPrefsDefault?
) : RecyclerView.Adapter<TransferOtherCountriesAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layoutMain: ConstraintLayout = view.findViewById(R.id.layoutCountryItem)
        val imageFlag: ImageView = view.findViewById(R.id.imageFlag)
        val textCountry: TextView = view.findViewById(R.id.textCountry)
        val textCode: TextView = view.findViewById(R.id.textCode)
        val textLetter: TextView = view.findViewById(R.id.textLetter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_country, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount() = mListCountries.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mListCountries[position]

        // A non-blank letter marks a header row. The early return skips all country binding for
        // it.
        if (!item.letter.isNullOrBlank()) {
            // заглавие
            holder.textCountry.visibility = View.GONE
            holder.textCode.visibility = View.GONE
            holder.imageFlag.visibility = View.INVISIBLE
            holder.textLetter.text = item.letter
            holder.layoutMain.setBackgroundResource(R.color.transfers_background) // общ фон
            // A recycled country view still carries its click listener, so it is cleared here.
            // Otherwise tapping a header would report a country.
            holder.layoutMain.setOnClickListener(null)
            return
        }

        // нормална държава
        holder.textCountry.visibility = View.VISIBLE
        // These views may have been hidden when this view last showed a header, so they are made
        // visible again.
        holder.textCode.visibility = View.VISIBLE
        // The Bulgarian name is used only when the language is exactly "bg". Any other value, or
        // null prefs, falls back to the English name.
        holder.textCountry.text =
            if (prefs?.language == "bg") item.bg else item.en
        val code = item.a2 ?: ""
        holder.textCode.text = code

        // flag
        val context = holder.imageFlag.context
        // The drawable is resolved by name at runtime, for example code "DE" becomes "flag_de".
        // getIdentifier returns 0 when no drawable has that name.
        val resId = context.resources.getIdentifier(
            "flag_" + code.lowercase(Locale.ROOT),
            "drawable",
            context.packageName
        )

        if (resId != 0) {
            val drawable = ActivityCompat.getDrawable(context, resId)
            holder.imageFlag.setImageDrawable(drawable)
        } else {
            holder.imageFlag.setImageResource(R.drawable.flag_default)
        }
        // Header rows set the flag to INVISIBLE, so it is restored here.
        holder.imageFlag.visibility = View.VISIBLE


        // нормална държава → letter вдясно е скрит
        holder.textLetter.text = ""

        // Клик
        holder.layoutMain.setOnClickListener {
            // The callback is read when the click happens, so a value assigned after binding still
            // applies. If it is null, the click does nothing.
            onCountryClick?.invoke(item)
        }

        // Only these four values set a background. Any other value leaves the view's current
        // background unchanged.
        if(item.background == CountryListBackground.SINGLE){
            holder.layoutMain.setBackgroundResource(R.drawable.background_country_single)
        } else if (item.background == CountryListBackground.BEGIN){
            holder.layoutMain.setBackgroundResource(R.drawable.background_country_begin)
        } else if (item.background == CountryListBackground.END){
            holder.layoutMain.setBackgroundResource(R.drawable.background_country_end)
        } else if (item.background == CountryListBackground.MIDDLE){
            holder.layoutMain.setBackgroundResource(R.drawable.background_country_middle)
        }
    }


    /**
     * The new list replaces the old one by reference. notifyDataSetChanged rebinds every visible
     * row without diffing.
     */
    fun setCountries(listCountries: List<CountriesForSWIFTModel.Country>) {
        mListCountries = listCountries
        notifyDataSetChanged()
    }

}
