package com.mobile.analytics.generated

import com.mobile.analytics.event.StringListParam

/**
 * The label ids, as text.
 */
data class LabelIdsParam(override val value: List<String>) : StringListParam(value)
