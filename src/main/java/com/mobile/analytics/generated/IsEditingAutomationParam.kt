/*
 * Wraps a Boolean as a BooleanParam; as a data class, instances with equal values compare equal.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.BooleanParam

public data class IsEditingAutomationParam(override val value: Boolean) : BooleanParam(value)
