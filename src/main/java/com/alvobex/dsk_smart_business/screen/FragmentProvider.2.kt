package com.alvobex.dsk_smart_business.screen

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment on every call, for use wherever a () -> Fragment producer is expected.
 */
class FragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
