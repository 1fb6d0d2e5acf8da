/*
 * Builds CreationExtras for ViewModel creation by trying sources in order: the explicit producer,
 * then the lazy owner's default extras, then an empty set.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

public class DelegateCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is resolved only when no producer is given, and an owner without a default
        // factory falls back to Empty.
        return (extrasProducer?.invoke())
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
