/*
 * Sends a Long, not a Boolean, under the key "is_edit".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

public data class IsEditParam(override val value: Long): LongParam(value)
