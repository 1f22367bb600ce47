package com.evrilin.kotlin.ex

import kotlinx.coroutines.flow.MutableSharedFlow

/** The function form of [valueOrNull]: the replayed value, or null before the first emission. */
fun <T> MutableSharedFlow<T>.getValueOrNull(): T? = valueOrNull
