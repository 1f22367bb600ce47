package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The name of a plan.
 */
data class PlanNameParam(override val value: String) : StringParam(value)
