package com.mobile.analytics.generated

import com.mobile.analytics.event.BooleanParam

/**
 * Whether the step ended with an error.
 */
data class IsErrorParam(override val value: Boolean) : BooleanParam(value)
