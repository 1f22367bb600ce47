package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

// Param
data class RunsCountParam(override val value: Long) : LongParam(value) {
    /** Counts and indexes come in as Int; they are sent as Long. */
    constructor(value: Int) : this(value.toLong())
}
