/*
 * Copies a card limit change result onto the card limits screen. It updates the currency labels,
 * the fragment's stored current limits and the editable amount fields, with the last three
 * characters trimmed.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.data.remote.model.CardChangeLimitModel
import kotlinx.coroutines.flow.FlowCollector

class CardChangeLimitCollector(private val fragment: CardsLimitsFragment) : FlowCollector<CardChangeLimitModel.Data>{
    override suspend fun emit(value: CardChangeLimitModel.Data) {
        // Currency labels change only when the total currency is non-empty. The ATM and POS labels
        // follow that same check.
        if(value.new.totalLimitDayCurrency.isNotEmpty()){
            fragment.binding.textCurrencyTotal.text = value.new.totalLimitDayCurrency
            fragment.binding.textCurrencyAtm.text = value.new.ATMLimitDayCurrency
            fragment.binding.textCurrencyPos.text = value.new.POSLimitDayCurrency

        }
        fragment.mCurTotalLimit = value.new.totalLimitDay
        fragment.mCurAtmLimit = value.new.ATMLimitDay
        fragment.mCurPosLimit = value.new.POSLimitDay

        // Drops the final three characters, so "500.00" becomes "500". A value of three characters
        // or fewer leaves the field as it was, while the mCur values keep the full string.
        if(value.new.totalLimitDay.length > 3)fragment.binding.editTextAmountTotal.setText(value.new.totalLimitDay.substring(0,value.new.totalLimitDay.length - 3))
        if(value.new.ATMLimitDay.length > 3)fragment.binding.editTextAmountAtm.setText(value.new.ATMLimitDay.substring(0,value.new.ATMLimitDay.length - 3))
        if(value.new.POSLimitDay.length > 3)fragment.binding.editTextAmountPos.setText(value.new.POSLimitDay.substring(0,value.new.POSLimitDay.length - 3))
    }

}
