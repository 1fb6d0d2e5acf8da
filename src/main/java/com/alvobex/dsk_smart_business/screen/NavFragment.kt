/*
 * Base fragment requiring every subclass to provide a NavigationItem value.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.fragment.app.Fragment
import com.alvobex.dsk_smart_business.navigation.NavigationItem

abstract class NavFragment : Fragment() {
    abstract val navigationItem: NavigationItem
}
