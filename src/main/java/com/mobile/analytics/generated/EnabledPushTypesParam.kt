package com.mobile.analytics.generated

import com.mobile.analytics.event.StringListParam

/**
 * The names of the push notification kinds that are on.
 */
data class EnabledPushTypesParam(override val value: List<String>) : StringListParam(value)
