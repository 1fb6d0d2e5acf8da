/*
 * Supplies CreationExtras for a ViewModel request: the caller's producer when one is given,
 * otherwise the hosting activity's defaults, which requires the fragment to be attached.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
