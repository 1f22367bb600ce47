package com.evrilin.domain.entity

/** The property form of [getValueOrNull]: the data value, or null while loading or on error. */
val <T> ContentBo<T>.valueOrNull: T?
    get() = getValueOrNull()
