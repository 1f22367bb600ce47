/*
 * Helpers over ContentVs2: one reads the value only in the Data state, and map transforms Data
 * through a function while passing Loading and Error through unchanged.
 */
@file:JvmName("ContentVs2Kt")

package com.evrilin.design.base

fun <T : Any?> ContentVs2<T>.getValueOrNull(): T? {
    return (this as? ContentVs2.Data<T>)?.value
}

fun <T, R> ContentVs2<T>.map(onData: (T) -> R): ContentVs2<R> {
    return when (this) {
        ContentVs2.Loading -> {
            ContentVs2.Loading
        }
        is ContentVs2.Error -> {
            this
        }
        is ContentVs2.Data -> {
            ContentVs2.Data(value = onData(value))
        }
    }
}
