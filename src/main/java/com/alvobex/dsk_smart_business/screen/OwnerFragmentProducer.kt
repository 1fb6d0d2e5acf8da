/*
 * Returns the same captured fragment on every call, serving as an owner producer.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.fragment.app.Fragment

public class OwnerFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
