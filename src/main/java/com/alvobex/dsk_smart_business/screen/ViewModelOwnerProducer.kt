package com.alvobex.dsk_smart_business.screen

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Возвращает владельца ViewModel, полученного от переданного поставщика.
 */
class ViewModelOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    /**
     * A null result or a non-owner result makes this cast throw.
     */
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer.invoke() as ViewModelStoreOwner
}
