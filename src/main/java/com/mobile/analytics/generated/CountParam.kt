package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

/**
 * Long-valued param; as a data class, equality compares value alone.
 */
data class CountParam(override val value: Long) : LongParam(value) {
    /** Counts and indexes come in as Int; they are sent as Long. */
    constructor(value: Int) : this(value.toLong())
}
