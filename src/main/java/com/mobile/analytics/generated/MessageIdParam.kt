package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The id of a message, as text.
 */
data class MessageIdParam(override val value: String) : StringParam(value)
