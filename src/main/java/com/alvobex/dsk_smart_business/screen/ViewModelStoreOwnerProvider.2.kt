package com.alvobex.dsk_smart_business.screen

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Each call runs ownerProducer again. Nothing is cached here, so the producer decides whether
 * owners repeat.
 */
class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
