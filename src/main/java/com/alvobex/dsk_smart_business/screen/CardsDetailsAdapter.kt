/*
 * Shows a list of card images from JSON objects. Each row draws a card image chosen from the
 * object's BlankTypeID, then shows or hides the image and lock overlays based on CardStatus. The
 * list is kept by reference, and this code has no method to replace it.
 */
package com.alvobex.dsk_smart_business.screen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.R
import org.json.JSONObject

class CardsDetailsAdapter(private val listCards: ArrayList<JSONObject>) :
    RecyclerView.Adapter<CardsDetailsAdapter.CardsViewHolder>() {
    inner class CardsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageViewCard1)
        val imageLock: ImageView = view.findViewById(R.id.imageViewCardLock)
        val imageCardLocked: ImageView = view.findViewById(R.id.imageViewCard2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardsDetailsAdapter.CardsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cards_details_list_item, parent, false)
        return CardsViewHolder(view)
    }


    override fun onBindViewHolder(holder: CardsDetailsAdapter.CardsViewHolder, position: Int) {
        // optString returns an empty string when BlankTypeID is missing. The name then matches no
        // mapping and ends up with the fallback drawable.
        loadDrawableFromName(holder.image, "bcard" + listCards[position].optString("BlankTypeID"),holder.itemView.context)
        // getString throws a JSONException if CardStatus is absent. Each branch sets all three
        // views, so a recycled row never keeps the visibility from an earlier card.
        if(listCards[position].getString("CardStatus") == "ACTIVE"){
            holder.imageLock.visibility = View.GONE
            holder.imageCardLocked.visibility = View.GONE
            holder.image.visibility = View.VISIBLE
        }
       else if(listCards[position].getString("CardStatus") == "BLOCKED"){
            holder.imageLock.visibility = View.VISIBLE
            holder.imageCardLocked.visibility = View.VISIBLE
            holder.image.visibility = View.GONE

        }else{
            // Any other status looks the same as "ACTIVE".
            holder.image.visibility = View.VISIBLE
            holder.imageLock.visibility = View.GONE
            holder.imageCardLocked.visibility = View.GONE

        }


    }

    /**
     * Some type names point to another type's drawable. For example, "bcard5098" loads
     * "bcard5071", and any name not in the list is used as it is.
     */
    private fun loadDrawableFromName(imageView: ImageView, name: String, ctx: Context) {
        val resourceId: Int = when (name) {
            "bcard5097" -> "bcard5081"
            "bcard5098" -> "bcard5071"
            "bcard5099" -> "bcard5073"
            "bcard5101" -> "bcard5103"
            else -> name
        }.let { ctx.resources.getIdentifier(it, "drawable", ctx.packageName) }
        // getIdentifier returns 0 when there is no drawable by that name, so unknown types show
        // the "bcard5075" image instead.
        if (resourceId != 0) {
            imageView.setImageResource(resourceId)
        } else {
            imageView.setImageResource(ctx.resources.getIdentifier("bcard5075", "drawable", ctx.packageName))
        }
    }


    /**
     * The count comes straight from the list given to the constructor.
     */
    override fun getItemCount(): Int {
        return listCards.size
    }
}
