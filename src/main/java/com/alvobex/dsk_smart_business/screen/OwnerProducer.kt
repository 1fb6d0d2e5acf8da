/*
 * Adapts an untyped owner producer; the hard cast throws ClassCastException when the produced
 * object is not a ViewModelStoreOwner.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> Any) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
