/*
 * Boolean flag wrapped as a BooleanParam; equality compares only value.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.BooleanParam

data class IsMessageEnabledParam(override val value: Boolean) : BooleanParam(value)
