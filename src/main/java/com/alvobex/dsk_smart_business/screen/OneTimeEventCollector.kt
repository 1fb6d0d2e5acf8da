/*
 * Fills the card limits screen from a card limits event. It sets the current currency labels, then
 * the fragment's own view data, then the maximum-limit hints, and attaches text watchers when a
 * total maximum is known.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.model.CardLimitsModel
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import kotlinx.coroutines.flow.FlowCollector

class OneTimeEventCollector(private val fragment: CardsLimitsFragment) : FlowCollector<OneTimeEvent<CardLimitsModel>> {
    override suspend fun emit(value: OneTimeEvent<CardLimitsModel>) {
        handleOneTimeEvent(value){
            fragment.binding.textCurrencyTotal.text = it.data.current.totalLimitDayCurrency
            fragment.binding.textCurrencyAtm.text = it.data.current.ATMLimitDayCurrency
            fragment.binding.textCurrencyPos.text = it.data.current.POSLimitDayCurrency

            fragment.setViewData(it)

            // Each hint is label, space, amount, space, currency, so a max total of "5000" in
            // "EUR" gives the label followed by " 5000 EUR".
            val maxLimitTotalHint = fragment.getString(R.string.card_limits_info_max_txt_total) + " " + it.data.max.totalLimitDay + " " + it.data.max.totalLimitDayCurrency
            val maxLimitAtmHint = fragment.getString(R.string.card_limits_info_max_txt_atm) + " " + it.data.max.ATMLimitDay + " " + it.data.max.ATMLimitDayCurrency
            val maxLimitPosHint = fragment.getString(R.string.card_limits_info_max_txt_pos) + " " + it.data.max.POSLimitDay + " " + it.data.max.POSLimitDayCurrency

            fragment.binding.maxTotalLimitHint.text = maxLimitTotalHint
            fragment.binding.maxAtmLimitHint.text = maxLimitAtmHint
            fragment.binding.maxPosLimitHint.text = maxLimitPosHint

            // Checked after setViewData, so anything it stores in mMaxLimitTotal is already seen.
            // With an empty value no text watchers are attached.
            if(fragment.mMaxLimitTotal.isNotEmpty()){
                fragment.loadTextWatchers()
            }
        }

    }
}
