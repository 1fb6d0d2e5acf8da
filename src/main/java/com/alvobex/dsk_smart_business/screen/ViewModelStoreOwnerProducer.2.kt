package com.alvobex.dsk_smart_business.screen

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // ownerProducer is called on every invoke; nothing is cached between calls.
        return ownerProducer()
    }
}
