/*
 * Supplies the ViewModelProvider.Factory for building ViewModels, consulting the lazily resolved
 * store owner first and the fragment second.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Возвращает фабрику ViewModel владельца, иначе фабрику фрагмента.
 */
internal class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {
    /**
     * Each call reads the lazy owner, resolving it on first use, and owners lacking
     * HasDefaultViewModelProviderFactory get the fragment's factory.
     */
    override fun invoke() = when (val owner = ownerDelegate.value) {
        is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        else -> fragment.defaultViewModelProviderFactory
    }
}
