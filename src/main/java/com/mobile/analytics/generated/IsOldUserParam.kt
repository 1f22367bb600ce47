/*
 * Wraps a Boolean flag as an analytics BooleanParam value.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.BooleanParam

data class IsOldUserParam(override val value: Boolean) : BooleanParam(value)
