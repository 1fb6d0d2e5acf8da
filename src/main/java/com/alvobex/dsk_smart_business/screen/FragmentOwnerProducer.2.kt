package com.alvobex.dsk_smart_business.screen

import androidx.fragment.app.Fragment

/**
 * Возвращает фрагмент, который служит владельцем ViewModel.
 */
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the fragment given at construction, scoping the ViewModel to it.
     */
    override fun invoke(): Fragment = fragment
}
