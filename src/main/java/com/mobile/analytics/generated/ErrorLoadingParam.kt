package com.mobile.analytics.generated

import com.mobile.analytics.event.BooleanParam

/**
 * Whether loading failed.
 */
data class ErrorLoadingParam(override val value: Boolean) : BooleanParam(value)
