/*
 * Holds a read-only list of card models in a single property.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.data.remote.model.CardsListModel

class CardsFragmentListWrapper(val listCards: List<CardsListModel.Card>) {

}
