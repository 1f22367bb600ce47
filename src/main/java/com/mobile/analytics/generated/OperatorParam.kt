package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The analytics name of a filter condition operator.
 */
data class OperatorParam(override val value: String) : StringParam(value)
