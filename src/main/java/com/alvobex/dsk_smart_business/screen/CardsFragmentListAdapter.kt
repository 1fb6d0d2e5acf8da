/*
 * Binds a mixed list of JSON rows to one item layout, showing each row as a company title, an
 * account subtitle or a card tile, depending on which marker key the row carries. listCards sets
 * the row count and drives binding. listCardsModel is a parallel list of typed card models that a
 * click searches by CardInstanceID to hand the matching model to onAccountClick. setCards replaces
 * both lists together and redraws every row. Card images are resolved by drawable name at runtime,
 * and each known status string selects a matching colour and rounded background for the badge.
 */
package com.alvobex.dsk_smart_business.screen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.model.CardsListModel
import com.alvobex.dsk_smart_business.utils.Format
import org.json.JSONObject

/**
 * listCardsModel defaults to empty, and the click handler returns early on an empty list, so taps
 * do nothing until setCards supplies models; onAccountClick may stay null, in which case a matched
 * tap is silently dropped.
 */
class CardsFragmentListAdapter(
    private var listCards: ArrayList<JSONObject>,
    private var listCardsModel: List<CardsListModel.Card> = listOf(),
    var onAccountClick: ((CardsListModel.Card) -> Unit)? = null
) :
    RecyclerView.Adapter<CardsFragmentListAdapter.ViewHolder>() {

    /**
     * viewType is ignored and every row inflates the same layout, so each holder contains the
     * title, subtitle and card views at once and binding decides which are visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cards_fragment_item, parent, false)
        )
    }

    /**
     * The count comes from the JSON rows, not from listCardsModel, so title and subtitle rows add
     * to the count without needing a model entry.
     */
    override fun getItemCount(): Int {
        return listCards.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listCards[position]

        // Each branch sets visibility explicitly because holders are recycled and would otherwise
        // keep the views shown by the row they last displayed; the title check comes first, so a
        // row carrying both marker keys is drawn as a title.
        when {
            // Title rows take their text from RepresentedCompanyName and hide the card tile and
            // account name.
            item.has("thisIsTitle") -> {
                holder.cardHolderLayout.visibility = View.GONE
                holder.textViewAssetSectionTitle.visibility = View.VISIBLE
                holder.textViewAssetSectionTitle.text =
                    item.optString("RepresentedCompanyName")
                holder.linearForAccNameAndBalance.visibility = View.GONE
                holder.cardAccountName.visibility = View.GONE

            }

            // Subtitle rows show only the account name line above the cards that follow it.
            item.has("thisIsSubTitle") -> {
                holder.textViewAssetSectionTitle.visibility = View.GONE
                holder.cardHolderLayout.visibility = View.GONE
                holder.cardAccountName.visibility = View.VISIBLE
                holder.cardAccountName.text = item.optString("AccountName")
            }

            else -> {
                holder.linearForAccNameAndBalance.visibility = View.GONE
                holder.textViewAssetSectionTitle.visibility = View.GONE
                holder.cardHolderLayout.visibility = View.VISIBLE

                holder.cardAccountName.visibility = View.GONE


                // The image name is built from BlankTypeID; for example BlankTypeID 5097 gives
                // card5097, which loadDrawableFromName remaps to card5081.
                holder.cardImage.loadDrawableFromName(
                    "card" + item.optString("BlankTypeID"),
                    holder.itemView.context
                )

                holder.cardName.text = item.optString("CardName")
                holder.cardNumber.text = item.optString("CardNumber")
                // Passes the server timestamp pattern and the MM/yy display pattern to Format
                // along with DateExpiration.
                holder.cardsListDate.text = Format.formatDateFromString(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MM/yy",
                    item.optString("DateExpiration"),
                )

            }

        }


        // The listener is attached on every bind, including title and subtitle rows where the card
        // view is hidden; position is captured at bind time, and setCards reattaches it through a
        // full rebind.
        holder.cardHolderLayout.setOnClickListener {
            val clicedcardInstanceID = listCards[position].optString("CardInstanceID")
            // Without models there is nothing to return, so the tap is ignored.
            if (listCardsModel.isEmpty()) return@setOnClickListener
            // The loop only confirms that a matching model exists; getPosition then rescans for
            // its index, so the callback gets the first model with that CardInstanceID and
            // getPosition cannot return -1 here.
            for (card in listCardsModel) {
                if (card.cardInstanceID == clicedcardInstanceID) {
                    onAccountClick?.invoke(listCardsModel[getPosition(clicedcardInstanceID)])
                    break
                }
            }
        }

        //Card status --->
        holder.cardActiveStatus.visibility = View.VISIBLE
        // Matching is exact and case-sensitive, and the expected values mix spaces and
        // underscores, so each string must equal what the server sends character for character.
        when (item.optString("CardStatus")) {
            "ACTIVE" -> {
                // Each known status pairs a colour resource with a rounded background drawable of
                // the same family, and the visible label comes from CardStatusText.
                holder.cardActiveStatus.visibility = View.VISIBLE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.ACTIVE
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_active)
                holder.cardActiveStatus.text = item.optString("CardStatusText")
            }

            "BLOCKED" -> {
                holder.cardActiveStatus.visibility = View.VISIBLE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.BLOCKED
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_blocked)
                holder.cardActiveStatus.text = item.optString("CardStatusText")
            }

            "IN_PRODUCTION" -> {
                holder.cardActiveStatus.visibility = View.VISIBLE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.IN_PRODUCTION
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_in_production)
                holder.cardActiveStatus.text = item.optString("CardStatusText")
            }

            "BACK TO BANK" -> {
                holder.cardActiveStatus.visibility = View.VISIBLE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.BACK_TO_BANK
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_back_to_bank)
                holder.cardActiveStatus.text = item.optString("CardStatusText")
            }

            "SENT TO COURIER" -> {
                holder.cardActiveStatus.visibility = View.VISIBLE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.SENT_TO_COURIER
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_sent_to_courier)
                holder.cardActiveStatus.text = item.optString("CardStatusText")
            }

            "DELIVERED TO CLIENT" -> {
                holder.cardActiveStatus.visibility = View.VISIBLE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.DELIVERED_TO_CLIENT
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_delivered_to_client)
                holder.cardActiveStatus.text = item.optString("CardStatusText")
            }

            "DELIVERED TO BRANCH" -> {
                holder.cardActiveStatus.visibility = View.VISIBLE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.DELIVERED_TO_BRANCH
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_delivered_to_branch)
                holder.cardActiveStatus.text = item.optString("CardStatusText")
            }

            "DELIVERED BY COURIER" -> {
                holder.cardActiveStatus.visibility = View.VISIBLE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.DELIVERED_BY_COURIER
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_delivered_by_courier)
                holder.cardActiveStatus.text = item.optString("CardStatusText")
            }

            "DELIVERED_TO_CLIENT_AT_BRANCH" -> {
                holder.cardActiveStatus.visibility = View.VISIBLE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.DELIVERED_TO_CLIENT_AT_BRANCH
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_delivered_by_couirier_branch)
                holder.cardActiveStatus.text = item.optString("CardStatusText")
            }

            "WRONG_PERSON" -> {
                holder.cardActiveStatus.visibility = View.VISIBLE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.WRONG_PERSON
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_wrong_person)
                holder.cardActiveStatus.text = item.optString("CardStatusText")
            }

            "FOR_RECEIVE" -> {
                holder.cardActiveStatus.visibility = View.VISIBLE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.FOR_RECEIVE
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_for_receive)
                holder.cardActiveStatus.text = item.optString("CardStatusText")
            }

            "STOLEN" -> {
                holder.cardActiveStatus.visibility = View.VISIBLE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.STOLEN
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_stolen)
                holder.cardActiveStatus.text = item.optString("CardStatusText")
            }

            "LOST" -> {
                holder.cardActiveStatus.visibility = View.VISIBLE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.LOST
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_lost)
                holder.cardActiveStatus.text = item.optString("CardStatusText")
            }

            "DEACTIVATED" -> {
                holder.cardActiveStatus.visibility = View.VISIBLE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.DEACTIVATED
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_deactivated)
                holder.cardActiveStatus.text = item.optString("CardStatusText")
            }

            "UNKNOWN" -> {
                // UNKNOWN hides the badge but still styles it and fills in the server text, so the
                // holder is left in a consistent state if another bind shows it again.
                holder.cardActiveStatus.visibility = View.GONE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.ELSE_STATUS
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_else)
                holder.cardActiveStatus.text = item.optString("CardStatusText")
            }

            else -> {
                // Unmatched statuses also hide the badge; the fixed text only appears if something
                // else makes the view visible.
                holder.cardActiveStatus.visibility = View.GONE
                holder.cardActiveStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.ELSE_STATUS
                    )
                )

                holder.cardActiveStatus.setBackgroundResource(R.drawable.status_rounded_else)
                holder.cardActiveStatus.text = "Wrong status"
            }
        }
        //Card status <---
    }

    /**
     * Both lists are swapped together so that click lookups by CardInstanceID search models for
     * the rows now on screen; notifyDataSetChanged rebinds every visible row and reattaches the
     * click listeners.
     */
    fun setCards(listCards: ArrayList<JSONObject>, mCardListModel: List<CardsListModel.Card>) {
        this.listCards = listCards
        this.listCardsModel = mCardListModel
        notifyDataSetChanged()
    }

    /**
     * Looks up every child view once per holder; each id must exist in cards_fragment_item,
     * because a missing view would give null to a non-null property and throw when the holder is
     * created.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cardHolderLayout: CardView = view.findViewById(R.id.linearLayoutCardHolder)
        var cardAccountName: TextView = view.findViewById(R.id.textViewCardAccountName)
        var cardName: TextView = view.findViewById(R.id.textViewCardName)
        var cardNumber: TextView = view.findViewById(R.id.textViewCardNumber)
        var cardImage: ImageView = view.findViewById(R.id.imageViewCard)

        var cardActiveStatus: TextView = view.findViewById(R.id.cardActiveStatus)
        var cardsListDate: TextView = view.findViewById(R.id.cardsListDate)
        var textViewAssetSectionTitle: TextView = view.findViewById(R.id.textViewAssetSectionTitle)
        internal var linearForAccNameAndBalance: LinearLayout =
            view.findViewById(R.id.linearForAccNameAndBalance)
    }

    /**
     * Linear scan of listCardsModel that returns the index of the first card whose cardInstanceID
     * equals key, or -1 if none does; for IDs [A, B, C] and key C it returns 2 after passing A and
     * B.
     */
    fun getPosition(key: String): Int {
        var position = 0
        for (card in listCardsModel) {
            if (card.cardInstanceID == key) {
                return position
            } else {
                position++
            }
        }
        return -1
    }

    // Some card types reuse another type's image; unknown types fall back to card5075
    fun ImageView.loadDrawableFromName(name: String, ctx: Context) {
        // Only these four names are redirected; any other name, including ones with no drawable,
        // is passed through unchanged and handled by the fallback below.
        val newName = when (name) {
            "card5097" -> "card5081"
            "card5098" -> "card5071"
            "card5099" -> "card5073"
            "card5101" -> "card5103"
            else -> name
        }
        // getIdentifier looks the drawable up by name at runtime and returns 0 when no resource of
        // that name exists in the package.
        val id = ctx.resources.getIdentifier(newName, "drawable", ctx.packageName)
        // The fallback image is resolved the same way, by name.
        if (id == 0) {
            setImageResource(ctx.resources.getIdentifier("card5075", "drawable", ctx.packageName))
        } else {
            setImageResource(id)
        }
    }

}
