/*
 * Wraps a Long index as a data class, so equal values compare equal.
 */
package com.mobile.analytics.event

data class IndexParam(override val value: Long): LongParam(value)
