package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The analytics name of a filter field input type, such as "enum" or "tag".
 */
data class InputTypeParam(override val value: String) : StringParam(value)
