/*
 * Wraps any value as immutable for Compose, and invoking the holder returns it.
 */
package com.evrilin.design.compose.common

import androidx.compose.runtime.Immutable

@Immutable
data class ImmutableHolder<out T>(
    val item: T
) {
    operator fun invoke(): T = item
}
