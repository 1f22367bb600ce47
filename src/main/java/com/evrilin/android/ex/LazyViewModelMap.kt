package com.evrilin.android.ex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Lazily creates and caches a `ViewModel` per key.
 *
 * Input keys are mapped KEY -> KEY_ID and ViewModels are taken from the store by KEY_ID.
 *
 * @param keyMapper maps KEY -> KEY_ID used to get ViewModels from the store
 * @param extrasProducer returns Extras to call [ViewModelProvider.create], by default returns
 * [CreationExtras.Empty]
 */
class LazyViewModelMap<Key, VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val keyMapper: (Key) -> String,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: (Key) -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras = { CreationExtras.Empty }
) {

    // Cached by the caller's Key, not the mapped string. Keys mapping to the same string share one
    // store entry, so the factory for the later key is never used.
    private val cached = mutableMapOf<Key, VM>()

    fun get(key: Key): VM {
        // Store, factory and extras are produced only on a cache miss.
        return cached.getOrPut(key) {
            val store = storeProducer()
            val factory = factoryProducer(key)
            ViewModelProvider.create(store, factory, extrasProducer())
                .get(keyMapper(key), viewModelClass)
        }
    }
}
