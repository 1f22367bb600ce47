package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The id of the manager a chat is assigned to, as text; "0" when no one is.
 */
data class AssigneeIdParam(override val value: String) : StringParam(value)
