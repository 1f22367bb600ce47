package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

/**
 * The number of contacts the plan allows.
 */
data class ContactsLimitParam(override val value: Long) : LongParam(value)
