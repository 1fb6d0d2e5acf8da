/*
 * Adapts an untyped owner producer into one returning a ViewModelStoreOwner.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any
): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Throws ClassCastException for non-owners.
        return ownerProducer() as ViewModelStoreOwner
    }
}
