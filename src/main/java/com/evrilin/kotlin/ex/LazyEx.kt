package com.evrilin.kotlin.ex

/**
 * A lazy value without synchronization, for values first read on one thread (the main thread of
 * a screen). Reading it from several threads at once may run the initializer more than once.
 */
fun <T> fastLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
