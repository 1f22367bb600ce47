package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The caption of a filter field.
 */
data class CaptionParam(override val value: String) : StringParam(value)
