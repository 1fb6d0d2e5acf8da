package com.alvobex.dsk_smart_business.screen

import androidx.fragment.app.Fragment

/**
 * Возвращает фрагмент, который служит владельцем ViewModel.
 * Returns the same fragment on every call, scoping the ViewModel to it.
 */
internal class FragmentOwnerProducer(
    private val fragment: Fragment
): () -> Fragment {
    override fun invoke() = fragment
}
