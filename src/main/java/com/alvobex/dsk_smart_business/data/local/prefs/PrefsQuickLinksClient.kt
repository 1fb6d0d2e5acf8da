/*
 * Saves and restores the user's ordered quick-link buttons in private SharedPreferences, falling
 * back to a built-in default set. Each button is saved as a count plus one text entry per index.
 * fetchQuickLinks reads those names back and maps each one to a pair of drawable and string
 * resource IDs. updateQuickLinks writes such pairs out as their display text. resetQuickLinks
 * overwrites the store with the defaults.
 */
package com.alvobex.dsk_smart_business.data.local.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alvobex.dsk_smart_business.R

class PrefsQuickLinksClient(val context: Context) : IPrefsQuickLinks {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("preferencename", Context.MODE_PRIVATE)

    /**
     * A missing or zero count means nothing was saved yet, so the default list is returned. For
     * example, size 2 with "Archive" and "Клонове" yields the archive pair and then the branches
     * pair.
     */
    override fun fetchQuickLinks(): List<Pair<Int, Int>> {
        val size = prefs.getInt("expressButtonsArray_size", 0)
        if (size > 0) {
            val array: MutableList<Pair<Int, Int>> = ArrayList()

            for (i in 0 until size) {
                // A missing entry gives null, which matches no branch in either mapper, so it
                // becomes the fallback icon with text resource 0.
                val name = prefs.getString("expressButtonsArray_$i", null)
                array.add(
                    Pair(
                        getDrawableResource(buttonName = name),
                        getQuickLinkTextResource(buttonName = name)
                    )
                )
            }


            return array.toList()
        }

        return LIST_QUICK_LINKS
    }

    /**
     * Saved names may be English or Bulgarian, so each branch accepts both, ignoring case; the ATM
     * names must use the typographic apostrophe to match.
     */
    @DrawableRes
    private fun getDrawableResource(buttonName: String?) =
        when {
            buttonName.equals("Archive", ignoreCase = true) ||
                    buttonName.equals("Архив", ignoreCase = true) -> {
                R.drawable.express_buttons_archive
            }
            buttonName.equals("Loans", ignoreCase = true) ||
                    buttonName.equals("Вашите кредити", ignoreCase = true) -> {
                R.drawable.express_buttons_credits
            }
            buttonName.equals("Deposits", ignoreCase = true) ||
                    buttonName.equals("Вашите депозити", ignoreCase = true) -> {
                R.drawable.express_buttons_deposits
            }
            buttonName.equals("Exchange rates", ignoreCase = true) ||
                    buttonName.equals("Валутни курсове", ignoreCase = true) -> {
                R.drawable.express_buttons_exchange
            }
            buttonName.equals("Контакти", ignoreCase = true) ||
                    buttonName.equals("Contacts", ignoreCase = true) -> {
                R.drawable.express_buttons_contacts
            }
            buttonName.equals("Branches", ignoreCase = true) ||
                    buttonName.equals("Клонове", ignoreCase = true) -> {
                R.drawable.express_buttons_branches
            }

            buttonName.equals("ATM’s", ignoreCase = true) ||
                    buttonName.equals("Банкомати", ignoreCase = true) -> {
                R.drawable.express_buttons_atms
            }
            else -> R.drawable.ic_money_bill_express
        }

    /**
     * Mirrors getDrawableResource branch for branch, except that unknown or null names give 0
     * rather than a resource ID.
     */
    @StringRes
    private fun getQuickLinkTextResource(buttonName: String?) =
        when {
            buttonName.equals("Archive", ignoreCase = true) ||
                    buttonName.equals("Архив", ignoreCase = true) -> {
                R.string.express_buttons_archive
            }
            buttonName.equals("Deposits", ignoreCase = true) ||
                    buttonName.equals("Вашите депозити", ignoreCase = true) -> {
                R.string.express_buttons_deposits
            }
            buttonName.equals("Loans", ignoreCase = true) ||
                    buttonName.equals("Вашите кредити", ignoreCase = true) -> {
                R.string.express_buttons_loans
            }
            buttonName.equals("Exchange rates", ignoreCase = true) ||
                    buttonName.equals("Валутни курсове", ignoreCase = true) -> {
                R.string.express_buttons_exchange
            }
            buttonName.equals("Contacts", ignoreCase = true) ||
                    buttonName.equals("Контакти", ignoreCase = true) -> {
                R.string.express_buttons_contacts
            }
            buttonName.equals("Branches", ignoreCase = true) ||
                    buttonName.equals("Клонове", ignoreCase = true) -> {
                R.string.express_buttons_branches
            }
            buttonName.equals("ATM’s", ignoreCase = true) ||
                    buttonName.equals("Банкомати", ignoreCase = true) -> {
                R.string.express_buttons_atms
            }
            else -> 0
        }

    /**
     * The count is written first and every item is then committed in its own apply call. Entries
     * left over from a longer earlier list stay stored but are ignored, because fetchQuickLinks
     * reads only up to the count.
     */
    override fun updateQuickLinks(list: List<Pair<Int, Int>>) {
        //  Set array size
        prefs.edit().putInt("expressButtonsArray_size", list.size).apply()

        // The stored value is the string resource resolved in the current locale, which is why the
        // mappers must recognise both languages.
        list.forEachIndexed { index, pair ->
            //  Set name of each item
            prefs.edit().putString(
                "expressButtonsArray_$index",
                context.getString(pair.second)
            ).apply()
        }
    }

    override fun resetQuickLinks() {
        updateQuickLinks(list = LIST_QUICK_LINKS)
    }

    companion object {
        /**
         * The five default buttons, in display order, used on first fetch and by resetQuickLinks.
         */
        val LIST_QUICK_LINKS = listOf(
            Pair(R.drawable.express_buttons_archive, R.string.express_buttons_archive),
            Pair(R.drawable.express_buttons_credits, R.string.express_buttons_loans),
            Pair(R.drawable.express_buttons_deposits, R.string.express_buttons_deposits),
            Pair(R.drawable.express_buttons_exchange, R.string.express_buttons_exchange),
            Pair(R.drawable.express_buttons_contacts, R.string.express_buttons_contacts),
        )
    }
}
