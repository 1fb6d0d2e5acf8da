package com.alvobex.dsk_smart_business.screen

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first call initializes the lazy owner. Later calls reuse it and read its store.
        return ownerDelegate.value.viewModelStore
    }
}
