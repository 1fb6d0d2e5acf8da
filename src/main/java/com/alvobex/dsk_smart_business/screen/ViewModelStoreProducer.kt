/*
 * Gives ViewModel lookups their storage from the lazily resolved owner.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Возвращает ViewModelStore владельца ViewModel.
 */
internal class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore {
    /**
     * Reading value resolves the lazy owner if it is not yet initialized.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}
