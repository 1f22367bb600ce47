package com.mobile.analytics.event

/**
 * Wraps the trigger type string sent with Type.ClickedEvent; equality compares value alone.
 */
data class DefaultReplyTriggerTypeParam(override val value: String) : StringParam(value)
