/*
 * Returns the given owner's ViewModelStore, reading owner.viewModelStore anew on each invoke
 * instead of holding it.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class AssistedViewModelStoreProvider(
    private val owner: ViewModelStoreOwner,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
