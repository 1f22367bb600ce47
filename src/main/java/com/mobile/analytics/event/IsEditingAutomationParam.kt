package com.mobile.analytics.event

/**
 * Is editing automation.
 */
public data class IsEditingAutomationParam(override val value: Boolean): BooleanParam(value)
