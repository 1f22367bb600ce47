package com.evrilin.common.domain.search

// The call forms the profile tag/sequence/field view models use for the two search helpers.

/** Receiver form of [searchQueryDebounceMs] (`query.searchQueryDebounceMs()`). */
fun String.searchQueryDebounceMs(minLength: Int = 2): Long = searchQueryDebounceMs(this, minLength)

/** Property form of [SearchContext.isVisible] (`searchContext?.isVisible == true`). */
val SearchContext.isVisible: Boolean
    get() = isVisible()
