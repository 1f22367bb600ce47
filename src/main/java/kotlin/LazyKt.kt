package kotlin

import tb0.c_2
import tb0.d_2

/**
 * Creates a [Lazy] whose initialization follows the given thread-safety [mode].
 */
fun <T> a(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
    // The when is exhaustive over the enum, so adding a mode breaks compilation until it is
    // handled here.
    return when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> d_2(initializer)
        LazyThreadSafetyMode.PUBLICATION -> c_2(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }
}

/**
 * Creates a lazy value of the same kind as [LazyThreadSafetyMode.SYNCHRONIZED] uses.
 */
fun <T> b(initializer: () -> T) = d_2(initializer)
