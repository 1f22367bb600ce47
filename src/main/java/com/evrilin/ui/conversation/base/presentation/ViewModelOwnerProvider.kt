/*
 * Wraps an owner-producing function so each call runs the producer again and returns its result.
 */
package com.evrilin.ui.conversation.base.presentation

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
