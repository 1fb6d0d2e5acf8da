/*
 * Resolves view-model creation extras when invoked: an explicit producer is used first, then the
 * owner's defaults if the owner has a default factory, and otherwise Empty.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,private val ownerDelegate : Lazy<ViewModelStoreOwner>):
    ()-> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is only read when there is no producer or the producer returns null.
        return  extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
