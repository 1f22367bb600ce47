/*
 * Wraps a channel string as a StringParam with value-based equality.
 */
package com.mobile.analytics.event

data class ChannelParam(override val value: String) : StringParam(value)
