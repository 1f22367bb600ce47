/*
 * Casts the delegate's result to ViewModelStoreOwner on each invoke; null or any other type throws
 * at the cast.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProvider(
    private val ownerDelegate: () -> Any?,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerDelegate.invoke() as ViewModelStoreOwner
    }
}
