package com.alvobex.dsk_smart_business.screen

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment on every call.
 */
internal class FragmentOwnerProducer(
    private val fragment: Fragment
): () -> Fragment {
    override fun invoke() = fragment
}
