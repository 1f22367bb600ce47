/*
 * Sends a Boolean, logged unchanged, under the key "is_recent".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.BooleanParam

data class IsRecentParam(override val value: Boolean) : BooleanParam(value)
