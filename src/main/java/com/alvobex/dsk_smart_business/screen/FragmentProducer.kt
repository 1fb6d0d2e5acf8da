/*
 * Returns the same wrapped fragment instance on every call.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
