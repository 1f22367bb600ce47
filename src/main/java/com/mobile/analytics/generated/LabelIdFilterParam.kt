package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The label id the chat list is filtered by, as text.
 */
data class LabelIdFilterParam(override val value: String) : StringParam(value)
