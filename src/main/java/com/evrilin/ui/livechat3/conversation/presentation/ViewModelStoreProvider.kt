/*
 * Reads the lazy owner only when invoked, so the owner is created on first use, then returns that
 * owner's ViewModelStore.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.lifecycle.ViewModelStore

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
