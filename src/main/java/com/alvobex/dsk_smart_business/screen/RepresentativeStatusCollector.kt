/*
 * Shows or hides the card limit edit controls from the representative status. For a
 * non-representative it also asks the view model for user rights.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.View
import com.alvobex.dsk_smart_business.data.remote.model.RepresentativeStatusModel
import kotlinx.coroutines.flow.FlowCollector

class RepresentativeStatusCollector(private val fragment: CardsLimitsFragment) : FlowCollector<RepresentativeStatusModel.Data> {
    override suspend fun emit(value: RepresentativeStatusModel.Data) {
        // The flag is compared as a string, case-sensitively. Only "true" shows the controls, and
        // any value other than "true" or "false" hides them without requesting rights.
        if(value.isLegalRepresentative == "true"){
            fragment.binding.buttonSave.visibility = View.VISIBLE
            fragment.binding.buttonDiscard.visibility = View.VISIBLE
            fragment.binding.imageViewEditTotal.visibility = View.VISIBLE
            fragment.binding.imageViewEditAtm.visibility = View.VISIBLE
            fragment.binding.imageViewEditPos.visibility = View.VISIBLE

        } else if(value.isLegalRepresentative == "false") {
            // Rights are requested before hiding, and the rights collector in startCollectors may
            // make the same five controls visible again.
            fragment.mViewModel.getUserRights()

            fragment.binding.buttonSave.visibility = View.GONE
            fragment.binding.imageViewEditTotal.visibility = View.GONE
            fragment.binding.imageViewEditAtm.visibility = View.GONE
            fragment.binding.imageViewEditPos.visibility = View.GONE
            fragment.binding.buttonDiscard.visibility = View.GONE
        }else{
            fragment.binding.buttonSave.visibility = View.GONE
            fragment.binding.imageViewEditTotal.visibility = View.GONE
            fragment.binding.imageViewEditAtm.visibility = View.GONE
            fragment.binding.imageViewEditPos.visibility = View.GONE
            fragment.binding.buttonDiscard.visibility = View.GONE
        }
    }

}
