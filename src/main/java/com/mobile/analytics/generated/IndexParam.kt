package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

/**
 * A data class, so two params holding the same Long compare equal.
 */
data class IndexParam(override val value: Long): LongParam(value) {
    /** Counts and indexes come in as Int; they are sent as Long. */
    constructor(value: Int) : this(value.toLong())
}
