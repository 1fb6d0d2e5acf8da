/*
 * Chooses CreationExtras: a non-null caller producer wins; otherwise the owner is read, forcing
 * the Lazy on first use, and its default extras are used if it implements
 * HasDefaultViewModelProviderFactory, else CreationExtras.Empty.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        } else {
            val owner = ownerDelegate.value
            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
