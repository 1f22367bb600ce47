/*
 * Data class wrapping one value; invoking the holder returns that value.
 */
package com.evrilin.design.compose.common

data class StableHolder<out T>(val item: T) {
    operator fun invoke(): T = item
}
