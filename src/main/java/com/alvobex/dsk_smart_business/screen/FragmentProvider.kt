/*
 * Wraps one fixed fragment as a function that returns that fragment on every call.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.fragment.app.Fragment

class FragmentProvider(private val thisViewModels:Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
