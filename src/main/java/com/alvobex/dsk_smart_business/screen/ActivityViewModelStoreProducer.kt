/*
 * Returns the host activity's ViewModelStore when invoked, so fragments of that activity share one
 * store.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
