/*
 * Wraps a String value as a StringParam-based event parameter, compared by value.
 */
package com.mobile.analytics.event

public data class IpAddressParam(override val value: String): StringParam(value)
