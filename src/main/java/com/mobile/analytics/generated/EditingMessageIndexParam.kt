/*
 * Wraps a single Long as a LongParam with data-class equality.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class EditingMessageIndexParam(override val value: Long) : LongParam(value)
