/*
 * Wraps a list of flow channel names as a StringListParam event parameter.
 */
package com.mobile.analytics.event

data class FlowChannelsParam(override val value: List<String>) : StringListParam(value)
