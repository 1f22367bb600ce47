/*
 * Wraps a Boolean as a BooleanParam; equal instances hold equal values.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.BooleanParam

data class IsTrialAvailableParam(override val value: Boolean) : BooleanParam(value)
