/*
 * Forwards each card details emission unchanged to the fragment's loadView, where all rendering
 * happens.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.data.remote.model.CardDetailsModel
import kotlinx.coroutines.flow.FlowCollector

class CardDetailsCollector(private val fragment: CardsLimitsFragment): FlowCollector<CardDetailsModel.Data> {
    override suspend fun emit(value: CardDetailsModel.Data) {
        fragment.loadView(value)
    }
}
