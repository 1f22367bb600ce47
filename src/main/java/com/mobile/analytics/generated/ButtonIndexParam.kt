/*
 * Wraps one Long as a LongParam with data-class value equality.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class ButtonIndexParam constructor(override val value: Long) : LongParam(value)
