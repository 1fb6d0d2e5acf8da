/*
 * Returns the ViewModelStore of the lazily resolved owner, initializing the Lazy on the first
 * call.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
