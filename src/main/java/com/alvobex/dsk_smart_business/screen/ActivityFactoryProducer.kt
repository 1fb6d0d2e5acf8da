/*
 * Returns the hosting activity's default ViewModel factory on each call; requireActivity throws
 * IllegalStateException while the fragment is not attached.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
