/*
 * Supplies the owner's ViewModelStore as the storeProducer function ViewModelLazy expects, reading
 * it on each call.
 */
package com.evrilin.ui.automations.templates2.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val owner: ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
