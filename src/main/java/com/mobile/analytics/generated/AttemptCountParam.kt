/*
 * Wraps an attempt count as a Long event parameter.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class AttemptCountParam(override val value: Long) : LongParam(value)
