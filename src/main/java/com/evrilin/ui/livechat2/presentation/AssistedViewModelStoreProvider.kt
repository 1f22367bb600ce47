/*
 * Exposes an owner's ViewModelStore as a zero-argument function, reading owner.viewModelStore
 * again on every invoke instead of keeping it.
 */
package com.evrilin.ui.livechat2.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class AssistedViewModelStoreProvider(private val owner: ViewModelStoreOwner) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
