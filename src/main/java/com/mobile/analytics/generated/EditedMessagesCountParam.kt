/*
 * Wraps one Long as a LongParam; equality compares that value.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class EditedMessagesCountParam(override val value: Long) : LongParam(value)
