package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

/**
 * The number of contacts in use.
 */
data class ContactsUsedParam(override val value: Long) : LongParam(value)
