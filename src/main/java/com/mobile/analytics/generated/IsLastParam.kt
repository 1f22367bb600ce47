/*
 * Carries one Boolean to BooleanParam and overrides value as a constructor property.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.BooleanParam

public data class IsLastParam(override val value: Boolean) : BooleanParam(value)
