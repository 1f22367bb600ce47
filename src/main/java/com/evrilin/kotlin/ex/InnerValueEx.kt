package com.evrilin.kotlin.ex

import kotlinx.coroutines.flow.MutableStateFlow

/** The function form of setting [innerValue]: sets the value and bumps the index, so it is emitted even when equal. */
fun <T> MutableStateFlow<IndexedValue<T>>.setInnerValue(value: T) {
    innerValue = value
}
