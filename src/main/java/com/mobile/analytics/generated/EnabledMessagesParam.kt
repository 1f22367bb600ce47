/*
 * Data class holding a Long list, forwarded to LongListParam's constructor.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongListParam

data class EnabledMessagesParam(override val value: List<Long>) : LongListParam(value)
