/*
 * Picks the ViewModel factory of the lazily resolved owner when it implements
 * HasDefaultViewModelProviderFactory, and otherwise falls back to the fragment's own default
 * factory; reading ownerDelegate.value initializes the Lazy if nothing has yet.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
