package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The id of the field a filter condition checks.
 */
data class FieldParam(override val value: String) : StringParam(value)
