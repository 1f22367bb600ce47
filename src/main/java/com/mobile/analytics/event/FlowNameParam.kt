/*
 * Wraps a flow name as a String-valued event parameter through StringParam.
 */
package com.mobile.analytics.event

data class FlowNameParam(override val value: String) : StringParam(value)
