package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The manager id the chat list is filtered by, as text; "0" when no one is assigned.
 */
data class AssigneeIdFilterParam(override val value: String) : StringParam(value)
