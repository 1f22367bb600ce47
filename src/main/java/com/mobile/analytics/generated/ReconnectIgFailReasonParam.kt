package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * Why reconnecting Instagram failed.
 */
data class ReconnectIgFailReasonParam(override val value: String) : StringParam(value)
