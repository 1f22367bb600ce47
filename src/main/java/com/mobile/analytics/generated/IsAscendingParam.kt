/*
 * Sends a Long, not a Boolean, under the key "is_ascending".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

public data class IsAscendingParam(override val value: Long): LongParam(value)
