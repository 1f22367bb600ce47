/*
 * Picks the factory used to build view models, taking it from a lazily resolved store owner that
 * offers a default factory.
 */
package com.evrilin.ui.conversation.base.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    // Falls back to the fragment's default factory when the owner has none
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value runs the owner producer on first use; later calls reuse the
        // resolved owner.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
