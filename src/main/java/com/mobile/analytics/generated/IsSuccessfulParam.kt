/*
 * Boolean result wrapped as a BooleanParam; equality compares only value.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.BooleanParam

data class IsSuccessfulParam(override val value: Boolean) : BooleanParam(value)
