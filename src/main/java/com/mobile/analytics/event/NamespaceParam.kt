/*
 * Data-class StringParam holding a string; equal values give equal instances.
 */
package com.mobile.analytics.event

data class NamespaceParam(override val value: String) : StringParam(value)
