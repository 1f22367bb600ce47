/*
 * Wraps a business type id string as a StringParam; as a data class, equality follows value.
 */
package com.mobile.analytics.event

data class BusinessTypeIdParam(override val value: String): StringParam(value)
