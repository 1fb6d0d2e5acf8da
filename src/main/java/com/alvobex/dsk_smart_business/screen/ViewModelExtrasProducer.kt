/*
 * Acts as a function object that returns creation extras for a ViewModel, falling back step by
 * step.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Возвращает CreationExtras: от поставщика, иначе от владельца, иначе пустые.
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner lazy is read only when the producer is absent or returns null. An owner
        // without a default factory yields empty extras.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
