/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is looked up only when
 * invoke runs.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

public class DelegateViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
