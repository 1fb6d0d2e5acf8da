/*
 * Wraps a producer lambda as a provider; every call runs the producer again and nothing is cached.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer:()->ViewModelStoreOwner) :
    ()->ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
