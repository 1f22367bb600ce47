/*
 * Turns provider lambdas and factory producers into lazily created ViewModels tied to a
 * ViewModelStoreOwner's store. createViewModelFactory adapts a lambda into a
 * ViewModelProvider.Factory, and the lambda-based helpers route through it. A non-null key selects
 * KeyedViewModelLazy, and a null key selects the library's ViewModelLazy. The map variants pass a
 * key-to-String mapper and a per-key factory to LazyViewModelMap.
 */
package com.evrilin.android.ex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

inline fun <reified T : ViewModel> ViewModelStoreOwner.assistedViewModel(
    key: String? = null,
    noinline provider: () -> ViewModel
): Lazy<T> {
    // The key decides the lazy type: any non-null string, even an empty one, selects
    // KeyedViewModelLazy.
    return if (key != null) {
        KeyedViewModelLazy(key, T::class, this::getViewModelStore, { createViewModelFactory(provider) })
    } else {
        ViewModelLazy(T::class, this::getViewModelStore, { createViewModelFactory(provider) })
    }
}

fun <VM : ViewModel> createViewModelFactory(
    viewModelProvider: () -> VM
): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The provider runs on every create call, so each call builds a fresh instance rather
            // than reusing one.
            val viewModel = viewModelProvider()
            // If the requested class is a subclass of what the provider returned, this check fails
            // and the call throws.
            if (modelClass.isAssignableFrom(viewModel::class.java)) {
                // Generics are erased at runtime, so this cast is unchecked; the assignability
                // test above is what guards it.
                return viewModel as T
            } else {
                throw IllegalArgumentException("ViewModel with class ${modelClass.canonicalName ?: ""} not found")
            }
        }
    }
}

inline fun <reified VM : ViewModel> ViewModelStoreOwner.viewModels(
    key: String? = null,
    noinline viewModelStoreProvider: () -> ViewModelStore = this@viewModels::getViewModelStore,
    noinline factoryProducer: () -> ViewModelProvider.Factory
): Lazy<VM> {
    return if (key != null) {
        KeyedViewModelLazy(key, VM::class, viewModelStoreProvider, factoryProducer)
    } else {
        ViewModelLazy(VM::class, viewModelStoreProvider, factoryProducer)
    }
}

/**
 * Each key gets its own factory, so the provider receives that key. By default, keyMapper uses
 * toString.
 */
inline fun <reified Key : Any, reified VM : ViewModel> ViewModelStoreOwner.assistedViewModelsMap(
    noinline keyMapper: (Key) -> String = Any::toString,
    crossinline provider: (key: Key) -> ViewModel
): LazyViewModelMap<Key, VM> {
    return LazyViewModelMap(
        VM::class,
        keyMapper,
        this::getViewModelStore,
        { key: Key -> createViewModelFactory { provider(key) } })
}

inline fun <reified Key : Any, reified VM : ViewModel> ViewModelStoreOwner.viewModelsMap(
    noinline keyMapper: (Key) -> String,
    noinline viewModelStoreProvider: () -> ViewModelStore = this@viewModelsMap::getViewModelStore,
    noinline factoryProducer: (key: Key) -> ViewModelProvider.Factory
): LazyViewModelMap<Key, VM> {
    return LazyViewModelMap(
        VM::class,
        keyMapper,
        viewModelStoreProvider,
        factoryProducer
    )
}

/** The store as a function, for the `this::getViewModelStore` references above. */
fun ViewModelStoreOwner.getViewModelStore(): ViewModelStore = viewModelStore
