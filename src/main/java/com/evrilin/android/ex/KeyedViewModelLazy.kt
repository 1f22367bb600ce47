/*
 * A `Lazy` that fetches a ViewModel from a store by a string key on the first `value` read and
 * then caches it. The store, factory and extras producers run only on that first read.
 */
package com.evrilin.android.ex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.reflect.KClass

class KeyedViewModelLazy<VM : ViewModel> @JvmOverloads constructor(
    private val key: String,
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras = { CreationExtras.Empty }
) : Lazy<VM> {

    private var cached: VM? = null

    override val value: VM
        get() {
            var viewModel = cached
            if (viewModel == null) {
                val store = storeProducer()
                val factory = factoryProducer()
                // The same key and class in the same store give back the instance already stored
                // there, so the factory creates at most one per store.
                viewModel = ViewModelProvider.create(store, factory, extrasProducer()).get(key, viewModelClass)
                cached = viewModel
            }
            return viewModel
        }

    // True only after `value` has been read once.
    override fun isInitialized(): Boolean = cached != null
}
