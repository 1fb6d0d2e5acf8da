/*
 * Renders PaymentTemplate rows in a RecyclerView and reports clicks through three nullable
 * callbacks that the host assigns after construction. A click on the card reports the template, a
 * click on the dots icon reports the template and the icon as an anchor, and a click on the row
 * background reports nothing. setTemplates replaces the whole list and redraws every row.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.model.PaymentTemplate
import com.alvobex.dsk_smart_business.utils.setOnClickListenerDebounced

/**
 * A callback left null makes that kind of click do nothing.
 */
class TemplateListAdapter(
    private var mListTemplates: List<PaymentTemplate> = listOf(),
    var onTemplateClick: ((PaymentTemplate) -> Unit)? = null,
    var onDotsMenuClick: ((PaymentTemplate, View) -> Unit)? = null,
    var onMainLayoutClick: (() -> Unit)? = null,
) :
    RecyclerView.Adapter<TemplateListAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardViewTemplate: CardView = view.findViewById(R.id.cardViewTemplate)
        val templateName: TextView = view.findViewById(R.id.textTemplateName)
        val textViewAssetSectionTitle: TextView = view.findViewById(R.id.textViewTemplateSectionTitle)
        val imageDotsEdit: ImageView = view.findViewById(R.id.imageDotsEdit)
        val layoutMain: LinearLayout = view.findViewById(R.id.layoutMain)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.templates_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mListTemplates.size
    }

    /**
     * Listeners are set again on every bind, so a recycled holder always reports the template now
     * at its position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val template = mListTemplates[position]
        holder.layoutMain.setOnClickListener {
            onMainLayoutClick?.invoke()
        }
        // The section title shows only when companyName is non-empty; otherwise it is GONE and
        // takes no space.
        if (template.companyName.isNotEmpty()) {
            holder.textViewAssetSectionTitle.text = template.companyName
            holder.textViewAssetSectionTitle.visibility = View.VISIBLE
        } else {
            holder.textViewAssetSectionTitle.visibility = View.GONE
        }
        holder.templateName.text = template.templateName
        holder.cardViewTemplate.setOnClickListener {
            onTemplateClick?.invoke(template)
        }
        // Debounced, and it passes the tapped icon as the view to anchor the menu on.
        holder.imageDotsEdit.setOnClickListenerDebounced {
            onDotsMenuClick?.invoke(template, it)
        }
    }

    /**
     * No diff is computed; every row is rebound on each call.
     */
    fun setTemplates(listTemplates: List<PaymentTemplate>) {
        mListTemplates = listTemplates
        notifyDataSetChanged()
    }
}
