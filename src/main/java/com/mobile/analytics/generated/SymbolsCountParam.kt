package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

/**
 * This is a data class, so two instances holding the same count compare equal.
 */
data class SymbolsCountParam(override val value: Long): LongParam(value) {
    /** Counts and indexes come in as Int; they are sent as Long. */
    constructor(value: Int) : this(value.toLong())
}
