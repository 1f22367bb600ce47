/*
 * Wraps a String action as an analytics parameter, passing it to StringParam.
 */
package com.mobile.analytics.event

data class ActionParam(override val value: String) : StringParam(value)
